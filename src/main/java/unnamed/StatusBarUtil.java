/*
 * Sets an Activity's status bar color and its light-status-bar appearance. It prefers Activity
 * methods found once by reflection and falls back to window-level flags. A static initializer
 * resolves two Activity methods, a LayoutParams field and a View flag constant. Any lookup that
 * fails leaves its holder null or zero, and the methods below test for that before use.
 * setStatusBarColor derives a dark or light choice from luminance when the color method is absent,
 * then routes through applyStatusBarMode and the window helpers.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {
    private static Method setStatusBarColorMethod;
    private static Method darkIconMethod;
    private static Field extraFlagsField;
    private static int lightStatusBarFlag;

    static {
        // Each lookup sits in its own try, so one missing member does not stop the others from
        // being resolved.
        try {
            setStatusBarColorMethod= Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            darkIconMethod= Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Boolean.TYPE});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            extraFlagsField= WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // getInt(null) reads a static field. If this fails the flag stays 0, which turns
            // setSystemUiLightFlag into a no-op because OR and AND-NOT with 0 leave the visibility
            // unchanged.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setLightStatusBar(Activity activity, boolean dark) {
        applyStatusBarMode(activity, dark, true);
    }

    public static boolean isLuminanceBelow(int color, int threshold) {
        return luminance(color) < threshold;
    }

    private static void applyStatusBarMode(Activity activity, boolean dark, boolean fallbackToWindow) {
        // When the Activity method exists it alone decides the outcome. The method returns after
        // invoking it even if the call throws, so the window fallback runs only when the method
        // was not found.
        if (darkIconMethod != null) {
            try {
                darkIconMethod.invoke(activity, new Object[]{Boolean.valueOf(dark)});
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return;
            }
        }
        if (fallbackToWindow) {
            setWindowLightStatus(activity.getWindow(), dark);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (setStatusBarColorMethod != null) {
            try {
                setStatusBarColorMethod.invoke(activity, new Object[]{Integer.valueOf(color)});
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return;
            }
        }
        // Example: 0x202020 has luminance 32, which is below 50, so dark is true. 0x336699 gives
        // 92, so dark is false.
        boolean dark = isLuminanceBelow(color, 50);
        if (extraFlagsField != null) {
            // Passing dark as fallbackToWindow means the window-flag fallback is applied only for
            // dark colors. For light colors with no Activity method, the appearance is left as it
            // is.
            applyStatusBarMode(activity, dark, dark);
            // Writes the color value itself into the extra-flags field and, on API 23 and above,
            // sets the light flag on the decor view.
            applyWindowStatusBar(activity.getWindow(), color);
            return;
        }
        setLightStatusBar(activity, dark);
    }

    public static void setWindowLightStatus(Window window, boolean dark) {
        // Below API 23 the bit is toggled in the layout params' flag word through updateFlagBits,
        // using a field named by the decoded string.
        if (Build.VERSION.SDK_INT < 23) {
            updateFlagBits(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            setSystemUiLightFlag(decorView, dark);
            // Resets the extra-flags field to 0 once the system-UI flag has been set.
            setWindowExtraFlags(window, 0);
        }
    }

    private static void setWindowExtraFlags(Window window, int flag) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (extraFlagsField != null) {
            try {
                // Writes the field and calls setAttributes only when the value differs, so
                // repeated calls with the same value do not re-apply the window attributes.
                if (extraFlagsField.getInt(params) != flag) {
                    extraFlagsField.set(params, Integer.valueOf(flag));
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyWindowStatusBar(Window window, int color) {
        try {
            setWindowExtraFlags(window, color);
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean updateFlagBits(WindowManager.LayoutParams params, String tag, boolean enable) {
        try {
            // The tag names a declared field whose int value is the bit mask to toggle. Both
            // fields are opened with setAccessible before they are read.
            Field bitField = params.getClass().getDeclaredField(tag);
            bitField.setAccessible(true);
            int flag = bitField.getInt(params);
            Field flagsField = params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagsField.setAccessible(true);
            int allFlags = flagsField.getInt(params);
            int newFlags;
            if (enable) {
                newFlags = allFlags | flag;
            } else {
                // flag ^ -1 is the bitwise complement, so this clears exactly the mask bits. For
                // example, flags 0b1011 with mask 0b0010 become 0b1001.
                newFlags = allFlags & (flag ^ -1);
            }
            // Returns true only when the flag word actually changed. Every lookup or access
            // failure, including any Throwable, yields false.
            if (allFlags != newFlags) {
                flagsField.setInt(params, newFlags);
                return true;
            }
            return false;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void setSystemUiLightFlag(View decorView, boolean dark) {
        int vis = decorView.getSystemUiVisibility();
        // Sets or clears only the light flag's bits, using the same complement trick, and calls
        // setSystemUiVisibility only when the result differs.
        int newVis = dark ? vis | lightStatusBarFlag : vis & (lightStatusBarFlag ^ -1);
        if (newVis != vis) {
            decorView.setSystemUiVisibility(newVis);
        }
    }

    // Approximate perceived brightness (0-255) from weighted RGB components.
    public static int luminance(int color) {
        // The weights 38, 75 and 15 sum to 128, so the shift by 7 divides by 128 and pure white
        // maps to 255. Bits above 24 are masked off. Example: 0x336699 gives (51*38 + 102*75 +
        // 153*15) >> 7 = 11883 >> 7 = 92.
        return (((((color & 16711680) >> 16) * 38) + (((65280 & color) >> 8) * 75)) + ((color & 255) * 15)) >> 7;
    }
}
