/*
 * Gives the landscape notch inset by reusing DeviceInfo's status bar height.
 */
package unnamed;

import android.content.Context;

public final class NavBarUtil {
    private NavBarUtil() {
    }

    /**
     * @return 刘海屏横屏时单侧被遮挡的宽度（与状态栏高度相同）
     */
    public static int getInsetSize(Context context) {
        return DeviceInfo.getStatusBarHeight(context);
    }
}
