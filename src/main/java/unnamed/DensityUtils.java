/*
 * Converts between pixels and density-independent pixels using one scale factor, read once from
 * the system display metrics when the class loads.
 */
package unnamed;

import android.content.res.Resources;

public class DensityUtils {

    /**
     * Stays 1 if the system Resources is unavailable, so both conversions then just round their
     * input.
     */
    private static float density = 1;

    static {
        Resources system = Resources.getSystem();
        if (null != system) {
            density = system.getDisplayMetrics().density;
        }
    }

    public static int pxToDp(final float pxValue) {
        long startTime = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds positive inputs to nearest: with density 2.75, 100
        // px gives 36.36 + 0.5, so 36.
        int it = (int) (pxValue / density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    public static int dpToPx(final float dpValue) {
        long startTime = System.currentTimeMillis();
        // With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, so 28.
        int it = (int) (dpValue * density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

}
