// Stand-in for the ALog file logger (com.ad.android.alog, not served): writes each line to the platform log.
package com.ad.android.alog;

import android.util.Log;

public class Alog {
    public void lIii1i(int priority, String tag, String message, long threadId, long timeMillis) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority + Log.VERBOSE)), tag, message == null ? "" : message);
    }

    public void li1llI1ll() {
    }
}
