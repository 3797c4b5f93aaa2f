/*
 * Static permission checks: whether all results are granted, whether all permissions are held, and
 * whether any permission should show a rationale. Each short-named method forwards to its
 * long-named twin with the same arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class PermissionUtils3 {

    public static boolean verifyPermissions(int... grantResults) {
        // Null or empty results count as not granted, which covers a request that returned no
        // results, such as a cancelled one.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // One denied entry is enough. For example, GRANTED then DENIED returns false on the second
        // element.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllGranted(int... grantResults) {
        return verifyPermissions(grantResults);
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // With no permissions passed the loop is skipped and true is returned, so callers should
        // pass at least one.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return hasSelfPermissions(context, permissions);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // Returns true as soon as one permission needs a rationale, and false for an empty list.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        return shouldShowRequestPermissionRationale(activity, permissions);
    }
}
