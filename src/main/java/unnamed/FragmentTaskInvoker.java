/*
 * Adapts a two-argument callback to the held fragment's onDpFragmentReady, casting the first
 * argument to a Fragment and the second to a Runnable.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

public final class FragmentTaskInvoker implements BiCallback {
    public final TabBaiduNewsItemFragment fragment;

    public FragmentTaskInvoker(TabBaiduNewsItemFragment tabBaiduNewsItemFragment) {
        this.fragment = tabBaiduNewsItemFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An argument of the wrong type throws ClassCastException. The callback result is always
        // null.
        this.fragment.onDpFragmentReady((Fragment) obj, (Runnable) obj2);
        return null;
    }
}
