/*
 * Reads the app's version name from PackageManager and derives major, minor and patch numbers by
 * splitting it on a decoded separator, caching each one in a static field. The value -1 marks a
 * number not yet parsed. It stays -1 when the name has too few parts, so that number is parsed
 * again on later calls. getFullVersion joins major and minor around a decoded string and caches
 * the result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** 获取APP版本号 */
public class VersionInfo {

    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;

    private static String fullVersion;
    private static String versionName;

    /**
     * 获取本地软件版本号中的"小版本"
     */
    private static int parseMinorVersion(Context context) {

        // With three parts, minor comes from the second. A non-numeric part, such as one with a
        // text suffix, makes Integer.parseInt throw NumberFormatException.
        if (minorVersion == -1) {

            String version = getVersionName(context);
            String[] versionArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (versionArray.length >= 2) {
                int versionMinor = Integer.parseInt(versionArray[1]);
                minorVersion = versionMinor;
            }

        }
        return minorVersion;
    }

    /**
     * 获取本地软件版本号中的"补丁版本"
     */
    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String version = getVersionName(context);
            String[] versionArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // With fewer than three parts, patchVersion stays -1 and -1 is returned.
            if (versionArray.length >= 3) {
                int versionPatch = Integer.parseInt(versionArray[2]);
                patchVersion = versionPatch;
                return versionPatch;
            }
        }

        return patchVersion;
    }

    /**
     * 获取本地软件版本号，返回值为"大版本"
     */
    private static int parseMajorVersion(Context context) {

        if (majorVersion == -1) {
            String version = getVersionName(context);
            String[] versionArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty version name splits into a single empty part, so the length check passes
            // and parseInt then throws NumberFormatException.
            if (versionArray.length != 0) {
                int versionMajor = Integer.parseInt(versionArray[0]);
                majorVersion = versionMajor;
            }
        }
        return majorVersion;
    }

    /**
     * 获取由大版本和小版本拼成的应用版本
     */
    public static String getFullVersion(Context context) {

        // Rebuilt only while null or empty. If major and minor are still -1, the result contains
        // -1 twice, is non-empty, and so stays cached.
        if (fullVersion == null || fullVersion.equals("")) {
            int major = parseMajorVersion(context);
            int minVer = parseMinorVersion(context);
            fullVersion = major + StringDecoder.decode(new byte[]{}, new byte[]{}) + minVer;
        }

        return fullVersion;
    }

    public static String getVersionName(Context context) {
        // On lookup failure versionName stays null, so "" is returned and the lookup is retried on
        // the next call.
        if (versionName == null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }
}
