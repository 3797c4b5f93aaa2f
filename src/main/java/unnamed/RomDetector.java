/*
 * Answers device and ROM checks from Build fields and two system properties read once when the
 * class loads. The static initializer fills romNameProp and romVersionProp, lower-cased, from a
 * properties file under the system root before API 26, or else through a reflective property
 * getter. The match methods then compare those fields, or Build.BRAND, MODEL, MANUFACTURER and
 * BOARD, against decoded markers. Both version checks parse the version property and count only
 * when isSpecialDevice holds, while the overlay and screen checks take a Context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {
    private static final String sysPropKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sysPropKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sysPropKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Matched as a substring of the lower-cased version property by hasVersionMarker.
     */
    private static final String versionMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * modelMarkerA is used by isModelMatchB and modelMarkerB by isModelMatchA.
     */
    private static final String modelMarkerA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarkerB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarker = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * As written the list holds no entries, so isBoardInList finds no match and isSpecialDevice
     * reduces to hasVersionMarker.
     */
    private static final String[] boardList = {};
    /**
     * Cache pair for isLargeScreenCached; once screenCheckDone is set, the first answer is
     * returned for every later call.
     */
    private static boolean screenCheckDone = false;
    private static boolean screenLargeResult = false;

    /**
     * Lower-cased once at class load; contains is case-sensitive, so a brand marker with
     * upper-case letters could never match.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();
    /**
     * Set only by the static initializer; null when the key is absent or reading fails,
     * lower-cased otherwise.
     */
    private static String romNameProp;
    private static String romVersionProp;

    public static boolean isRomNameMatchA() {
        // equals is called on the decoded string, so a null romNameProp gives false rather than
        // throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean hasRomName() {
        // True for any non-empty name, whatever its value.
        return !TextUtils.isEmpty(romNameProp);
    }

    public static boolean isManufacturerMatch() {
        // Exact equality on the lower-cased manufacturer, not a substring test.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandMatch() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomNameMatchB() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean isOverlayPermitted(Context context) {
        // From API 19 only the app-op check decides; the flag test below runs only on older
        // releases.
        if (Build.VERSION.SDK_INT >= 19) {
            // 24 is the app-op code checked through AppOpsManager
            return checkAppOp(context, 24);
        }

        try {
            final int mask = 134217728;
            // 134217728 equals 0x8000000 (bit 27), so this is true exactly when that bit of
            // ApplicationInfo.flags is set.
            final boolean enabled = (context.getApplicationInfo().flags & 0x8000000) == mask;
            return enabled;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public static boolean isModelMatchA() {
        // Null-safe: a missing model gives false instead of throwing.
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarkerB);
    }

    public static boolean isRomNameMatchC() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            // The cast requires the named service to be an AppOpsManager; a null service makes
            // getClass throw outside the try.
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // Reflective call to the op check taking (op, uid, package)
                Method method = manager.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                // Outside an incoming binder call getCallingUid returns this process's own uid;
                // the boxed result is unboxed, and any reflection failure falls through to false.
                int result = (int) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                // Only MODE_ALLOWED counts; ignored, errored or default modes all yield false.
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public static boolean hasVersionMarker() {
        // Substring test on the lower-cased version; a null or empty version gives false.
        return !TextUtils.isEmpty(romVersionProp) && romVersionProp.contains(versionMarker);
    }

    public static boolean isRomNameMatchD() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean hasBrandMarker() {
        return brandLower.contains(brandMarker);
    }

    public static boolean isModelMatchB() {
        return Build.MODEL != null && Build.MODEL.toLowerCase().contains(modelMarkerA);
    }

    public static boolean isRomNameMatchE() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romNameProp);
    }

    public static boolean isBrandVariantA() {
        final String brand = brandLower;
        // True if the brand contains either of the two decoded markers.
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBrandVariantB() {
        final String brand = brandLower;
        return brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isSpecialDevice() {
        // Gate for both version checks: a whitelisted board or the version marker.
        return isBoardInList(boardList) || hasVersionMarker();
    }

    public static boolean isLegacyRomVersion() {
        // Starts true, so on a special device a missing version, a failed pattern match or a split
        // that does not yield exactly three parts still reports true.
        boolean match = true;
        if (romVersionProp != null && !romVersionProp.equals("")) {
            Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher m = p.matcher(romVersionProp);
            if (m.find()) {
                String s = m.group();
                if (s != null && !s.equals("")) {
                    String[] vs = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (vs.length == 3) {
                        // true for versions at or above 5.2.4
                        int major = Integer.parseInt(vs[0]);
                        if (major != 5) {
                            match = major > 5;
                        } else {
                            int minor = Integer.parseInt(vs[1]);
                            // Traces: 5.2.4 gives minor 2, patch 4 >= 4, true; 5.2.3 false; 5.3.0
                            // true since minor != 2; 6.0.0 true; 4.9.9 false.
                            match = minor >= 2 && (minor != 2 || Integer.parseInt(vs[2]) >= 4);
                        }
                    }
                }
            }
        }
        // The parsed result only counts on special devices; every other device gets false.
        if (isSpecialDevice()) {
            return match;
        } else {
            return false;
        }
    }

    private static boolean isLargeScreen(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // Size bits are ordered, so LARGE and XLARGE pass while SMALL, NORMAL and UNDEFINED do
        // not.
        return (config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static boolean isBoardInList(final String whiteList[]) {
        final String board = Build.BOARD;
        if (board == null) {
            return false;
        }
        for (String region : whiteList) {
            // Exact, case-sensitive comparison with each entry.
            if (board.equals(region)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRomVersionBelow8() {
        // Starts false, so a missing or unmatched version reports false, unlike
        // isLegacyRomVersion.
        boolean match = false;
        int version[];
        if (romVersionProp != null && !romVersionProp.equals("")) {
            Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Matcher m = p.matcher(romVersionProp);
            if (m.find()) {
                String s = m.group();
                if (s != null && !s.equals("")) {
                    String[] vs = s.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (vs.length >= 1) {
                        version = new int[]{Integer.parseInt(vs[0])};
                        // Only the first part counts: a leading 7 gives true, 8 or 10 gives false;
                        // a non-numeric part throws.
                        match = version[0] < 8;
                    }
                }
            }
        }
        if (isSpecialDevice()) {
            return match;
        } else {
            return false;
        }
    }

    public static boolean isLargeScreenCached(Context context) {
        // The first Context decides for the life of the process; later configuration changes are
        // not re-checked.
        if (screenCheckDone) {
            return screenLargeResult;
        } else {
            screenLargeResult = isLargeScreen(context);
            screenCheckDone = true;
            return screenLargeResult;
        }
    }

    @Nullable
    private static String readRomProperty(Properties properties, Method systemGetProperty, String key) {
        String value = null;
        // The file's value wins; reflection is tried only for keys it lacks, and from API 26
        // reflection is the only source because the file is never loaded.
        value = properties.getProperty(key);
        if (value == null) {
            try {
                value = (String) systemGetProperty.invoke(null, key);
            } catch (Exception exx) {
            }
        }
        // Lower-cases found values so callers can compare against lower-case markers; null passes
        // through.
        return (value != null) ? value.toLowerCase() : value;
    }


    static {
        // Before API 26 properties are read from a file under the system root; missing keys fall back to reflection
        final Properties properties = new Properties();
        // A load failure is logged and leaves properties empty, so every key then goes through
        // reflection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            FileInputStream inputstream = null;
            try {
                inputstream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                properties.load(inputstream);
            } catch (Exception ex) {
                ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), ex, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } finally {
                // Runs even when opening failed, in which case inputstream is still null.
                ValueUtils.closeQuietly(inputstream);
            }
        }

        // If the class or method cannot be found, both fields stay null: every name match is false
        // and the version checks return their starting values.
        try {
            Class<?> systemPropertyClass = Class.forName(
                    StringDecoder.decode(new byte[]{84, 95, 82, 74, 95, 93, 82, 23, 86, 70, 31, 101, 65, 67, 64, 83, 84, 105, 71, 94, 70, 93, 66, 64, 95, 92, 74},
                            new byte[]{}));

            Method getProp = systemPropertyClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class);
            // The name is read first, then the version, each by the same file-then-reflection
            // lookup.
            romNameProp = readRomProperty(properties, getProp, StringDecoder.decode(new byte[]{71, 94, 24, 85, 89, 65, 95, 23, 76, 92, 31, 64, 93, 66, 71, 95, 86, 87, 27, 95, 87, 85, 85}, new byte[]{}));
            romVersionProp = readRomProperty(properties, getProp, StringDecoder.decode(new byte[]{71, 94, 24, 90, 69, 93, 90, 93, 23, 81, 88, 69, 72, 92, 85, 79, 23, 80, 81}, new byte[]{}));
        } catch (Exception ex) {
            ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), ex, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
