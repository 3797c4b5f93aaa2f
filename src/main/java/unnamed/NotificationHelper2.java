/*
 * Opens the app's notification settings and reports whether notifications are allowed.
 * openSettings picks an intent action by device model and then by SDK level, and falls back to the
 * app-details screen if launching fails. areNotificationsEnabled2 chooses by SDK level: it assumes
 * true below 19, reads AppOpsManager through reflection on 19–23 using the two names decoded in
 * the static block, and uses NotificationManagerCompat from 24. isChannelEnabled adds a
 * per-channel importance check on top of that result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.IntentUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper2 {
    /**
     * Name of an AppOpsManager method taking (int, int, String), invoked on API 19–23.
     */
    private static final String reflectedMethodName;
    /**
     * Name of a static int field of AppOpsManager whose value is passed as the first argument of
     * that method.
     */
    private static final String opFieldName;
    
    static {
        reflectedMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        opFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    public static void openSettings(Context context) {
        Intent localIntent = new Intent();
        // 268435456 equals Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the context may
        // not be an Activity.
        localIntent.addFlags(268435456);
        if (isTargetModel()) {
            localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else {
            int sdkInt = Build.VERSION.SDK_INT;
            // Both SDK branches here, 26 and up and 22–25 (sdkInt > 21), send the package name and
            // uid as extras. API 21 and below falls to a data URI instead.
            if (sdkInt >= 26) {
                //8.0
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else if (sdkInt > 21) {
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                localIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
            } else {
                localIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                localIntent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            }
        }
        try {
            context.startActivity(localIntent);
        } catch (Exception e) {
            // Any exception from the first launch triggers this fallback. The fallback call itself
            // is not wrapped, so its failure propagates to the caller.
            context.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(context.getPackageName(), true));
        }
    }
    
    public static boolean isTargetModel() {
        // This is an exact, case-sensitive match against Build.MODEL.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
    }

    /**
     * Can notify
     *
     * @param context context
     * @return true is can notify
     */
    @SuppressLint("NewApi")
    public static boolean areNotificationsEnabled2(Context context) {
        int version = Build.VERSION.SDK_INT;
        if (version < 19) {
            return true;
        } else if (version < 24) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo localApplicationInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = localApplicationInfo.uid;
            try {
                Class<?> localClass = Class.forName(AppOpsManager.class.getName());
                Method opMethod = localClass.getMethod(reflectedMethodName, Integer.TYPE, Integer.TYPE, String.class);
                Field modeField = localClass.getDeclaredField(opFieldName);
                // For a static field, the object passed to get is ignored, so Integer.class has no
                // effect on the value read.
                int value = (int) modeField.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode, or any reflection failure
                // caught below, yields false.
                return ((int) opMethod.invoke(manager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    public static boolean isChannelEnabled(Context context, String channelID) {
        boolean enabled = areNotificationsEnabled2(context);
        if (!enabled) return false;

        // Below Android O, or when the channel does not exist yet, the app-level result alone
        // decides. Only a channel whose importance is IMPORTANCE_NONE is reported as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NotificationChannel channel = nm.getNotificationChannel(channelID);
            if (channel != null) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) return false;
                return true;
            } else {
                return true;
            }
        } else return true;
    }
    
    /**
     * Looks up a system service and invokes a no-argument method on it by reflection.
     */
    public static void invokeServiceMethod(Context context) {
        Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns silently when the service is unavailable. Lookup and invocation errors are
        // caught and printed instead of thrown.
        if (service == null) return;
        try {
            Class<?> serviceClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method;
            // API 16 and below uses one decoded method name and later versions use another; both
            // are called with no arguments.
            if (Build.VERSION.SDK_INT <= 16) {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                method = serviceClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            method.setAccessible(true);
            method.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
