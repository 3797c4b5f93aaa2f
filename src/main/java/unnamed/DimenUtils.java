/*
 * Reads dimension resources from the application's resources, either as an int pixel size or as a
 * raw float value.
 */
package unnamed;

import androidx.annotation.DimenRes;

public class DimenUtils {
    public static int getDimensionPixelSize2(@DimenRes int resId) {
        return AppHelper.getApplication().getResources().getDimensionPixelSize(resId);
    }
    
    public static int getDimensionPixelSize(@DimenRes int resId) {
        return getDimensionPixelSize2(resId);
    }

    public static float getDimension2(@DimenRes int resId) {
        return AppHelper.getApplication().getResources().getDimension(resId);
    }
}
