/*
 * Keeps a process-wide map of string facts about the loaded ad, with one fixed key per setter, so
 * a later value for the same key replaces the earlier one. Every setter goes through put(), which
 * deletes the key on null, because ConcurrentHashMap rejects null values. A caller can therefore
 * clear a fact by passing null. Because the map is concurrent, setters may be called from several
 * threads without extra locking.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the ad loaders last learned of the ad they loaded (app, advertiser, price, bid), kept for inspection. */
public final class AdInfoHelper {
    /**
     * Static, so the values outlive any single loader and last for the whole process.
     */
    private static final Map<String, String> INFO = new ConcurrentHashMap<>();

    private AdInfoHelper() {
    }

    /**
     * Example: setPrice("1.5") stores price; a later setPrice(null) removes that entry instead of
     * throwing NullPointerException.
     */
    private static void put(String key, String value) {
        if (value == null) {
            INFO.remove(key);
        } else {
            INFO.put(key, value);
        }
    }

    /**
     * Each setter uses its own fixed key string, so no two setters write the same entry.
     */
    public static void setBidRecord(String bidRecord) {
        put("bidRecord", bidRecord);
    }

    public static void setFirstField(String firstField) {
        put("firstField", firstField);
    }

    public static void setSecondField(String secondField) {
        put("secondField", secondField);
    }

    public static void setThirdField(String thirdField) {
        put("thirdField", thirdField);
    }

    public static void setFourthField(String fourthField) {
        put("fourthField", fourthField);
    }

    public static void setFifthField(String fifthField) {
        put("fifthField", fifthField);
    }

    public static void setAppName(String appName) {
        put("appName", appName);
    }

    public static void setCorporationName(String corporationName) {
        put("corporationName", corporationName);
    }

    public static void setPackageName(String packageName) {
        put("packageName", packageName);
    }

    public static void setDescription(String description) {
        put("description", description);
    }

    public static void setPrice(String price) {
        put("price", price);
    }

    public static void setUserId(String userId) {
        put("userId", userId);
    }

    public static void setUserName(String userName) {
        put("userName", userName);
    }

    public static void setNativeAdClassName(String nativeAdClassName) {
        put("nativeAdClassName", nativeAdClassName);
    }

    public static void setAppId(String appId) {
        put("appId", appId);
    }

    public static void setAppVersion(String appVersion) {
        put("appVersion", appVersion);
    }

    public static void setAppChannel(String appChannel) {
        put("appChannel", appChannel);
    }

    public static void setDeviceId(String deviceId) {
        put("deviceId", deviceId);
    }
}
