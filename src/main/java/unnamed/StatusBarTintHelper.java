/*
 * Adds other names over StatusBarHelper: setStatusBarVisible switches tinting on or off, and
 * setTintColor and setBarColor both set the tint color.
 */
package unnamed;

import android.app.Activity;

public class StatusBarTintHelper extends StatusBarHelper {

    public StatusBarTintHelper(Activity activity) {
        super(activity);
    }

    public void setStatusBarVisible(boolean visible) {
        setStatusBarTintEnabled(visible);
    }

    public void setTintColor(int color) {
        setStatusBarTintColor(color);
    }

    public void setBarColor(int color) {
        setStatusBarTintColor(color);
    }
}
