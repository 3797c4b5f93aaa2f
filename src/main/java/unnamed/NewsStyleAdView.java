package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** A news ad style drawn with the layout and views of {@link NewsAdView}. */
public class NewsStyleAdView extends NewsAdView {
    public NewsStyleAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
