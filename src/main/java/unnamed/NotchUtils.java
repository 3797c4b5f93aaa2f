/*
 * On Android P and later, reads the top safe inset of the display cutout. It falls back to the
 * status bar height when none is reported.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class NotchUtils {
    private NotchUtils() {
    }

    /**
     * @return 刘海区域高度（像素）；取不到刘海时为状态栏高度
     */
    public static int getNotchHeight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Root insets are null while the decor view is not attached, so an early call gives
            // the status bar height.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
            if (cutout != null && cutout.getSafeInsetTop() > 0) {
                return cutout.getSafeInsetTop();
            }
        }
        return DeviceInfo.getStatusBarHeight(activity);
    }
}
