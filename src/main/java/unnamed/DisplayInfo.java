/*
 * A single shared instance with no state. getScreenInfo reads the given resources each call; for
 * example, a screen 1080 wide and 2340 high gives "1080*2340".
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕信息
 */
public final class DisplayInfo {
    private static final DisplayInfo INSTANCE = new DisplayInfo();

    private DisplayInfo() {
    }

    public static DisplayInfo getInstance() {
        return INSTANCE;
    }

    /**
     * @return 屏幕分辨率，形如 “宽*高”（像素）
     */
    public String getScreenInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
