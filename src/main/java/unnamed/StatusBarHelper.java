/*
 * Tints an activity's status bar once tinting is switched on. It also collapses the notification
 * panel by calling the status bar system service through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class StatusBarHelper {

    private final Activity activity;
    /**
     * Gates setStatusBarTintColor; it starts false, so colors set before enabling are dropped.
     */
    private boolean tintEnabled;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        if (enabled) {
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, setStatusBarColor has no visible effect.
            // Switching tinting off clears only the field and leaves the flag set.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (tintEnabled) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    public static void collapseStatusBar(Context context) {
        try {
            Object service = context.getSystemService("statusbar");
            if (service != null) {
                // collapsePanels is not in the public SDK, so it is found by reflection. Any
                // failure, such as a missing method or permission, is swallowed.
                service.getClass().getMethod("collapsePanels").invoke(service);
            }
        } catch (Exception ignored) {
        }
    }
}
