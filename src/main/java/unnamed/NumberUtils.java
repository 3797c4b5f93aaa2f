/*
 * Static numeric helpers: rounding a double, formatting it, taking an array maximum, testing for
 * all-digit strings, and scaling a byte count by powers of 1024. Every method wraps its work in
 * the same millisecond timing check, which prints only when the elapsed time exceeds a fixed
 * threshold.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    public static double roundToOneDecimal(double d) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Scale 1 with mode 4, which is HALF_UP, applied to the exact binary value of d. So 2.25
        // gives 2.3, but 0.15 gives 0.1, because that double is slightly below 0.15.
        double dDoubleValue = new BigDecimal(d).setScale(1, 4).doubleValue();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973174L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dDoubleValue;
    }

    public static String formatValue(double d) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Output depends entirely on the decoded format pattern and the default locale used by
        // String.format.
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973174L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String formatDecimal(double d) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973174L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String formatAmount(double d) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973174L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static int maxOf(int[] iArr) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Seeds with the first element, so an empty array throws ArrayIndexOutOfBoundsException
        // and null throws NullPointerException. For {3, 9, 4} it returns 9.
        int i = iArr[0];
        for (int i2 : iArr) {
            if (i2 > i) {
                i = i2;
            }
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973174L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static boolean isNumeric(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Null is rejected before the loop, but an empty string skips the loop and returns true.
        if (str == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714356973174L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts Unicode digits beyond ASCII, while signs, spaces and
            // decimal points return false, so "-1" and "1.5" fail.
            if (!Character.isDigit(str.charAt(i))) {
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis3 > 1714356973174L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1714356973174L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public static String formatFileSize(double d, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Each tier divides by 1024 and stops at the first quotient below 1, then formats the
        // previous quotient.
        double d2 = d / 1024.0d;
        if (d2 < 1.0d) {
            // Values under 1024 are printed as Double.toString(d) with no rounding, so 512 gives
            // "512.0" followed by the suffix.
            String str = d + StringDecoder.decode(new byte[]{}, new byte[]{});
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1714356973174L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        double d3 = d2 / 1024.0d;
        if (d3 < 1.0d) {
            // Rounds via the decimal string of d2 with HALF_UP to i places. For d = 1536 and i =
            // 2, d2 = 1.5 gives "1.50".
            String str2 = new BigDecimal(Double.toString(d2)).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1714356973174L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
        double d4 = d3 / 1024.0d;
        if (d4 < 1.0d) {
            // Third tier: d is at least 1024 squared but below 1024 cubed, formatted from d3.
            String str3 = new BigDecimal(Double.toString(d3)).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis4 > 1714356973174L) {
                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        }
        double d5 = d4 / 1024.0d;
        if (d5 < 1.0d) {
            // Fourth tier: d3 is at least 1024, formatted from d4 the same way.
            String str4 = new BigDecimal(Double.toString(d4)).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis5 > 1714356973174L) {
                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str4;
        }
        // Any larger value ends here, and this tier rounds the exact binary value of d5 rather
        // than its shortest decimal string.
        String str5 = new BigDecimal(d5).setScale(i, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis6 > 1714356973174L) {
            System.out.println(jCurrentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str5;
    }
}
