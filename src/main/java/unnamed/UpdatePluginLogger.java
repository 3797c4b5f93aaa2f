/*
 * Writes error and debug messages to the Android log under one fixed tag, formatted with
 * String.format, and drops them while the public enabled flag is false.
 */
package unnamed;

import android.util.Log;

public final class UpdatePluginLogger {

    private static final String logTag = "UpdatePluginLog";

    public static boolean enabled = true;

    public static void logError(Throwable e, String format, Object... args) {
        if (enabled) {
            Log.e(logTag, String.format(format, args), e);
        }
    }

    public static void logDebug(String format, Object... args) {
        if (enabled) {
            Log.d(logTag, String.format(format, args));
        }
    }
}
