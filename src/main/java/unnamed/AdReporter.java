/*
 * Declares a reporting contract for ad events and errors, plus a static helper that writes text to
 * the Android error log under the shared DEFAULT_TAG.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public interface AdReporter {
    public String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public int decide(String debugTag, String event, String msg, boolean isDebuggable, boolean enable);

    void onError(String debugTag, String event, String msg);

    void onReport(String debugTag, String event, String msg, int adType, String packName);

    /** Reports a debug-mode error line under the reporter's tag. */
    static void reportLog(Context context, String content) {
        // String.valueOf turns a null content into the text "null", so Log.e always receives a
        // non-null message.
        Log.e(DEFAULT_TAG, String.valueOf(content));
    }
}
