package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** A native ad style drawn with the layout and views of {@link NativeAdStyle2View}. */
public class NativeAdStyle17View extends NativeAdStyle2View {
    public NativeAdStyle17View(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
