/*
 * Debug-only logging facade: each method does nothing unless debugEnabled, read once from
 * DebugFlags at class load, and otherwise forwards to Logger3 or, for errors, to Android Log with
 * TAG.
 */
package unnamed;

import android.util.Log;

public class DebugLog2 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = DebugFlags.isDebug();

    public static void debug(String str) {
        if (debugEnabled) {
            Logger3.info(str);
        }
    }

    public static void info(String str) {
        if (debugEnabled) {
            Logger3.json(str);
        }
    }

    public static void warn(String str) {
        if (debugEnabled) {
            Logger3.wtf(str);
        }
    }

    public static void error(String str) {
        if (debugEnabled) {
            Log.e(TAG, str);
        }
    }
}
