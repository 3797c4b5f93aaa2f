/*
 * Hooks into a CoordinatorLayout so that the refresh header stops nested scrolling and each direct
 * AppBarLayout child reports whether it is fully expanded or fully collapsed. setupCoordinator is
 * the entry point and does nothing unless the container is a CoordinatorLayout; it then passes the
 * callback to addAppBarListeners, which attaches one offset listener per AppBarLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 在 CoordinatorLayout 中监听 AppBarLayout 的偏移变化
 */
public class AppBarScrollHelper {

    /**
     * Scans only direct children, last to first, so nested AppBarLayouts are not reached; each
     * call attaches new listener objects, so repeated calls stack callbacks.
     */
    private static void addAppBarListeners(ViewGroup frameLayout, final FlagCallback callback) {
        for (int i = frameLayout.getChildCount() - 1; i >= 0; i--) {
            View childAt = frameLayout.getChildAt(i);
            if (childAt instanceof AppBarLayout) {
                ((AppBarLayout) childAt).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // verticalOffset：0：展开；负数：收缩；totalScrollRange：收缩最大高度；totalScrollRange+verticalOffset：剩余Bar高度
                        callback.onStateChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }

    public static void setupCoordinator(View ctContainer, RefreshController mRefreshController, final FlagCallback callback) {
        // Any Throwable here ends setup without reaching the caller; listeners added before the
        // throw stay attached.
        try {
            if (ctContainer instanceof CoordinatorLayout) {
                mRefreshController.getRefreshHeader().setEnableNestedScroll(false);
                addAppBarListeners((ViewGroup) ctContainer, callback);
            }
        } catch (Throwable e) {

        }
    }
}
