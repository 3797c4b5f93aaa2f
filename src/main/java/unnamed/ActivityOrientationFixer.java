/*
 * Only on Android 8.0 (SDK_INT exactly O), checks by reflection whether the activity's styled
 * attributes pass a static ActivityInfo check. If they do, it resets the activity's own
 * ActivityInfo screenOrientation to unspecified. Both steps catch every exception, print it and
 * report false, so any reflection failure leaves the orientation as it was.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActivityOrientationFixer {

    public static void fixOrientation(Activity activity) {
        // The && short-circuits, so no reflection runs on any other API level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isStyleFlagSet(activity)) {
            forceUnspecifiedOrientation(activity);
        }
    }

    // Reads a styleable array by reflection and passes the resolved attributes to a static ActivityInfo check
    private static boolean isStyleFlagSet(Activity activity) {
        boolean flagSet = false;
        try {
            Class<?> attrsHolderClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field attrsField = attrsHolderClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] attrs = (int[]) attrsField.get(null);
            TypedArray typedArray = activity.obtainStyledAttributes(attrs);

            Method method = ActivityInfo.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), TypedArray.class);
            method.setAccessible(true);
            // invoke is given a null receiver, so the looked-up method must be static; its result
            // is unboxed to boolean.
            flagSet = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flagSet;
    }

    private static boolean forceUnspecifiedOrientation(Activity activity) {
        try {
            // getDeclaredField on Activity.class looks only at fields declared in Activity itself,
            // which is why the subclass instance is read through that class.
            Field activityInfoField = Activity.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(activity);
            // Changes the ActivityInfo object the activity holds in place, so the activity reads
            // the new value from then on.
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
