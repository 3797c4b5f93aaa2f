/*
 * Wraps the content view of a refresh layout, finds the view that actually scrolls, and scrolls or
 * moves views as the layout is dragged. attachHeaderFooter runs first: dispatchToScrollParents
 * picks targetView, then any header and footer are moved into a FrameLayout that replaces rootView
 * in the refresh layout. During gestures, handleTouchEvent re-selects targetView under the finger
 * and gives the point to boundaryDecider, which canRefresh and canLoadMore consult.
 * startScrollAnimation and onAnimationUpdate scroll targetView by animation deltas, while
 * translateViewsById shifts contentView, chosen inner views, and the header and footer by the drag
 * offset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

// 包裹刷新内容视图, 负责查找可滚动的目标View, 并处理其滚动与平移
public class RefreshScrollHandler implements RefreshContent, FlagCallback, ValueAnimator.AnimatorUpdateListener {

    /**
     * Last animated value applied by onAnimationUpdate; each update scrolls only by the difference
     * from it.
     */
    public int scrollOffset = 0;
    public boolean enableRefresh = true;
    public boolean enableLoadMore = true;
    /**
     * headerView and footerView are set only by attachHeaderFooter; while they are null,
     * translateViewsById leaves them alone.
     */
    public View headerView;
    public View footerView;
    /**
     * Judges refresh and load-more edges on rootView; handleTouchEvent updates its startPoint, and
     * setScrollBoundaryDecider can replace it or give it a delegate.
     */
    public SwipeGestureFilter boundaryDecider;
    /**
     * contentView stays the constructor's view, while rootView may later become the wrapper
     * FrameLayout and targetView a scrolling descendant.
     */
    public View contentView;
    public View rootView;
    public View targetView;

    public RefreshScrollHandler(@NonNull View targetView) {
        this.boundaryDecider = new SwipeGestureFilter();
        this.targetView = targetView;
        this.contentView = targetView;
        this.rootView = targetView;
    }

    // ------------------------------------ 1. 生命周期方法 ------------------------------------

    /**
     * @param controller 刷新控制器
     * @param header   头布局
     * @param footer   底布局
     */
        @Override
        public void attachHeaderFooter(RefreshController controller, View header, View footer) {

            // Scroll child view dispatch
            dispatchToScrollParents(rootView, controller);

            // The scroll search above runs while rootView is still the original content, so the
            // target is found inside it rather than inside the wrapper; nothing is rewrapped when
            // both header and footer are null.
            if (header != null || footer != null) {
                // 替换子View
                this.headerView = header;
                this.footerView = footer;
                // The wrapper takes over the original view's layout params in the refresh header's
                // layout, and the original fills the wrapper with -1, -1 (MATCH_PARENT) both ways.
                ViewGroup decorWrapper = new FrameLayout(rootView.getContext());
                View orignalTarget = this.rootView;
                controller.getRefreshHeader().getLayout().removeView(orignalTarget);
                ViewGroup.LayoutParams lp = orignalTarget.getLayoutParams();
                decorWrapper.addView(orignalTarget, -1, -1);
                controller.getRefreshHeader().getLayout().addView(decorWrapper, lp);
                this.rootView = decorWrapper;

                // 替换HeaderFooter
                if (header != null) {
                    // 替换Header
                    header.setClickable(true);
                    // The header must already have a parent ViewGroup and layout params, or the
                    // steps below throw.
                    ViewGroup.LayoutParams lxp = header.getLayoutParams();
                    ViewGroup wrapperView = (ViewGroup) header.getParent();
                    int index = wrapperView.indexOfChild(header);
                    wrapperView.removeView(header);
                    // The header's old params, with height set to its measured height, go to a
                    // Space at the header's former index, so the old parent keeps the same gap;
                    // the header joins the wrapper with default params.
                    lxp.height = ListViewScroller.measureViewHeight(header);
                    View spaceRootH = new Space(rootView.getContext());
                    wrapperView.addView(spaceRootH, index, lxp);
                    decorWrapper.addView(header);
                }
                if (footer != null) {
                    // 替换Footer
                    footer.setClickable(true);
                    ViewGroup.LayoutParams lxp = footer.getLayoutParams();
                    ViewGroup wrapperView = (ViewGroup) footer.getParent();
                    int index = wrapperView.indexOfChild(footer);
                    wrapperView.removeView(footer);
                    // The FrameLayout params are copied before the height change so the footer
                    // keeps its own height, and Gravity.BOTTOM pins it to the wrapper's bottom
                    // edge.
                    FrameLayout.LayoutParams lsp = new FrameLayout.LayoutParams(lxp);
                    lxp.height = ListViewScroller.measureViewHeight(footer);
                    View spaceRootF = new Space(rootView.getContext());
                    wrapperView.addView(spaceRootF, index, lxp);
                    lsp.gravity = Gravity.BOTTOM;
                    decorWrapper.addView(footer, lsp);
                }
            }
        }

        // ------------------------------------ 2. 状态分发器方法 ------------------------------------

        @Override @NonNull
        public View getView() {
            return rootView;
        }

        @Override @NonNull
        public View getTargetView() {
            return targetView;
        }

        @Override
        public boolean canRefresh() {
            // Both checks look at rootView, which after wrapping is the FrameLayout rather than
            // the scrolling target.
            return enableRefresh && boundaryDecider.isClickableView(rootView);
        }

        @Override
        public boolean canLoadMore() {
            return enableLoadMore && boundaryDecider.isVisibleView(rootView);
        }

        @Override
        public void handleTouchEvent(MotionEvent thisMotion) {
            // Select child view at the event location
            float targetRawX = thisMotion.getX();
            float targetRawY = thisMotion.getY();
            PointF clickPoint = new PointF(targetRawX, targetRawY);
            // Shifts the point by rootView's left and top; for example an event at y 300 over a
            // rootView with top 50 becomes y 250.
            clickPoint.offset(-rootView.getLeft(), -rootView.getTop());
            // When targetView is rootView no scrollable child was found, so the search is skipped;
            // otherwise the view under the point is chosen, keeping the current target when none
            // matches.
            if (targetView != rootView) {
                targetView = findTouchedChild(rootView, clickPoint, targetView);
            }

            // startPoint is cleared when there is no distinct target and set to the shifted point
            // otherwise.
            if (targetView == rootView) {
                boundaryDecider.startPoint = null;
            } else {
                boundaryDecider.startPoint = clickPoint;
            }
        }

        @Override
        public void onStateChanged(boolean enableRefresh, boolean enableLoadMore) {
            this.enableRefresh = enableRefresh;
            this.enableLoadMore = enableLoadMore;
        }

        @Override
        public void setScrollBoundaryDecider(ViewFilter protectedView) {
            // A SwipeGestureFilter replaces the current decider outright, so the old one's
            // checkEdges and delegate no longer apply; any other filter becomes the delegate of
            // the existing decider.
            if (protectedView instanceof SwipeGestureFilter) {
                boundaryDecider = (SwipeGestureFilter) protectedView;
            } else {
                boundaryDecider.delegate = protectedView;
            }
        }

        @Override
        public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
            boundaryDecider.checkEdges = enable;
        }

        // ------------------------------------ 3. 动画变换方法 ------------------------------------

        /**
         * 目标View可向该方向滚动时, 返回驱动其滚动的动画监听, 否则返回null
         */
        @Override
        public ValueAnimator.AnimatorUpdateListener startScrollAnimation(int scrollDelta) {
            // A negative delta needs canScrollDown and a positive one canScrollUp; the delta
            // becomes the baseline for onAnimationUpdate, and null means the target cannot move
            // that way.
            if (targetView != null && scrollDelta != 0 && (scrollDelta < 0 && ViewScrollUtils.canScrollDown(targetView) || scrollDelta > 0 && ViewScrollUtils.canScrollUp(targetView))) {
                this.scrollOffset = scrollDelta;
                return this;
            }
            return null;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value must be an Integer; this cast sits outside the try, so another
            // type throws from here.
            int newOffset = (int) animation.getAnimatedValue();
            try {
                if (this.targetView instanceof AbsListView) {
                    // Only the change since the last frame is applied: with scrollOffset 30 and a
                    // new value 20 the target scrolls by -10 and scrollOffset becomes 20; scroll
                    // errors are swallowed and the offset still advances.
                    ListViewScroller.scrollListBy((AbsListView) this.targetView, newOffset - scrollOffset);
                } else {
                    this.targetView.scrollBy(0, newOffset - scrollOffset);
                }
            } catch (Throwable e) {
                // ignore
            }
            this.scrollOffset = newOffset;
        }

        /**
         * 在contentView滑动的同时, 再进一步修改内部的关键位置View位置
         */
        @Override
        public void translateViewsById(int contentPositionOffset, int afterSpinnerId, int beforeSpinnerId) {
            // discard records that an inner view took the offset, so contentView is reset to 0
            // instead of moving; for example with offset 40 and a view found for afterSpinnerId,
            // that view moves 40 and contentView stays at 0.
            boolean discard = false;
            // An id of -1 skips its lookup; a positive offset moves the afterSpinnerId view, a
            // negative one the beforeSpinnerId view, and a translation left over from the opposite
            // direction is reset to 0.
            if (afterSpinnerId != -1) {
                View refreshContentCenter = contentView.findViewById(afterSpinnerId);
                if (refreshContentCenter != null) {
                    if (contentPositionOffset > 0) {
                        discard = true;
                        refreshContentCenter.setTranslationY(contentPositionOffset);
                    } else if (refreshContentCenter.getTranslationY() > 0) {
                        refreshContentCenter.setTranslationY(0);
                    }
                }
            }
            if (beforeSpinnerId != -1) {
                View refreshContentCenter = contentView.findViewById(beforeSpinnerId);
                if (refreshContentCenter != null) {
                    if (contentPositionOffset >= 0) {
                        if (refreshContentCenter.getTranslationY() < 0) {
                            refreshContentCenter.setTranslationY(0);
                        }
                    } else {
                        discard = true;
                        refreshContentCenter.setTranslationY(contentPositionOffset);
                    }
                }
            }

            if (!discard) {
                contentView.setTranslationY(contentPositionOffset);
            } else {
                contentView.setTranslationY(0);
            }

            // The header follows only downward offsets and the footer only upward ones: offset 40
            // gives header 40 and footer 0, offset -25 gives header 0 and footer -25.
            if (headerView != null) headerView.setTranslationY(Math.max(0, contentPositionOffset));
            if (footerView != null) footerView.setTranslationY(Math.min(0, contentPositionOffset));
        }

        // ------------------------------------ 4. 辅助方法 ------------------------------------

        /**
         * 广度优先遍历rootView, 第一个可滚动的View就是TargetView
         */
        public View findScrollableChild(View rootView, boolean ignoreAppBarLayout) {
            View targetView = null;
            Queue<View> viewQueue = new LinkedList<>(Collections.singletonList(rootView));
            while (!viewQueue.isEmpty()) {
                View view = viewQueue.poll();
                if (view != null) {
                    // The start view itself is eligible only when ignoreAppBarLayout is true;
                    // otherwise only its descendants are tested, level by level, and null entries
                    // are skipped.
                    if ((ignoreAppBarLayout || view != rootView) && ListViewScroller.isScrollableView(view)) {
                        targetView = view;
                        break;
                    } else {
                        if (view instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) view;
                            for (int i = 0; i < viewGroup.getChildCount(); i++)
                                viewQueue.add(viewGroup.getChildAt(i));
                        }
                    }
                }
            }
            // Falling back to the start view lets callers detect no match by comparing the result
            // with the view they passed.
            return targetView != null ? targetView : rootView;
        }

        /**
         * 逐层向内查找可滚动的View, 直到找到的View不再只是嵌套滚动的父容器, 并将其作为TargetView
         */
        public void dispatchToScrollParents(View mHandlerView, RefreshController controller) {
            // Edit mode is read from this.rootView, not from the view being searched.
            boolean isInternalPreview = rootView.isInEditMode();
            View oldChild = null;
            // The first pass lets the start view itself match; later passes look only inside the
            // last found view, continuing while it is a nested-scrolling parent that is not also a
            // nested-scrolling child.
            while (oldChild == null || (oldChild instanceof NestedScrollingParent && !(oldChild instanceof NestedScrollingChild))) {
                mHandlerView = findScrollableChild(mHandlerView, oldChild == null);
                // findScrollableChild returns its argument when nothing scrollable lies inside it,
                // which ends the descent.
                if (mHandlerView == oldChild) { // find parent loop end.
                    break;
                } else if (!isInternalPreview) {
                    // Each newly found view is handed to AppBarScrollHelper with the controller
                    // and this handler, except in edit mode.
                    AppBarScrollHelper.setupCoordinator(mHandlerView, controller, this);
                }
                oldChild = mHandlerView;
            }
            // oldChild stays null only when the first search returns null, and then targetView is
            // left unchanged.
            if (oldChild != null) {
                this.targetView = oldChild;
            }
        }

        /**
         * 查找触摸点下的目标View, 未找到时返回传入的excludedChild
         */
        public View findTouchedChild(View contentParentView, PointF touchEventInParent, View excludedChild) {
            if (contentParentView instanceof ViewGroup && touchEventInParent != null) {
                ViewGroup viewGroup = (ViewGroup) contentParentView;
                View focusedView;

                PointF pointOfView = new PointF();
                // Children are checked from last to first, so the child drawn on top wins where
                // children overlap.
                for (int iterator = viewGroup.getChildCount(); iterator > 0; iterator--) {
                    focusedView = viewGroup.getChildAt(iterator - 1);
                    if (ViewScrollUtils.isPointInView(viewGroup, focusedView, touchEventInParent.x, touchEventInParent.y, pointOfView)) { // Touch event is within the child bounds
                        // A ViewPager is never chosen itself; the search always continues inside
                        // it.
                        if (!(focusedView instanceof ViewPager)) {
                            if (ListViewScroller.isScrollableView(focusedView)) {
                                return focusedView;
                            }
                        }
                        // The point is moved into the child's coordinates for the recursive search
                        // and moved back afterwards, so the caller's PointF ends unchanged.
                        touchEventInParent.offset(pointOfView.x, pointOfView.y);
                        View result = findTouchedChild(focusedView, touchEventInParent, excludedChild); // Child coordinates
                        touchEventInParent.offset(pointOfView.x * -1, pointOfView.y * -1);
                        // Only the first child that contains the point is searched; if nothing
                        // scrollable lies within it, excludedChild comes back without trying the
                        // siblings.
                        return result;
                    }
                }
            }
            return excludedChild;
        }

}
