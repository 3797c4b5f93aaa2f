/*
 * Keeps one TextView and sets each received int as its text color, so the latest call wins.
 */
package unnamed;

import android.widget.TextView;

/**
 * 把收到的颜色设到横幅的文字上
 */
public class TextCounterView implements ResultCallback3 {
    private final TextView textView;

    public TextCounterView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onResult(int color) {
        textView.setTextColor(color);
    }
}
