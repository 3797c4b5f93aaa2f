/*
 * Static pass-throughs to the DeviceInfo classes for the Android id, IMEI, device id and network
 * state. getUserAgent returns the http.agent system property, which is null when that property is
 * not set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtils {

    public static String getAndroidId(Context context) {
        return DeviceInfo2.getAndroidId(context);
    }

    public static String getImei(Context context) {
        return DeviceInfo.getImei(context);
    }

    public static String getDeviceId(Context context) {
        return DeviceInfo3.getDeviceId(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return DeviceInfo.isNetworkConnected(context);
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public static boolean isManufacturerEqualsTarget() {
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
