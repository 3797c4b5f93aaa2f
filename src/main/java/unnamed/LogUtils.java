/*
 * requireNonNull throws a NullPointerException without a message on null and otherwise returns its
 * argument. wrap and create do exactly the same, and debugSplit forwards to DebugLog.
 */
package unnamed;

public final class LogUtils {

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T wrap(T value) {
        return requireNonNull(value);
    }

    public static <T> T create(T value) {
        return requireNonNull(value);
    }

    public static void debugSplit(String tag, String message) {
        DebugLog.debugSplit(tag, message);
    }
}
