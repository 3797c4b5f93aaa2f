// Stand-in for the Baidu mobads SDK (not served): ads load at once and report show/reward/close to the listener.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    public static void canLpShowWhenLocked(boolean show) {
    }
}
