/*
 * Contract for the content area. A controller attaches header and footer views, and callers can
 * ask whether refresh or load-more is possible, pass touch events, set a scroll boundary rule,
 * shift views by id, and get an update listener for a scroll animation.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * 下拉刷新布局中的内容区：判断能否刷新/加载更多，并随刷新头、尾移动
 */
public interface RefreshContent extends RefreshContentHolder {
    void attachHeaderFooter(RefreshController controller, View header, View footer);

    View getView();

    View getTargetView();

    boolean canRefresh();

    boolean canLoadMore();

    void handleTouchEvent(MotionEvent event);

    void setScrollBoundaryDecider(ViewFilter boundary);

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    ValueAnimator.AnimatorUpdateListener startScrollAnimation(int scrollDelta);

    void translateViewsById(int contentPositionOffset, int afterSpinnerId, int beforeSpinnerId);
}
