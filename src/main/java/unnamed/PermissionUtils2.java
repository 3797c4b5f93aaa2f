/*
 * Static helpers that test whether the app may post notifications and open the system screen where
 * the user can change that. The check picks one of three paths by API level. The settings opener
 * picks one of four intent shapes by device model and API level. The two reflection names are
 * resolved once in the static block and used only by the check.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public class PermissionUtils2 {
    /**
     * Names of the AppOpsManager field and method used by the reflective check on API 19 to 23.
     */
    private static final String OP_MODE_FIELD;
    private static final String CHECK_OP_METHOD;

    static {
        CHECK_OP_METHOD = StringDecoder.decode(new byte[]{}, new byte[]{});
        OP_MODE_FIELD = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        // AppOpsManager does not exist before API 19, so the check reports true there.
        if (Build.VERSION.SDK_INT < 19) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973175L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // API 19 to 23 read the op mode through reflection, while API 24 and above ask
        // NotificationManagerCompat directly.
        if (Build.VERSION.SDK_INT < 24) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            int mode;
            try {
                // Query the op mode through reflection on AppOpsManager
                Class<?> cls = Class.forName(AppOpsManager.class.getName());
                // The field is read as a static field, so the argument to get is ignored. The
                // method is called with that op value, the app uid and the package name, and its
                // Integer result is unboxed into mode.
                mode = (Integer) cls.getMethod(CHECK_OP_METHOD, Integer.TYPE, Integer.TYPE, String.class)
                        .invoke(appOpsManager, ((Integer) cls.getDeclaredField(OP_MODE_FIELD).get(Integer.class)).intValue(),
                        uid, packageName);
            } catch (Exception e) {
                // Any reflection failure, such as a missing method or field, denied access or a
                // wrong type, makes the check report false instead of throwing.
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973175L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Mode 0 is AppOpsManager.MODE_ALLOWED, and any other mode counts as disabled.
            boolean enabled = mode == 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973175L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
        boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The expression reduces to areNotificationsEnabled itself.
        return (!areNotificationsEnabled ? false : true) != false;
    }

    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        Intent newIntent = new Intent();
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which startActivity needs when
        // the context is not an Activity.
        newIntent.addFlags(268435456);
        // The branch order matters. A model match wins even on new API levels. After that come API
        // 26 and above, then 22 to 25, and otherwise 21 and below.
        if (isModelMatch()) {
            newIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The model-match branch and the oldest branch address the app by a package URI, while
            // the other two pass the package name and uid as extras.
            newIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 26) {
            newIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            newIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            newIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > 21) {
            newIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            newIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            newIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            newIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            newIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // startActivity throws ActivityNotFoundException if no activity handles the intent, and
        // nothing here catches it.
        context.startActivity(newIntent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares Build.MODEL with one fixed model name, exactly and case-sensitively, and a null
     * model gives false.
     */
    public static boolean isModelMatch() {
        long startTime = System.currentTimeMillis();
        String model = Build.MODEL;
        boolean equals = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973175L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }
}
