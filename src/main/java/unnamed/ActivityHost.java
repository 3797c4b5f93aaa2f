/*
 * Declares what a hosted screen needs from its Activity: window flags, resources, UI-thread and
 * posted runnables, back-key control, and the feed ad container and GL surface view it draws into.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

/**
 * 容器宿主
 */
public interface ActivityHost {

    /**
     * 保持屏幕常亮
     */
    void setKeepScreenOn(boolean on);

    /**
     * 全屏设置
     */
    void setFullScreen(boolean isFullScreen);

    /**
     * 获取activity
     */
    Activity getActivity();

    /**
     * 获取当前宿主的资源
     */
    Resources getResources();

    void runOnUiThread(Runnable action);

    /**
     * Takes no delay argument, so the delay length is left to the implementation.
     */
    void postDelayed(Runnable r);

    /**
     * 设置是否启用返回键
     */
    void enableOnBackPressed(boolean enable);

    FeedAdContainerView getFeedAdContainer();
    
    /**
     * 获取GLSurfaceView
     */
    GLSurfaceView getGLSurfaceView();
}
