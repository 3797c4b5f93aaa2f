/*
 * Static helpers that read device, network, locale, screen and clipboard details from Android
 * system services, and classify the device through RomDetector checks. Service names, permissions,
 * formats and reflection targets come from StringDecoder at each call. Two results are memoised in
 * static fields: the IMEI and the status bar height are filled on the first successful read and
 * then returned without querying again. Many lookups catch failures and fall back to an empty
 * string, a locale-derived value, null, false or a sentinel instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo {

    /**
     * Null until a permitted read succeeds; a null result from getDeviceId also leaves it null, so
     * later calls query again.
     */
    private static String cachedImei;
    /**
     * The value -1 means not yet resolved, and it stays -1 if the reflective lookup fails.
     */
    private static int cachedStatusBarHeight = -1;
    private static String cachedText = "";
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;

    /**
     * Returns the decoded default when context is null, or when the lookup or getSimOperator
     * throws, for example when the service comes back null and is dereferenced.
     */
    public static String getSimOperator2(Context context) {
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context == null) {
            return simOperator;
        }
        String str = simOperator;
        try {
            return ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
        } catch (Throwable th) {
            return str;
        }
    }

    /**
     * Reads the device id only below API 29 and only when AppPrefs reports no stored key;
     * otherwise it returns an empty string without touching the cache. The check compares against
     * 0, PackageManager.PERMISSION_GRANTED, so a denied permission returns the cached value, which
     * is null on a first call.
     */
    public static String getImei(Context context) {
        if (Build.VERSION.SDK_INT < 29 && !AppPrefs.getInstance().isStoredKeyPresent()) {
            if (cachedImei != null) {
                return cachedImei;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                cachedImei = telephonyManager.getDeviceId();
            }
            return cachedImei;
        }
        return "";
    }

    public static void fitViewToStatusBar(Context context, View view) {
        // Applies only on API 19 and above; on older versions the view is left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is computed before the null check, so the reflective lookup and its cache
            // run even when the view has no layout params.
            int statusBarHeight = getStatusBarHeight(context);

            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context returns false, and the service lookup goes through the application
        // context. Only NoSuchFieldError is caught here, so other exceptions from the lookup reach
        // the caller.
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Combines the default locale's language with the SIM country when one is available, and
     * otherwise with the locale's own country, both lower-cased before formatting.
     */
    public static String getLocaleCode(Context context) {
        Locale locale = Locale.getDefault();
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                str = telephonyManager.getSimCountryIso();
                if (str != null && !str.equals("")) {
                    str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), str.toLowerCase()});
                }
            }
        } catch (Throwable th) {
        }
        // Reached with a null or empty str when the telephony lookup threw, had no service or
        // returned no SIM country; a device without a SIM, for instance, takes both parts from
        // Locale.getDefault().
        if (str == null || str.equals("")) {
            str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }
        return str == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : str;
    }

    public static String getTimeZoneName() {
        // Gives the short-style name (style 0 is TimeZone.SHORT) of the standard-time variant,
        // since daylight is passed as false.
        return TimeZone.getDefault().getDisplayName(false, 0);
    }

    public static int getStatusBarHeight(Context context) {
        // Every call after a successful lookup returns the cached height directly.
        int i = cachedStatusBarHeight;
        if (i != -1) {
            return i;
        }
        try {
            // Reflectively instantiates a class named by the decoded string and reads a field
            // whose value is parsed as an integer resource id, then converted to pixels with this
            // context's resources. Any failure, including a non-numeric field value, is printed
            // and leaves the cache at -1, so the next call retries.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object newInstance = cls.newInstance();
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(newInstance).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedStatusBarHeight;
    }

    public static String getDeviceId(Context context) {
        // Delegates entirely to DeviceInfo2.getAndroidId and passes the context through unchanged.
        return DeviceInfo2.getAndroidId(context);
    }

    public static String getChannelId(Context context) {
        // Ignores the context and reads from the statistic service obtained through
        // ComponentManager's shared instance.
        return ComponentManager.Companion.getInstance().getStatisticService().getChannelId();
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getNetworkType(Context context) {
        // Stays empty if the lookup throws, and an absent active network returns empty early.
        String str = "";
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "";
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; any other type
            // gets a separate label.
            if (activeNetworkInfo.getType() == 1) {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetworkInfo.getType() == 0) {
                switch (activeNetworkInfo.getSubtype()) {
                    // Subtypes 1, 2, 4, 7 and 11 are the TelephonyManager GPRS, EDGE, CDMA, 1xRTT
                    // and iDEN constants, and they share one label.
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Subtypes 3, 5, 6, 8, 9 and 10 are UMTS, EVDO_0, EVDO_A, HSDPA, HSUPA and
                    // HSPA, and they share a second label.
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    // Every other mobile subtype, including LTE (13) and unknown (0), gets the
                    // default label.
                    default:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String getSimCountry(Context context) {
        String str = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // A null SIM country throws on toLowerCase; the Throwable catch then leaves str
                // null and the locale country is used instead.
                str = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable th) {
        }
        // Returns only a lower-cased country, and an empty SIM country also falls back to the
        // default locale's country.
        return (str == null || str.equals("")) ? Locale.getDefault().getCountry().toLowerCase() : str;
    }

    public static int getNavigationBarHeight(Context context) {
        int i = 0;
        // getIdentifier returns 0 when no resource matches the decoded name, type and package, and
        // in that case the height stays 0.
        if (context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            int identifier = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            i = context.getResources().getDimensionPixelSize(identifier);
        }
        return i;
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        // Checks only on API 23 and above, where runtime permissions exist, and requests only when
        // the decoded permission is not granted (a result other than 0).
        if (activity != null && Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            ActivityCompat.requestPermissions(activity, new String[]{}, 0);
        }
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Concatenates the pixel width, a decoded separator and the pixel height, so the result
        // reads as width then height, for example 1080, separator, 2340.
        return displayMetrics.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayMetrics.heightPixels;
    }

    private static String getSystemProperty(String str, String str2) {
        try {
            // Reflectively calls a static two-string method named by the decoded strings, passing
            // the key and default; any reflection or invocation failure returns the default str2.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (String) cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class}).invoke(cls, new Object[]{str, str2});
        } catch (Exception e) {
            return str2;
        }
    }

    public static CharSequence getClipboardText(Context context) {
        CharSequence text;
        try {
            // Returns null if the service lookup or getText throws.
            text = ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getText();
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        // Uses Display.getWidth on the default display; nothing is caught, so a failing service
        // lookup throws to the caller.
        return ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getWidth();
    }

    /**
     * Overwrites the clipboard with str, and since nothing is caught, failures reach the caller.
     */
    public static void setClipboardText(Context context, String str) {
        ((ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setText(str);
    }

    public static boolean isWifiConnected(Context context) {
        // True only when an active network exists, is connected and has type 1
        // (ConnectivityManager.TYPE_WIFI); unlike isNetworkConnected, this uses the given context
        // directly and catches any Exception.
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    public static int getNetworkTier() {
        // Order matters here: a device matching both the manufacturer check and brand variant B
        // gets 2 because the manufacturer check runs first, and a device with no match gets 1.
        if (RomDetector.isManufacturerMatch()) {
            return 2;
        }
        if (RomDetector.isBrandVariantB()) {
            return 3;
        }
        return 1;
    }

    public static boolean isRestrictedEnvironment() {
        // True if any of the seven RomDetector checks matches, and evaluation stops at the first
        // one that is true.
        return RomDetector.isBrandMatch() || RomDetector.isBrandVariantA() || RomDetector.isSpecialDevice() || RomDetector.isBrandVariantB() || RomDetector.isModelMatchA() || RomDetector.isModelMatchB() || RomDetector.isManufacturerMatch();
    }
}
