/*
 * Both methods delegate to DensityUtils2 and so use whatever density it holds.
 */
package unnamed;

public final class DisplayUtils {

    public static float dpToPx(float dp) {
        return DensityUtils2.dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return DensityUtils2.dp2px(dp);
    }
}
