package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Ad style view (feed style 33) drawn over the layout of the sibling style NativeInteractionAd. */
public class TitleStyleView extends NativeInteractionAd {
    public TitleStyleView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
