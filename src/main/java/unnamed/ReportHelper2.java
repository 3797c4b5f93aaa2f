/*
 * Static helpers for building and sending analytics payloads: JSON copying and case-insensitive
 * merging, two integer selectors keyed on a tab mode, a normalized device manufacturer string, and
 * two reports that gather app identifiers, name, version code and SDK level. The reports hand
 * their JSON to the EventReporter8 singleton, using sendData for the app info report and saveData
 * for the others. JSON errors are swallowed or only printed, so callers get no failure signal.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportHelper2 {
    /**
     * Shallow copy: each source key is put into the target, overwriting any existing value under
     * the same key; an exception stops the copy partway and is ignored.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973265L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns fallback when modeTab is 0 or 2, otherwise defaultMode; for example (0, 5, 9) gives
     * 9 and (1, 5, 9) gives 5.
     */
    public static int selectIfZeroOrTwo(int modeTab, int defaultMode, int fallback) {
        long startTime = System.currentTimeMillis();
        if (modeTab == 0 || modeTab == 2) {
            defaultMode = fallback;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultMode;
    }

    /**
     * Like copyJson, but first removes a target key differing from the source key only in case;
     * for example target {"Name":1} merged with source {"name":2} becomes {"name":2}. A null
     * source throws inside the try and is silently ignored.
     */
    public static void mergeIgnoreCase(JSONObject source, JSONObject target) {
        long startTime = System.currentTimeMillis();
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Drop a target key that equals the source key ignoring case before copying
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    // Empty source keys skip the removal step but are still copied below.
                    if (!TextUtils.isEmpty(key) &&
                            key.toLowerCase().equals(targetKey.toLowerCase())) {
                        target.remove(targetKey);
                        // Only the first case-insensitive match is removed, and breaking here
                        // avoids advancing the iterator after the target's key set has changed.
                        break;
                    }
                }
                target.put(key, source.get(key));
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A JSONException from any put aborts before sendData, so either the full payload is sent or
     * nothing is.
     */
    public static void reportAppInfo() {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getSecondaryIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            EventReporter8.getInstance().sendData(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirror of selectIfZeroOrTwo: returns fallback unless modeTab is 0 or 2; for example (1, 4,
     * 7) gives 7 and (2, 4, 7) gives 4.
     */
    public static int selectIfNotZeroOrTwo(int modeTab, int winId, int fallback) {
        long startTime = System.currentTimeMillis();
        if (modeTab != 0 && modeTab != 2) {
            winId = fallback;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return winId;
    }

    public static void sendReport(JSONObject data) {
        long startTime = System.currentTimeMillis();
        EventReporter8.getInstance().saveData(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null Build.MANUFACTURER becomes a fixed default string; otherwise the value is trimmed
     * and, if it matches one of three names ignoring case, replaced by that name's mapped value.
     */
    public static String getManufacturer() {
        long startTime = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            manufacturer = manufacturer.trim();
        }
        // Replace known manufacturer names with their mapped values
        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equalsIgnoreCase(manufacturer)) {
                    manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return manufacturer;
    }

    /**
     * Each identifier is stored under two separate keys; unlike reportAppInfo, the object is saved
     * even when a put fails, so a partially filled payload can be stored.
     */
    public static void reportVersionInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getSecondaryIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getSecondaryIdentifier());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter8.getInstance().saveData(json);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973265L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
