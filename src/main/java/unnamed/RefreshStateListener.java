/*
 * Callback that receives an AdRequest2 together with its previous and new RefreshState whenever
 * the refresh state changes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新监听
 *
 */
public interface RefreshStateListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull AdRequest2 adController, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
