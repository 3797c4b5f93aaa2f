package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Ad style view (native styles 3 and 4, single image) drawn over the layout of the sibling style NativeAdStyle2View. */
public class PlainStyleView extends NativeAdStyle2View {
    public PlainStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
