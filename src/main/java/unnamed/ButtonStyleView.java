package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Ad style view (native style 35) drawn over the layout of the sibling style NativeAdView. */
public class ButtonStyleView extends NativeAdView {
    public ButtonStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
