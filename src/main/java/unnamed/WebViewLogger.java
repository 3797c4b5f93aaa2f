/*
 * Writes debug messages to Logcat under the tag "CacheWebView"; logIf writes only when its flag is
 * true.
 */
package unnamed;

import android.util.Log;

public class WebViewLogger {
    private static final String TAG = "CacheWebView";

    public static void logIf(String message, boolean enabled) {
        if (enabled) {
            log(message);
        }
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
