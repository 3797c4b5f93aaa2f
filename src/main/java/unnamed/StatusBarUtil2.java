/*
 * Adjusts an activity's status bar and the views under it: color, translucency, the light-icon
 * flag, and padding, margins or heights sized to the status bar. initStatusBarHeight measures the
 * height once and keeps it in a static field, and every sizing method reads it through
 * getStatusBarHeight. The code picks APIs by SDK level: window flags and setStatusBarColor from
 * Lollipop, StatusBarTintHelper on KitKat, and the light flag from Marshmallow. On a null activity
 * each public method does nothing, returns false, or returns the cached height, which may still be
 * 0.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtil2 {
    /**
     * Status bar height in pixels, shared by all activities. Zero or below means it is not known
     * yet. Once positive it is never measured again.
     */
    private static int statusBarHeight;

    /**
     * Replaces the top padding rather than adding to it. A null view throws an exception that is
     * caught and printed.
     */
    public static void applyTopPadding(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusHeight = getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), statusHeight, view.getPaddingRight(),
                    view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From Lollipop the layout flags let content draw under the bar. From M, darkColor is used and
     * isDark sets the light flag; when isDark is false, any light flag already set is left in
     * place. On Lollipop before M, lightColor is used. On KitKat the bar turns translucent and is
     * tinted with lightColor, and tint errors are silently dropped.
     */
    public static void applyStatusBarStyle(Activity activity, boolean isDark, int darkColor, int lightColor) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(darkColor);
                if (isDark) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(lightColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                StatusBarTintHelper tintManager = new StatusBarTintHelper(activity);
                tintManager.setStatusBarVisible(true);
                tintManager.setTintColor(lightColor);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Below KitKat this does nothing. From Lollipop the window color is set directly, and on
     * KitKat the tint helper paints the bar instead.
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else {
                try {
                    StatusBarTintHelper manager = new StatusBarTintHelper(activity);
                    manager.setStatusBarVisible(true);
                    manager.setBarColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Subtracts the height only when the margin is at least that large, so it never goes negative.
     * Example: with a height of 60, a margin of 80 becomes 20, and a margin of 40 stays 40. The
     * content root's params must be FrameLayout.LayoutParams.
     */
    public static void clearContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int topMargin = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View rootView = ((ViewGroup) contentView).getChildAt(0);
            if (rootView == null) {
                return;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            if (params != null && params.topMargin >= topMargin) {
                params.topMargin -= topMargin;
                rootView.setLayoutParams(params);
            }
        }
    }

    /**
     * Same as the offset variant with an offset of 0, so the view's height becomes exactly the
     * status bar height.
     */
    public static void addStatusBarHeight(Activity activity, View view) {
        addStatusBarHeightWithOffset(activity, view, 0);
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark status bar icons.
            // OR-ing it keeps the other flags.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        }
    }

    /**
     * Only sets the topMargin field on the existing params. Non-margin or null params throw, and
     * the exception is caught and printed.
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setStatusBarTopMargin(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusHeight = getStatusBarHeight(activity);
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = statusHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // -8193 is the bitwise complement of 8192, so only the light-status-bar bit is
            // cleared.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
        }
    }

    /**
     * From Lollipop, color 0 makes the bar fully transparent over fullscreen-laid-out content. On
     * KitKat the tint view is hidden instead.
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else {
            try {
                StatusBarTintHelper manager = new StatusBarTintHelper(activity);
                manager.setStatusBarVisible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Measures only when the cache is not positive. It first uses the visible display frame's top
     * inset.
     */
    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (statusBarHeight <= 0) {
            Rect rect = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
            if (statusBarHeight <= 0) {
                // Visible frame gave no height; fall back to a system dimension resource
                Resources resources = activity.getResources();
                // getIdentifier returns 0 when nothing matches, and getDimensionPixelSize then
                // throws Resources.NotFoundException, which this method does not catch.
                int resourceId = resources
                        .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * The view's height becomes offset plus status bar height. Example: an offset of 100 with a
     * status bar of 60 gives 160. Missing params throw, and the exception is caught and printed.
     */
    public static void addStatusBarHeightWithOffset(Activity activity, View view, int heightOffset) {
        if (activity == null) {
            return;
        }
        try {
            int statusHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = heightOffset + statusHeight;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false below M and for a null activity, because the light flag only exists from M.
     */
    public static boolean isLightStatusBar(Activity activity) {
        boolean isLight = false;
        if (activity == null) {
            return isLight;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            if ((decorView.getSystemUiVisibility() & 8192) == 8192) {
                isLight = true;
            }
        }
        return isLight;
    }

    /**
     * Sets the margin to the height instead of adding to it, so clearContentTopMargin undoes it
     * back to 0. The root's params must be non-null FrameLayout.LayoutParams.
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View rootView = ((ViewGroup) contentView).getChildAt(0);
            if (rootView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                params.topMargin = statusHeight;
                rootView.setLayoutParams(params);
            }
        }
    }

    /**
     * Measures lazily on first use. With a null activity it returns the cached value, possibly 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight <= 0) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }
}
