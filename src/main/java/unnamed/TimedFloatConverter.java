/*
 * Times two DensityUtils conversions with System.currentTimeMillis and prints the elapsed
 * milliseconds plus a StringDecoder result when they exceed a fixed threshold; the converted value
 * is returned unchanged either way.
 */
package unnamed;

public class TimedFloatConverter {

    public static int convertToIntTimed(float f) {
        long threshold = 1714356973176L;
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.pxToDp(f);
        long elapsed = System.currentTimeMillis() - startTime;
        // Reports the elapsed time when the conversion exceeds the threshold
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static int roundToIntTimed(float f) {
        long startTime = System.currentTimeMillis();
        int result = DensityUtils.dpToPx(f);
        long elapsed = System.currentTimeMillis() - startTime;
        // Same check as convertToIntTimed, with the threshold written inline instead of in a
        // local.
        if (elapsed > 1714356973176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }
}
