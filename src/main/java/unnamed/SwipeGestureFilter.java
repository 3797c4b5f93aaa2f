/*
 * Answers whether a view counts as visible or clickable during a swipe. It either forwards the
 * question to a delegate filter or tests the view at startPoint with ViewScrollUtils.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class SwipeGestureFilter implements ViewFilter {

    public boolean checkEdges = true;
    public ViewFilter delegate;        // 代理过滤器
    public PointF startPoint;
    @Override
    public boolean isVisibleView(View view) {
        if (this.delegate != null) {
            return this.delegate.isVisibleView(view);
        }
        // Without a delegate, startPoint must be set before this is called. checkEdges affects
        // only this path.
        return ViewScrollUtils.canScrollAtPoint(view, this.startPoint, this.checkEdges);
    }
    @Override
    public boolean isClickableView(View view) {
        if (this.delegate != null) {
            return this.delegate.isClickableView(view);
        }
        return ViewScrollUtils.canChildTakeTouch(view, this.startPoint);
    }
}
