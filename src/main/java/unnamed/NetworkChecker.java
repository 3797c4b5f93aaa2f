/*
 * Forwards the connectivity check to DeviceInfo and returns its answer unchanged.
 */
package unnamed;

import android.content.Context;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isNetworkConnected(Context context) {
        return DeviceInfo.isNetworkConnected(context);
    }
}
