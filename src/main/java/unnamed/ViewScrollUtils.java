/*
 * Hit-tests nested views and walks down the view tree under a touch point, checking whether each
 * view on that path is free of further scrolling. isPointInView converts parent coordinates into a
 * child's local frame. The two recursive walkers reuse it, shifting the caller's PointF into each
 * hit child and back, so the point is unchanged on return. canChildTakeTouch looks for visible
 * content that can still scroll up, canScrollAtPoint looks for visible content that can still
 * scroll down, and both return false as soon as they hit a child tagged "fixed".
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ViewScrollUtils {

    // Checks whether (x, y) in parent coordinates hits the visible view; stores the offset into the view in pointF
    public static boolean isPointInView(@NonNull View parentView, @NonNull View view, float x, float y, PointF pointF) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] point = {x, y};
        // For example, x 50, parent scrollX 0 and view left 30 give a local x of 20. That is
        // inside a width of 40, and pointF.x becomes -30. pointF is written only on a hit.
        point[0] += parentView.getScrollX() - view.getLeft();
        point[1] += parentView.getScrollY() - view.getTop();
        boolean isInView = point[0] >= 0 && point[1] >= 0
            && point[0] < view.getWidth() && point[1] < view.getHeight();
        if (isInView && pointF != null) {
            pointF.set(point[0] - x, point[1] - y);
        }
        return isInView;
    }

    public static boolean canChildTakeTouch(@NonNull View child, PointF point) {
        // A visible view that can still scroll up keeps the gesture, and this is checked before
        // looking at any children.
        if (canScrollUp(child) && child.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (child instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup)child;
            final int childCount = viewGroup.getChildCount();
            PointF curPoint = new PointF();
            // Counts down so the last child, drawn on top, is tested first. Only the first child
            // containing the point is followed.
            for (int i = childCount; i > 0; i--) {
                final View guardChild = viewGroup.getChildAt(i - 1);
                if (isPointInView(viewGroup, guardChild, point.x, point.y, curPoint)) {
                    // Children tagged "fixed" block the gesture
                    if ("fixed".equals(guardChild.getTag())) {
                        return false;
                    }
                    point.offset(curPoint.x, curPoint.y);
                    boolean childCanTakeTouch = canChildTakeTouch(guardChild, point);
                    // Undoes the shift so the caller's point is back in its own coordinates after
                    // the recursion.
                    point.offset(-curPoint.x, -curPoint.y);
                    return childCanTakeTouch;
                }
            }
        }
        // Reached for leaf views, a null point, or when no child contains the point.
        return true;
    }

    public static boolean canScrollUp(@NonNull View scrollView) {
        // Below API 14, a list counts as scrollable up when it has children and either its first
        // visible item is past position 0 or its first child sits above the top padding.
        if (Build.VERSION.SDK_INT < 14) {
            if (scrollView instanceof AbsListView) {
                ViewGroup guardViewGroup = (ViewGroup)scrollView;
                final AbsListView absListView = (AbsListView)scrollView;
                return guardViewGroup.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0
                    || guardViewGroup.getChildAt(0).getTop() < scrollView.getPaddingTop());

            } else {
                return scrollView.getScrollY() > 0;
            }
        } else {
            // A negative direction asks whether the content can move toward its top.
            return scrollView.canScrollVertically(-1);
        }
    }

    public static boolean canScrollDown(@NonNull View scrollView) {
        if (Build.VERSION.SDK_INT < 14) {
            if (scrollView instanceof AbsListView) {
                ViewGroup guardViewGroup = (ViewGroup)scrollView;
                final AbsListView absListView = (AbsListView)scrollView;
                final int childCount = guardViewGroup.getChildCount();
                // Below API 14, a list with no children reports false.
                if (childCount > 0) {
                    if (absListView.getLastVisiblePosition() < childCount - 1
                        || guardViewGroup.getChildAt(childCount - 1).getBottom() > scrollView.getPaddingBottom()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return scrollView.getScrollY() < 0;
            }
        } else {
            // A positive direction asks whether the content can move toward its bottom.
            return scrollView.canScrollVertically(1);
        }
    }

    public static boolean canScrollAtPoint(@NonNull View child, PointF point, boolean scroll) {
        // A visible view that can still scroll down returns false before any child is checked.
        if (canScrollDown(child) && child.getVisibility() == View.VISIBLE) {
            return false;
        }
        // Views that ListViewScroller.shouldSkip picks are not descended into and go straight to
        // the final check.
        if (child instanceof ViewGroup && point != null && !ListViewScroller.shouldSkip(child)) {
            ViewGroup viewGroup = (ViewGroup)child;
            final int childCount = viewGroup.getChildCount();
            PointF curPoint = new PointF();
            // Walks children in index order, unlike canChildTakeTouch, and stops at the first
            // child that contains the point.
            for (int i = 0; i < childCount; i++) {
                final View guardChild = viewGroup.getChildAt(i);
                if (isPointInView(viewGroup, guardChild, point.x, point.y, curPoint)) {
                    if ("fixed".equals(guardChild.getTag())) {
                        return false;
                    }
                    point.offset(curPoint.x, curPoint.y);
                    boolean childCanTakeTouch = canScrollAtPoint(guardChild, point, scroll);
                    point.offset(-curPoint.x, -curPoint.y);
                    return childCanTakeTouch;
                }
            }
        }
        // At the end of the walk, the scroll flag passed down unchanged forces true. Otherwise the
        // result depends on whether this view can scroll up.
        if (scroll || canScrollUp(child)) {
            return true;
        } else {
            return false;
        }
    }
}
