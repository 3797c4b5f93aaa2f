/*
 * Queries installed packages and the current process. Every package query goes through
 * packageInfo, which turns NameNotFoundException into null, so an absent package gives false, -1
 * or the empty string. getProcessName matches the running processes against this process's pid and
 * returns null when none matches or the list is unavailable.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

public final class AppUtils2 {

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            // On Android 11 and later, a package hidden by package visibility rules also throws
            // NameNotFoundException and so reads as not installed.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return packageInfo(context, packageName) != null;
    }

    public static int getVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        // For an installed package, versionName may itself be null.
        return info == null ? "" : info.versionName;
    }

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) return info.processName;
            }
        }
        return null;
    }
}
