/*
 * Routes formatted messages to the Android log at error, warning, info or debug level, all through
 * one private printer. A global enabled flag silences every level, and a separate debug flag
 * further gates debug output. When a Throwable is passed, its stack trace is folded into the
 * message.
 */
package unnamed;

import android.util.Log;

public final class LogUtil {

    /**
     * Both flags are volatile so a change made on one thread is seen by logging calls on other
     * threads without locking.
     */
    private static volatile boolean enabled = true;
    private static volatile boolean debugEnabled = false;

    private static final String tag = "";

    private LogUtil() {
    }

    public static void setDebugEnabled(boolean enabled) {
        LogUtil.debugEnabled = enabled;
    }

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    public static void logError(Throwable t, String format, Object... args) {
        printLog(Log.ERROR, t, format, args);
    }

    @Deprecated
    public static void disable() {
        setEnabled(false);
    }

    @Deprecated
    public static void enable() {
        setEnabled(true);
    }


    public static void logThrowable(Throwable t) {
        printLog(Log.ERROR, t, null);
    }

    public static void warn(String format, Object... args) {
        printLog(Log.WARN, null, format, args);
    }

    public static void error(String format, Object... args) {
        printLog(Log.ERROR, null, format, args);
    }

    /**
     * The enabled check comes first, so no formatting work is done while logging is off.
     * String.format runs only when arguments are given, so a message containing a literal percent
     * sign and no arguments passes through unchanged.
     */
    private static void printLog(int level, Throwable t, String format, Object... args) {
        if (!enabled) {
            return;
        }

        if (args.length > 0) {
            format = String.format(format, args);
        }

        if (t != null) {
            // Falls back to the throwable's own message when no text was supplied, as logThrowable
            // does.
            if (format == null) {
                format = t.getMessage();
            }

            format = String.format(tag, format, Log.getStackTraceString(t));
        }

        Log.println(level, ImageLoader.tag, format);
    }

    /**
     * Checks debugEnabled before calling printLog, which then also checks enabled, so debug output
     * needs both flags on.
     */
    public static void debug(String format, Object... args) {
        if (debugEnabled) {
            printLog(Log.DEBUG, null, format, args);
        }
    }

    public static void info(String format, Object... args) {
        printLog(Log.INFO, null, format, args);
    }
}
