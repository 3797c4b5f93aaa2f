/*
 * Turns a throwable's stack trace into text through Android's Log helper.
 */
package unnamed;

import android.util.Log;

public final class ThrowableUtils {

    public static String getStackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
