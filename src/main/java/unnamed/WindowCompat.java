/*
 * Static window helpers for display cutouts and an API 26–27 workaround. setupNotchScreen sets
 * short-edge cutout mode on API 28 and above, then runs applyOreoWindowFix. That fix acts only
 * when the device brand and a reflected String lookup both match decoded values. It then
 * reflectively calls a Window method with FLAG_LAYOUT_NO_LIMITS | FLAG_LAYOUT_IN_SCREEN. Notch
 * height is computed by ActivityUtil once and cached in a static field.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 窗口兼容助手
 */
public class WindowCompat {
	public static final int UI_FLAG_FULLSCREEN_LAYOUT = 0x00000400;
	public static final int UI_FLAG_HIDE_NAVIGATION_LAYOUT = 0x00000200;
	public static final int UI_FLAG_STABLE_LAYOUT = 0x00000100;

	/**
	 * -1 means not yet computed. If ActivityUtil itself returns -1, the next call computes it
	 * again.
	 */
	private static int cachedNotchHeight = -1;

	public static void applyCompatWindow(Window window) {
		applyOreoWindowFix(window);
	}

	/**
	 * 允许刘海屏使用耳朵区域
	 */
	public static void enableShortEdgeCutout(Activity activity) {
		enableShortEdgeCutoutOnWindow(activity.getWindow());
	}

	/**
	 * Reflectively calls a static (String, String) lookup; returns the default value on failure.
	 */
	private static String invokeStringLookup(String key, String defaultValue) {
		// Starts from the default, so a missing class or method, an invoke failure, or a
		// non-String result ends in the catch and returns defaultValue.
		String value = defaultValue;
		try {
			Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Method method = c.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
			// The Class object is passed as the receiver, which invoke ignores for a static
			// method.
			value = (String) (method.invoke(c, key, defaultValue));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	/**
	 * @param window 需要设置的窗口
	 */
	public static void applyOreoWindowFix(Window window) {
		int currentApiVersion = android.os.Build.VERSION.SDK_INT;
		// Runs only on API 26 or 27; every other version returns without change.
		if (currentApiVersion == Build.VERSION_CODES.O || currentApiVersion == Build.VERSION_CODES.O_MR1) {
			// Both must hold. The brand comparison is exact and case-sensitive.
			if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
					invokeStringLookup(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				try {
					Method method = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
					// The two layout flags are OR-ed into one int for the reflected int-parameter
					// method. Any reflection error is printed and the window is left as is.
					method.invoke(window, (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * @see #applyOreoWindowFix(Window)
	 */
	public static void applyCompatWindowFlags(Activity activity) {
		applyOreoWindowFix(activity.getWindow());
	}

	public static int getNotchHeight(Activity activity) {
		// A null activity returns 0 without reading or filling the cache.
		if (activity == null) {
			return 0;
		}
		if (cachedNotchHeight == -1) {
			// Computed from the first non-null activity and reused for the rest of the process,
			// even for other activities.
			cachedNotchHeight = ActivityUtil.computeNotchHeight(activity);
		}

		return cachedNotchHeight;
	}

	/**
	 * 允许刘海屏使用耳朵区域
	 */
	public static void enableShortEdgeCutoutOnWindow(Window window) {
		// layoutInDisplayCutoutMode exists from API 28. Below that, the method does nothing.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			// Writing the attributes back through setAttributes makes the window apply the new
			// cutout mode.
			window.setAttributes(attributes);
		}
	}

	public static boolean hasNotch(Activity activity) {
		return ActivityUtil.hasNotchScreen(activity);
	}

	public static void setupNotchScreen(Activity activity) {
		// The two steps cover separate API ranges, 28 and up versus 26–27, so on any device at
		// most one of them changes the window.
		enableShortEdgeCutout(activity);
		applyCompatWindowFlags(activity);
	}

}
