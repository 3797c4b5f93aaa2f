/*
 * Static helpers that turn numbers into display text: byte counts scaled by powers of 1024 with
 * half-up rounding, and doubles formatted through patterns obtained from StringDecoder. It also
 * has a digit-only string check, an int array maximum and rounding to one decimal.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {
    public static String formatDecimal(double num) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
    }

    /**
     * Divides by 1024 step by step and stops at the first unit whose value is below 1, then rounds
     * the value of the unit before it. For example, 1536 bytes gives kb = 1.5 and mb below 1, so
     * with scale 1 the result is "1.5" plus a suffix. Below 1024, the raw double is appended
     * without rounding.
     */
    public static String formatSize(double byteSize, int scale) {
        double kb = byteSize / 1024.0;
        if (kb < 1) {
            return byteSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            // Going through Double.toString keeps the decimal shown for the double, so half-up
            // rounding works on that text and not on the binary expansion.
            BigDecimal bd = new BigDecimal(Double.toString(kb));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(mb));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double tb = gb / 1024.0;
        if (tb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(gb));
            return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Values of 1024 TB or more stay in TB, since there is no larger unit.
        BigDecimal bd = new BigDecimal(Double.toString(tb));
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    /**
     * An empty string returns true because the loop never runs. A sign or a decimal point makes it
     * false, and Character.isDigit also accepts non-ASCII digits.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    public static String formatDouble(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }
    public static String formatNumber(double num) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
    }
    /**
     * Throws ArrayIndexOutOfBoundsException on an empty array and NullPointerException on null.
     */
    public static int max(int[] arr) {
        int max = arr[0];
        for (int i = 1; i < arr.length; i++) {
            if (arr[i] > max) {
                max = arr[i];
            }
        }
        return max;
    }
    /**
     * For example, 2.45 becomes 2.5 and -2.45 becomes -2.5, because HALF_UP rounds ties away from
     * zero.
     */
    public static double roundToOneDecimal(double num) {
        BigDecimal bd = new BigDecimal(Double.toString(num));
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
