/*
 * Static helpers that measure the screen, convert between px, dp and sp, read system settings and
 * window flags, and probe device features. Usable width and height start from the real display
 * size from getScreenSizeCompat. They subtract inset or bar sizes only for certain orientations,
 * brands checked through RomDetector, and API levels. Navigation bar checks combine hardware key
 * probes, resource dimension lookups and reflective calls that fall back to false or 0 on failure.
 * The class holds no instance state; the only mutable static is the cached feature result.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceScreen {
    private static final String keyA = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String keyB = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String keyC = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String keyD = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String keyE = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Read once from system resources at class load, so dpToPx and pxToDp ignore any per-context
     * density; the WithContext variants use the context's own density instead.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Null until hasAnySystemFeature first runs; afterwards that method returns this value
     * whatever context is passed.
     */
    private static Boolean cachedSystemFeature = null;

    public static int getRealScreenHeight(Context context) {
        // Uses the context's display metrics height; the bar dimension is added back only for the
        // matching manufacturer when the global setting is non-zero.
        int heightPixels = getDisplayMetrics2(context).heightPixels;
        return RomDetector.isManufacturerMatch() && isGlobalSettingOn(context)
                ? (heightPixels + (getBarDimension(context)))
                : heightPixels;
    }

    public static boolean isSecureSettingOff(Context context) {
        // A missing setting defaults to 0, so this also reports true when the setting is absent.
        return Settings.Secure.getInt(context.getContentResolver(), keyC, 0) == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean isNotFullscreen(Context context) {
        // A non-Activity context always counts as not fullscreen; FLAG_FULLSCREEN is 1024, so the
        // masked value is either 0 or 1024.
        return !(context instanceof Activity)
                || (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 1024;
    }

    public static boolean isCountryMatch(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // API 24 and later take the first entry of the locale list; older versions read the single
        // locale field.
        Locale locale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static int getUsableWidth(Context context, boolean forActivity) {
        // The returned array holds width at index 0 and height at index 1.
        int[] realSize = getRealScreenSize(context);
        int width = realSize[0];
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Non-Activity callers in landscape on the marked brand below API 26 lose twice the inset
        // size; Activity callers in landscape on variant B with the secure setting non-zero lose
        // the second entry of ActivityUtil's bar size; every other case returns the full real
        // width.
        if (!forActivity) {
            if (isLandscape && RomDetector.hasBrandMarker() && Build.VERSION.SDK_INT < 26) {
                width -= NavBarUtil.getInsetSize(context) * 2;
            }
        } else if (isLandscape && RomDetector.isBrandVariantB() && !isSecureSettingOff(context)) {
            width -= ActivityUtil.getBarSize(context)[1];
        }
        return width;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Treats a non-null active network info as connected.
        return cm.getActiveNetworkInfo() != null;
    }

    public static int getUsableHeightActivity(Activity activity) {
        return getUsableHeight(activity, ActivityUtil.getModeFlag(activity));
    }

    public static int spToPx(Context context, int sp) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: scaledDensity
        // 2.75 and 10 sp give 27.5 + 0.5 = 28.
        return (int) (getScaledDensity(context) * sp + 0.5);
    }

    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), keyD, 0) == 0;
    }

    public static int pxToDp(float px) {
        // Same rounding in the other direction: 28 px at density 2.75 gives about 10.18 + 0.5,
        // truncated to 10.
        return (int) (px / density + 0.5F);
    }

    public static int getNavigationBarHeight(Context context) {
        // Devices with a permanent menu key or a back key are treated as having no soft navigation
        // bar and report 0.
        if (!isSoftNavigationNeeded(context)) return 0;
        int barDimension = getBarDimension(context);
        // A non-negative resource dimension wins; -1 signals that the resource was not found.
        if (barDimension >= 0) return barDimension;
        // Falls back to the gap between the full display height and the metrics-based height, e.g.
        // 2400 real minus 2260 reported gives 140.
        return getRealScreenSize(context)[1] - getRealScreenHeight(context);
    }

    public static int dpToPx(int dp) {
        return (int) (dp * density + 0.5F);
    }

    public static int pxToSp(Context context, int px) {
        return (int) (px / getScaledDensity(context) + 0.5);
    }

    public static boolean isSecureSettingOn(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), keyB, 0) != 0;
    }

    public static boolean hasFullscreenFlag(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 1024;
    }

    public static boolean hasNavigationBarCompat(Context context) {
        // Any reflection failure makes getReflectiveFlag false, so this returns false; otherwise
        // brand variant A is decided by the secure setting and all other devices by the reflective
        // flag alone.
        if (!getReflectiveFlag()) return false;
        if (RomDetector.isBrandVariantA()) {
            return isSecureSettingOn(context);
        }
        return true;
    }

    public static boolean hasHardwareMenuKey(Context context) {
        // Below API 11 a menu key is assumed, API 11 to 13 assume none, and API 14 and later ask
        // ViewConfiguration.
        if (Build.VERSION.SDK_INT < 11) return true;
        return Build.VERSION.SDK_INT < 14 ? false : ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static final boolean hasAnySystemFeature(Context context) {
        // Not synchronized; concurrent first calls may both query the package manager, but they
        // store the same result.
        if (cachedSystemFeature == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[] {}, new byte[] {}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // True when the device declares either of the two system features.
            cachedSystemFeature = hasFirstFeature || hasSecondFeature;
        }
        return cachedSystemFeature;
    }

    public static boolean checkExternalStorageState() {
        // The decoded constant is the receiver of equals, so a null storage state gives false
        // rather than an exception.
        return StringDecoder.decode(new byte[] {}, new byte[] {}).equals(Environment.getExternalStorageState());
    }

    public static boolean isGlobalSettingOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), keyE, 0) != 0;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    private static boolean getReflectiveFlag() {
        // Stays false unless both reflective calls succeed and return a Boolean.
        boolean result = false;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Method getter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            getter.setAccessible(true);
            // Invokes a static no-argument method, then a no-argument method on the object it
            // returns; any exception, including a null instance, is printed and false is kept.
            Object instance = getter.invoke((Object) null);
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            flagMethod.setAccessible(true);
            result = (Boolean) flagMethod.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize attribute and converts its complex dimension to
        // pixels; a theme without the attribute gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize,
                tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources()
                    .getDisplayMetrics());
        }
        return 0;
    }

    private static int getBarDimension(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // getIdentifier returns 0 when no resource matches, which becomes -1 here so callers can
        // tell a missing resource from a zero height.
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return -1;
    }

    public static int dpToPxWithContext(Context context, int dp) {
        // Uses the context's density, unlike dpToPx, which uses the system density captured at
        // class load.
        return (int) (getDensity(context) * dp + 0.5);
    }

    public static boolean isSoftNavigationNeeded(Context context) {
        // Soft navigation is needed only when the device has neither a permanent menu key nor a
        // back key.
        boolean hasMenu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBack = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenu && !hasBack;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which falls
            // through to false.
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed
        }
        return false;
    }

    public static int getViewUsableWidth(View view) {
        // ActivityUtil decides from the view whether the Activity branch of getUsableWidth
        // applies.
        return getUsableWidth(view.getContext(), ActivityUtil.getViewModeFlag(view));
    }

    public static int[] getRealScreenSize(Context context) {
        return getScreenSizeCompat(context);
    }

    public static int getUsableWidthActivity(Activity activity) {
        return getUsableWidth(activity, ActivityUtil.getModeFlag(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getSystemDimensionCompat(Context context) {
        // Matching manufacturers read the dimension from a named resource; others reflectively
        // instantiate a class and read a public field holding a resource id, and any failure or
        // non-positive id returns 0.
        if (RomDetector.isManufacturerMatch()) {
            int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (identifier > 0) {
                return context.getResources().getDimensionPixelSize(identifier);
            }
        } else {
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[] {}, new byte[] {}));
                // The field value is parsed from its string form, so it must print as a plain
                // integer or parseInt throws into the catch.
                int val = Integer.parseInt(field.get(obj).toString());
                if (val > 0) {
                    return context.getResources().getDimensionPixelSize(val);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private static int[] getScreenSizeCompat(Context context) {
        int[] size = new int[2];
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[] {}, new byte[] {}));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // These metrics values are the result if both later steps fail.
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            // Reflective no-argument getters override the baseline; if the second one throws,
            // width may already be updated while height keeps the metrics value.
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {})).invoke(display);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {})).invoke(display);
        } catch (Exception e) {
            // keep the display metrics values
        }
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point realSize = new Point();
                // getRealSize fills realSize, but width and height are copied only if the
                // following reflective call also succeeds.
                display.getRealSize(realSize);
                Display.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), Point.class).invoke(display, realSize);
                width = realSize.x;
                height = realSize.y;
            } catch (Exception e) {
                // keep the previous values
            }
        }
        size[0] = width;
        size[1] = height;
        return size;
    }

    public static void setFullscreen(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds and FLAG_FULLSCREEN
        // hides the status bar; clearFullscreen removes the same two flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static void clearFullscreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private static int getUsableHeight(Context context, boolean forActivity) {
        int height = getRealScreenSize(context)[1];
        // Only the non-Activity branch adjusts height, mirroring the non-Activity width rule but
        // in portrait; Activity callers always get the full real height.
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (!forActivity) {
            if (isPortrait && RomDetector.hasBrandMarker() && Build.VERSION.SDK_INT < 26) {
                height -= NavBarUtil.getInsetSize(context) * 2;
            }
        }
        return height;
    }

    public static int pxToDpWithContext(Context context, int px) {
        // Rounds to nearest for non-negative input, like pxToDp but with the context's density.
        return (int) (px / getDensity(context) + 0.5);
    }

    public static String getLocaleTag(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
        // Joins the language code, a separator string and the country code of the primary locale.
        return locale.getLanguage() + StringDecoder.decode(new byte[] {}, new byte[] {}) + locale.getCountry();
    }

    public static int getViewUsableHeight(View view) {
        return getUsableHeight(view.getContext(), ActivityUtil.getViewModeFlag(view));
    }

}
