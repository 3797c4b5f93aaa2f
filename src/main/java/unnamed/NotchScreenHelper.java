/*
 * From Android P on, lets an activity's window draw into short-edge display cutouts. Earlier
 * versions are left unchanged.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public final class NotchScreenHelper {
    private NotchScreenHelper() {
    }

    /**
     * 让页面内容延伸到刘海区域
     */
    public static void setupNotchScreen(Activity activity) {
        // layoutInDisplayCutoutMode exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }
}
