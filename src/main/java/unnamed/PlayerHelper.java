/*
 * Detaches a view from its ViewGroup parent so it can be added elsewhere. Null views and views
 * without a ViewGroup parent are left alone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PlayerHelper {
    private PlayerHelper() {
    }

    /**
     * 把播放器视图从原来的父布局取下，以便放入新的列表项
     */
    public static void prepareVideoView(View videoView) {
        if (videoView != null && videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }
}
