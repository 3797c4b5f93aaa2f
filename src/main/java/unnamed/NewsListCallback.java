/*
 * One-argument function that casts its argument to a List, passes it to the fragment's
 * onTabsLoaded and returns null.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

public final class NewsListCallback implements OneArgFunction {
    public final TabBaiduNewsFragment fragment;

    public NewsListCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        fragment.onTabsLoaded((List) value);
        return null;
    }
}
