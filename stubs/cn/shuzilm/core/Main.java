// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core, not served). A device-id service is not rebuilt: it
// answers every id query with an empty id, which the callers treat as no id.
package cn.shuzilm.core;

import android.content.Context;

public class Main {
    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int mode, Listener listener) {
        listener.handler("");
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        listener.handler("");
    }
}
