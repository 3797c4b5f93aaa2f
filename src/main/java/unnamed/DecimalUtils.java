/*
 * Static helpers for decimal arithmetic, rounding, random integers and number formatting. Double
 * inputs are first turned into text with Double.toString, so BigDecimal works on their shortest
 * decimal form rather than their exact binary value. String inputs are parsed by the BigDecimal
 * constructor, which throws NumberFormatException on bad text. Methods taking a scale reject
 * negative values and round with mode 4, BigDecimal's half-up rounding. Several methods delegate
 * to others; for example, divideDouble calls divideDoubleScaled with scale 10.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 基于 BigDecimal 的数值运算与格式化工具
 */
public class DecimalUtils {
    private static final int DEFAULT_SCALE = 10;

    public static double multiplyRound(double d, double d2, int i) {
        // The double product is rounded again through roundDouble, so 1.005 times 1 with i set to
        // 2 becomes 1.01.
        return roundDouble(new BigDecimal(Double.toString(d)).multiply(new BigDecimal(Double.toString(d2))).doubleValue(), i);
    }

    public static String formatNumber(double d) {
        return formatDecimal(d);
    }

    public static double roundDouble(double d, int i) {
        if (i < 0) {
            // Negative scales are rejected here even though BigDecimal.setScale itself would
            // accept them.
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Going through Double.toString matters here: 2.345 with i set to 2 gives 2.35, whereas
        // the binary value of 2.345 lies just below it and would round to 2.34.
        return new BigDecimal(Double.toString(d)).setScale(i, 4).doubleValue();
    }

    public static BigDecimal subtractBig(String str, String str2) {
        return new BigDecimal(str).subtract(new BigDecimal(str2));
    }

    public static String remainderString(String str, String str2, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The remainder takes the sign of the dividend, so "-7" and "3" with i set to 0 give "-1".
        return new BigDecimal(str).remainder(new BigDecimal(str2)).setScale(i, 4).toString();
    }

    public static int randomInt(int i) {
        return randomBetween(0, i);
    }

    public static boolean isGreaterThan(String str, String str2) {
        return new BigDecimal(str).compareTo(new BigDecimal(str2)) > 0;
    }

    public static String formatCount(long j) {
        // Counts of 10000 and above are shown in units of ten thousand with one half-up decimal,
        // followed by a decoded suffix, so 12345 becomes 1.2. Zero and negative counts map to a
        // separate decoded string.
        return j <= 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : j < 10000 ? String.valueOf(j) : new BigDecimal(((double) j) / 10000.0d).setScale(1, 4).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A negative scale raises the checked IllegalAccessException, so callers must catch or declare
     * it.
     */
    public static String subtractString(String str, String str2, int i) throws IllegalAccessException {
        if (i < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(str).subtract(new BigDecimal(str2)).setScale(i, 4).toString();
    }

    public static double subtractDouble(double d, double d2) {
        return new BigDecimal(Double.toString(d)).subtract(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static String multiplyString(String str, String str2, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(str).multiply(new BigDecimal(str2)).setScale(i, 4).toString();
    }

    public static String addString(String str, String str2) {
        return new BigDecimal(str).add(new BigDecimal(str2)).toString();
    }

    /**
     * Unlike the two-argument overload, this fixes the result's scale to i, and a negative i
     * raises the checked IllegalAccessException.
     */
    public static String addString(String str, String str2, int i) throws IllegalAccessException {
        if (i < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(str).add(new BigDecimal(str2)).setScale(i, 4).toString();
    }

    public static double divideDouble(double d, double d2) {
        // With scale 10, 1 divided by 3 gives 0.3333333333 before the conversion back to double.
        return divideDoubleScaled(d, d2, 10);
    }

    public static double multiplyDouble(double d, double d2) {
        return new BigDecimal(Double.toString(d)).multiply(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static String addAndFormat(String str, String str2) {
        // The exact sum is converted to double before it is formatted with the decoded pattern.
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new BigDecimal(str).add(new BigDecimal(str2)).doubleValue());
    }

    public static String roundString(String str, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(str).setScale(i, 4).toString();
    }

    public static int randomBetween(int i, int i2) {
        // Both bounds are inclusive. Math.random() is below 1, so multiplying by (i2 - i + 1),
        // adding i and truncating gives 1, 2 or 3 for bounds 1 and 3. Equal bounds return without
        // drawing a random number.
        return i2 == i ? i2 : (int) ((Math.random() * ((double) ((i2 - i) + 1))) + ((double) i));
    }

    public static String formatParsed(String str) {
        try {
            // Unparsable text is returned unchanged. A null argument makes parseDouble throw
            // NullPointerException, which is not caught here.
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Double.parseDouble(str));
        } catch (NumberFormatException unused) {
            return str;
        }
    }

    public static String divideString(String str, String str2, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The explicit scale and half-up rounding avoid the ArithmeticException that a
        // non-terminating quotient would raise, so "1" divided by "3" with i set to 2 gives
        // "0.33". A zero divisor still throws.
        return new BigDecimal(str).divide(new BigDecimal(str2), i, RoundingMode.HALF_UP).toString();
    }

    public static BigDecimal multiplyBig(String str, String str2) {
        return new BigDecimal(str).multiply(new BigDecimal(str2));
    }

    public static BigDecimal addBig(String str, String str2) {
        return new BigDecimal(str).add(new BigDecimal(str2));
    }

    public static String divideStringDefault(String str, String str2) {
        return divideString(str, str2, 10);
    }

    public static double addDouble(double d, double d2) {
        return new BigDecimal(Double.toString(d)).add(new BigDecimal(Double.toString(d2))).doubleValue();
    }

    public static BigDecimal remainderBig(BigDecimal bigDecimal, BigDecimal bigDecimal2, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bigDecimal.remainder(bigDecimal2).setScale(i, 4);
    }

    public static double divideDoubleScaled(double d, double d2, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(Double.toString(d)).divide(new BigDecimal(Double.toString(d2)), i, RoundingMode.HALF_UP).doubleValue();
    }

    public static String formatDecimal(double d) {
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(d);
    }
}
