/*
 * Static helpers about an activity's window. They report whether it is outside multi-window mode,
 * return the two system bar heights, and read display cutout data from the decor view's insets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public final class ActivityUtil {

    public static boolean getModeFlag(Activity activity) {
        // Multi-window mode only exists from API 24, so older devices count as not being in it and
        // get true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !activity.isInMultiWindowMode();
    }

    public static boolean getViewModeFlag(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until it reaches an activity or a context that is not a
        // wrapper. A view without an activity gets false.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && getModeFlag((Activity) context);
    }

    /**
     * Index 0 holds the status bar height and index 1 the navigation bar height, both in
     * StatusBarHelper2's units.
     */
    public static int[] getBarSize(Context context) {
        return new int[]{StatusBarHelper2.getStatusBarHeight(context.getResources()),
                StatusBarHelper2.getNavigationBarHeight(context.getResources())};
    }

    private static DisplayCutout cutout(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Insets are null before the decor view is attached, so until then no cutout is found and
        // the notch height is 0.
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean hasNotchScreen(Activity activity) {
        return cutout(activity) != null;
    }

    public static int computeNotchHeight(Activity activity) {
        DisplayCutout cutout = cutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
