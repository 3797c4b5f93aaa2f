/*
 * Scrolls a target view horizontally while a value animation runs. startScrollAnimation accepts a
 * nonzero distance only when the view can scroll in that direction. It then records the distance
 * as the current offset and returns itself as the update listener, or returns null otherwise. Each
 * update scrolls by the change since the previous value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class OverScrollUpdater extends RefreshScrollHandler {

    public OverScrollUpdater(@NonNull View targetView) {
        super(targetView);
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener startScrollAnimation(int scrollDistance) {
        boolean canScroll = targetView != null && scrollDistance != 0;
        if (canScroll) {
            boolean scrolledLeft = scrollDistance < 0 && ScrollChecker.canScrollLeft(targetView);
            boolean scrolledRight = scrollDistance > 0 && ScrollChecker.canScrollRight(targetView);
            if (scrolledLeft || scrolledRight) {
                this.scrollOffset = scrollDistance;
                return this;
            }
        }
        return null;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // For example, with scrollOffset at -40, animated values of -30 and then 0 scroll by 10
        // and then by 30. The cast needs an int-valued animator, and it sits outside the try.
        int currentOffset = (int) valueAnimator.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                // Lists scroll their content by the delta
                ListViewScroller.scrollListBy((AbsListView) targetView, currentOffset - scrollOffset);
            } else {
                // Scroll the whole view
                targetView.scrollBy(currentOffset - scrollOffset, 0);
            }
        } catch (Throwable e) {
            // Scrolling failures are ignored
        }
        // Update scroll offset
        scrollOffset = currentOffset;
    }
}
