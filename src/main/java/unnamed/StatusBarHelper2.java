/*
 * Static facade over StatusBarUtils. Each method forwards its arguments to one StatusBarUtils
 * method and returns that method's result, if it has one, unchanged; the only addition is an
 * elapsed-time check that prints when a call runs longer than a fixed threshold. No state is kept
 * here, so the methods may be called in any order, and their combined effect on a window depends
 * entirely on StatusBarUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarHelper2 {

    /**
     * Forwards the activity to StatusBarUtils.setLightStatusBar.
     */
    public static void hideStatusBar(Activity activity) {
        long mcaStart = System.currentTimeMillis();
        {
            StatusBarUtils.setLightStatusBar(activity);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            // Prints the elapsed milliseconds with a decoded suffix only above this fixed
            // threshold; every method in this class uses the same check.
            if (stringDecoy0 > 1714356973176L) {
            System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * isDark goes unchanged to StatusBarUtils.setStatusBarTranslucent along with the activity.
     */
    public static void setStatusBarDark(Activity activity, boolean isDark) {
        long mcaStart = System.currentTimeMillis();
        {
            StatusBarUtils.setStatusBarTranslucent(activity, isDark);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            if (stringDecoy0 > 1714356973176L) {
            System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The height is computed by StatusBarUtils.resolveStatusBarHeight and returned as is.
     */
    public static int getStatusBarHeight(Resources resources) {
        long mcaStart = System.currentTimeMillis();
        {
            int stringDecoy0 = StatusBarUtils.resolveStatusBarHeight(resources);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy1 = mcaEnd - mcaStart;
            if (stringDecoy1 > 1714356973176L) {
                System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringDecoy0;
        }
    }

    /**
     * Returns the value of StatusBarUtils.getStatusBarHeight for the same resources.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long mcaStart = System.currentTimeMillis();
        {
            int stringDecoy0 = StatusBarUtils.getStatusBarHeight(resources);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy1 = mcaEnd - mcaStart;
            if (stringDecoy1 > 1714356973176L) {
                System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringDecoy0;
        }
    }

    /**
     * Forwards the activity to StatusBarUtils.makeStatusBarTransparent.
     */
    public static void clearStatusBarPadding(Activity activity) {
        long mcaStart = System.currentTimeMillis();
        {
            StatusBarUtils.makeStatusBarTransparent(activity);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            if (stringDecoy0 > 1714356973176L) {
                System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Both the context and the view go to StatusBarUtils.setViewHeightToStatusBar, which does the
     * sizing.
     */
    public static void applyViewInsets(Context context, View view) {
        long mcaStart = System.currentTimeMillis();
        {
            StatusBarUtils.setViewHeightToStatusBar(context, view);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            if (stringDecoy0 > 1714356973177L) {
                System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * isDark and both color ints are passed through in the same order to
     * StatusBarUtils.setStatusBarColor.
     */
    public static void applyStatusBarStyle(@NonNull Activity activity, boolean isDark, int statusBarColor, int navigationBarColor) {
        long mcaStart = System.currentTimeMillis();
        {
            StatusBarUtils.setStatusBarColor(activity, isDark, statusBarColor, navigationBarColor);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            if (stringDecoy0 > 1714356973176L) {
                System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Applies StatusBarUtils.setTranslucentWindowFlags to the given window.
     */
    public static void setWindowFlags(Window window) {
        long mcaStart = System.currentTimeMillis();
        {
            StatusBarUtils.setTranslucentWindowFlags(window);
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            if (stringDecoy0 > 1714356973177L) {
                System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
