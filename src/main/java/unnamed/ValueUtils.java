/*
 * Static helpers for formatting numbers, counting decimal digits, clamping, abbreviating long
 * numbers, null-tolerant equality, quiet closing and empty-text checks. The helpers are
 * independent except that abbreviateNumber relies on countDigits.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class ValueUtils{
    public static String formatDouble(double value) {
        // Formats with Locale.CHINESE, so the output follows that locale's number conventions.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }


    public static String formatFloat(float value) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static int countDigits(int value) {
        if (value <= 0) {
            return 0;
        }
        // Adds one to log10 and truncates: 999 gives 2.9996 + 1, so 3, and 1000 gives 4. Zero and
        // negative values return 0.
        return (int) (Math.log10(value) + 1);
    }

    public static int countDigitsLong(long value) {
        if (value <= 0) {
            return 0;
        }
        return (int) (Math.log10(value) + 1);
    }

    public static float clampFloat(float value, float min, float max) {
        // The lower bound is tested first, so if min exceeds max the result is min.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    public static String abbreviateNumber(int value, int maxDigits) {
        int digits = countDigits(value);
        // With 12345 and maxDigits 3, five digits exceed three, so the first piece is appended
        // three times and then the suffix piece. Otherwise the plain decimal form is returned.
        if (digits > maxDigits) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sb.toString();
        } else {
            return String.valueOf(value);
        }
    }

    public static boolean equalsSafe(Object o1, Object o2) {
        // True when both are the same reference, including both null; otherwise the result comes
        // from o1.equals.
        return o1 == o2 || o1 != null && o1.equals(o2);

    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // A null argument is ignored, and an IOException is printed rather than thrown.
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }
}
