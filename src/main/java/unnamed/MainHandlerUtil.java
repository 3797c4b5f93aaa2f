/*
 * Hands out one lazily created Handler bound to the main looper, and tests whether an Activity is
 * still usable.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 保存主线程的handler的类。
 */
public class MainHandlerUtil {
    private static Handler mainHandler;

    /**
     * A finishing Activity counts as not alive, even before it is destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }


    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
