/*
 * Declares the operations a refresh layout offers to its parts: installing header and footer
 * panels, setting state, height and enable flags, finishing a load-more, and animating the content
 * offset. Setters return a RefreshController, which allows calls to be chained.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshController {
    RefreshController setRefreshHeader(@NonNull RefreshPanel header, boolean beFirsted);

    @NonNull
    AdRequest2 getRefreshHeader();

    RefreshController setRefreshFooter(@NonNull RefreshPanel footer, int _wrapper);

    RefreshController setEnableFooter(@NonNull RefreshPanel footer, boolean beFirsted);

    @NonNull
    RefreshContentHolder getRefreshContent();

    RefreshController setHeaderHeight(int wrapHeight);

    RefreshController setState(@NonNull RefreshState state);

    RefreshController finishLoadMore(int finishLoadMore, boolean animationOnly);

    RefreshController resetState();

    RefreshController setEnableRefresh(boolean enable);

    RefreshController setOnRefreshListener(@NonNull RefreshPanel listener);

    ValueAnimator animateOffset(int offset);
}
