/*
 * Converts between dp and pixels using the density from the metrics initDensity captured, or the
 * system resources' metrics until it is called. toPx, toPx2 and dp2px all round; for example, 1.5
 * dp at density 2.75 is 4.125 px, which rounds to 4.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DensityUtils2 {

    private static DisplayMetrics metrics;

    public static void initDensity(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(float dp) {
        return dp * metrics().density;
    }

    public static int toPx(float dp) {
        return Math.round(dpToPx(dp));
    }

    public static int toPx2(float dp) {
        return toPx(dp);
    }

    public static int dp2px(float dp) {
        return toPx(dp);
    }

    public static float toDp(float px) {
        return px / metrics().density;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
