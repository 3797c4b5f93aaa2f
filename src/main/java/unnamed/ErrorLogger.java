/*
 * Writes to the Android log: errors with their throwable at error level, plain messages at warning
 * level.
 */
package unnamed;

import android.util.Log;

public final class ErrorLogger {

    public static void logError(String tag, Throwable error, String message) {
        Log.e(tag, message, error);
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
