package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/** A news ad style drawn with the layout and views of {@link NewsAdView}; it has no countdown text. */
public class NewsStyleAdView extends NewsAdView implements TextViewHolder {
    public NewsStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void setTextColor(int color) {
    }

    @Override
    public TextView getTextView() {
        return null;
    }
}
