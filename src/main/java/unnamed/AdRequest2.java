package unnamed;

import android.view.ViewGroup;

/**
 * The refresh layout as its header, kernel and listeners see it.
 */
public interface AdRequest2 {
    ViewGroup getLayout();

    AdRequest2 setEnableNestedScroll(boolean enabled);
}
