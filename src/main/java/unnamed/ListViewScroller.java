/*
 * Static view helpers: scrolling an AbsListView by pixels, measuring a view's height outside a
 * layout pass, and telling whether a view scrolls by itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

public final class ListViewScroller {

    public static void scrollListBy(AbsListView listView, int y) {
        listView.scrollListBy(y);
    }

    public static int measureViewHeight(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            // A view that has not been attached may lack layout params; these defaults measure it
            // full-width and content-height.
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A zero parent spec leaves a match-parent or wrap-content width unconstrained, while a
        // fixed width stays exact.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        // Example: a height of 120 measures exactly 120. Wrap or match gives an unspecified spec,
        // so the view reports its content height.
        int heightSpec = p.height > 0
                ? View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }

    public static boolean shouldSkip(View view) {
        return isScrollableView(view);
    }
}
