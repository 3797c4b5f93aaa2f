package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Ad style view (native default style) drawn over the layout of the sibling style DefaultNativeAdView. */
public class FallbackStyleView extends DefaultNativeAdView {
    public FallbackStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
