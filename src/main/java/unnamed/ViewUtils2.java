/*
 * Helpers for showing, hiding, detaching and relaying out views, and for starting and finishing
 * the content loading view. Each does nothing on a null argument, and showView, hideView and
 * removeView only delegate to show, hide and removeFromParent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.talratra.guang.content.baidu.ContentBaiduInfoLoadView;

public final class ViewUtils2 {

    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the view also gives up its layout space.
     */
    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // A parent that is not a ViewGroup, such as a window's view root, is left alone, so the
        // view stays attached.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    public static void adjustLayout(View view) {
        if (view != null) view.requestLayout();
    }

    public static void showLoading(ContentBaiduInfoLoadView view) {
        if (view != null) view.setRefreshing(true);
    }

    public static void hideLoading(ContentBaiduInfoLoadView view) {
        if (view != null && !view.isRefreshing()) view.finishLoading();
    }
}
