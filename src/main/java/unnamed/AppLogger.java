/*
 * Sends log messages to android.util.Log at verbose, debug, info, warn and error levels, with a
 * tag made of a fixed prefix plus the simple class name of the caller. The public methods pass a
 * level to printLog, which formats the message with its arguments through MessageFormatter. Warn
 * and error always print; the lower levels print only when the static enabled flag is true.
 */
package unnamed;

import android.util.Log;

public class AppLogger {
    private static final String LOG_PREFIX = "FileDownloader.";
    /**
     * Public and mutable. Flipping it at runtime changes, from the next call on, whether verbose,
     * debug and info messages are printed.
     */
    public static boolean enabled = false;

    public static void debug(Object target, String message, Object... args) {
        logAt(3, target, message, args);
    }

    public static void error(Object target, String message, Object... args) {
        logAt(6, target, message, args);
    }

    public static void errorWithThrowable(Object target, Throwable throwable, String message, Object... args) {
        printLog(6, target, throwable, message, args);
    }

    public static void info(Object target, String message, Object... args) {
        logAt(4, target, message, args);
    }

    private static void logAt(int level, Object target, String message, Object... args) {
        printLog(level, target, null, message, args);
    }

    // Warnings and errors are always logged; lower levels only when enabled
    private static void printLog(int prio, Object owner, Throwable throwable, String message, Object... args) {
        boolean shouldLog;
        // The levels match the android.util.Log constants: 2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6
        // ERROR.
        if (prio >= 5 || enabled) {
            shouldLog = true;
        } else {
            shouldLog = false;
        }
        if (shouldLog) {
            Log.println(prio, tagFor(owner), MessageFormatter.format(message, args));
            if (throwable != null) {
                // The stack trace goes to standard error through printStackTrace, separate from
                // the Log line printed above.
                throwable.printStackTrace();
            }
        }
    }

    /**
     * A Class argument is named directly, so static code passing Foo.class gets the same tag as a
     * Foo instance; owner must be non-null.
     */
    private static String tagFor(Object owner) {
        if (owner instanceof Class) {
            return LOG_PREFIX + ((Class) owner).getSimpleName();
        }
        return LOG_PREFIX + owner.getClass().getSimpleName();
    }

    public static void verbose(Object target, String message, Object... args) {
        logAt(2, target, message, args);
    }

    public static void warn(Object target, String message, Object... args) {
        logAt(5, target, message, args);
    }
}
