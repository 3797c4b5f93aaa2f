package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Ad style view (native styles 23 and 24) drawn over the layout of the sibling style StyleTenNativeAdView. */
public class SlideStyleView extends StyleTenNativeAdView {
    public SlideStyleView(Context context, ViewGroup parent, int bannerBehavior) {
        super(context, parent, bannerBehavior);
    }
}
