package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Ad style view (native style 56) drawn over the layout of the sibling style NativeBannerAdView. */
public class CoverStyleView extends NativeBannerAdView {
    public CoverStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
