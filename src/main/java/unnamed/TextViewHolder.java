/*
 * NativeAdHolder variant that also exposes a TextView and accepts a text color.
 */
package unnamed;

import android.widget.TextView;

public interface TextViewHolder extends NativeAdHolder {
    void setTextColor(int color);

    TextView getTextView();
}
