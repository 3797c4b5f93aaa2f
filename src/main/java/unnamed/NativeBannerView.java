package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** A native banner ad style drawn with the layout and views of {@link NativeBannerAdView}. */
public class NativeBannerView extends NativeBannerAdView {
    public NativeBannerView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
