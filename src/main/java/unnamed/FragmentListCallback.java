/*
 * Adapts a OneArgFunction callback to a fragment: invoke casts its argument to List, passes it to
 * onTabsLoaded and returns null.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

public final class FragmentListCallback implements OneArgFunction {
    public final TabBaiduNewsFragment4 fragment;

    public FragmentListCallback(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        fragment.onTabsLoaded((List) p1);
        return null;
    }
}
