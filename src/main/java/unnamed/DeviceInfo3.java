/*
 * Collects device, app and user details into a JSONObject for outgoing requests, and builds
 * signature strings from an id, a token and the current time. buildDeviceInfo is the central
 * builder; the lite, full, encrypted and wrapped variants all pass through it, and when
 * setUseCache(true) has been called it hands off to buildDeviceJsonCached. The cached path keeps
 * one static JSONObject whose fixed fields are filled on the first call and whose per-call fields
 * are refreshed each time, all under the class lock. Several id helpers pick a value from
 * DebugSettings when the active or debug flag is set, and otherwise from AppStrings constants. The
 * helpers that read the device id and OAID return an empty string unless the AppPrefs flag is off.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo3 {

    /**
     * Read on every buildDeviceInfo call, so toggling it takes effect on the next build without
     * resetting the cached object.
     */
    private static boolean useCache = false;
    /**
     * Shared template for the cached path; it is created lazily and only touched inside the
     * synchronized buildDeviceJsonCached.
     */
    private static JSONObject cachedJson = null;
    /**
     * Holds the encoded device id so the mdid service encodes it only while this is empty;
     * clearCache resets it to "" so the next cached build encodes it again.
     */
    private static String cachedDeviceId;
    private static StringBuilder cacheBuilder;

    public static void setUseCache(boolean cache){
        useCache = cache;
    }

    public static JSONObject buildDeviceJsonLite(Context context) {
        return buildDeviceJsonFull(context, false);
    }

    public static JSONObject buildDeviceJsonFull(Context context, boolean oaid) {
        return buildDeviceInfo(context, oaid, true);
    }

    /**
     * Builds the lite object, which carries the encoded device id but not the raw one, then runs
     * one field through AESUtils.encrypt when that key is present. Any exception leaves the object
     * as built, so callers may get the unencrypted content.
     */
    public static JSONObject buildEncryptedDeviceJson(Context context) {
        JSONObject result = buildDeviceJsonLite(context);
        try {
            if (result.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                String content = result.optString(StringDecoder.decode(new byte[0], new byte[0]), "");
                String encrypted = AESUtils.encrypt(content);
                result.put(StringDecoder.decode(new byte[0], new byte[0]), encrypted);
                result.remove(StringDecoder.decode(new byte[0], new byte[0]));
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Wraps the config under a fixed envelope: a first int field that is always 0, a flag that is
     * 0 when encryption is enabled and 1 when it is not, and the config itself. If a put throws,
     * the bare config is returned instead of a partial envelope.
     */
    public static JsonWrapper wrapResultObj(JsonWrapper configModel, boolean enableEncrypt) {
        JsonWrapper result = new JsonWrapper();
        try {
            result.putInt(StringDecoder.decode(new byte[0], new byte[0]), 0);
            result.putInt(StringDecoder.decode(new byte[0], new byte[0]), enableEncrypt ? 0 : 1);
            result.putObject(StringDecoder.decode(new byte[0], new byte[0]), configModel);
        } catch (Exception e) {
            e.printStackTrace();
            return configModel;
        }
        return result;
    }

    /**
     * JSONObject counterpart of wrapResultObj with the same envelope; for example,
     * enableEncrypt=false stores 1 in the second field.
     */
    public static JSONObject wrapResult(JSONObject configModel, boolean enableEncrypt) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[0], new byte[0]), 0);
            result.put(StringDecoder.decode(new byte[0], new byte[0]), enableEncrypt ? 0 : 1);
            result.put(StringDecoder.decode(new byte[0], new byte[0]), configModel);
        } catch (Exception e) {
            e.printStackTrace();
            return configModel;
        }
        return result;
    }

    public static JSONObject buildWrappedDeviceJson(Context context) {
        return buildWrappedJson(context, true);
    }

    /**
     * The boolean reaches buildDeviceInfo as its deviceId argument, while the oaid argument is
     * always false, so the raw device id field is never added here; only the encoded id, and the
     * device id part of the sign, depend on the flag. A JSONException leaves the wrapper empty.
     */
    public static JSONObject buildWrappedJson(Context context, boolean oaid) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[0], new byte[0]), buildDeviceInfo(context, false, oaid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapper;
    }

    /**
     * The active flag is stored inverted: isActiveStatus=true appends 0 and false appends 1. The
     * string ends with the current time in milliseconds, so two calls rarely produce the same
     * value.
     */
    public static String buildSignString(String cityPinyin, String token, String deviceId, boolean isActiveStatus) {
        return cityPinyin + deviceId + token + StringDecoder.decode(new byte[0], new byte[0]) + (!isActiveStatus ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * Takes its leading id from getOrDefaultId using the debug flag rather than a caller-supplied
     * flag.
     */
    public static String buildSignWithId(int code, String token) {
        String country = getOrDefaultId(DebugFlags.isDebug());
        return country + token + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    /**
     * Common layout for the code-based signs: id, token, code, the inverted active flag, a literal
     * "0", then the timestamp, joined by decoded separators.
     */
    public static String buildSignCore(int code, String token, String deviceId, boolean isActiveStatus) {
        return deviceId + token + StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + (!isActiveStatus ? 1 : 0) + StringDecoder.decode(new byte[0], new byte[0]) + "0" + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
    }

    public static String buildBrandSign(int code, String token, boolean isActiveStatus) {
        String brand = resolveBrand(isActiveStatus);
        return buildSignCore(code, token, brand, isActiveStatus);
    }

    public static String buildDefaultSign(int code, String token, boolean isActiveStatus) {
        String country = getEmptyPrefix(isActiveStatus);
        return buildSignCore(code, token, country, isActiveStatus);
    }

    public static String buildSignWithCode(int code, String token, boolean active) {
        String deviceId = getOrDefaultId(active);
        return buildSignCore(code, token, deviceId, active);
    }

    /**
     * Arguments are forwarded by position into buildSignString's cityPinyin, token and deviceId
     * slots, so the looked-up id goes first, appToken second and baseToken third.
     */
    public static String buildSignFromId(String baseToken, String appToken, boolean isActiveStatus) {
        String deviceId = getOrDefaultId(isActiveStatus);
        return buildSignString(deviceId, baseToken, appToken, isActiveStatus);
    }

    /**
     * When active, a DebugSettings value equal to one decoded constant is first swapped for
     * another; any non-empty result is returned. An inactive flag, or an empty value after the
     * swap, falls through to AppStrings.BASE_URL.
     */
    public static String getSafeOaid(boolean active) {
        if (active) {
            String value = DebugSettings.getInstance().getValue();
            if (StringDecoder.decode(new byte[0], new byte[0]).equals(value)) {
                value = StringDecoder.decode(new byte[0], new byte[0]);
            }
            if (!value.isEmpty()) {
                return value;
            }
        }
        return AppStrings.BASE_URL;
    }

    /**
     * Returns the same decoded string whatever the flag.
     */
    public static String getEmptyPrefix(boolean active) {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static boolean isTestEnvironment() {
        return DebugFlags.isDebug();
    }

    /**
     * True only when getOrDefaultId, under the debug flag, returns exactly the decoded constant;
     * hasNoDeviceId and isDeviceIdMissing make the same comparison.
     */
    public static boolean hasDefaultId() {
        String value = getOrDefaultId(DebugFlags.isDebug());
        return value.equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Leaves null tokens, and tokens already holding the decoded marker, unchanged, so calling it
     * again does not append a second timestamp.
     */
    public static String appendTimestamp(String token) {
        if (token != null && !token.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
            token = token + StringDecoder.decode(new byte[0], new byte[0]) + System.currentTimeMillis();
        }
        return token;
    }

    /**
     * When active and the DebugSettings value is non-empty, three substring tests run in order and
     * the first match picks the result, so a value matching more than one test gets the earliest.
     * No match, an empty value, or an inactive flag gives AppStrings.DEFAULT_BRAND.
     */
    public static String resolveBrand(boolean active) {
        if (active) {
            String value = DebugSettings.getInstance().getValue();
            if (!value.isEmpty()) {
                if (value.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                }
                if (value.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                }
                if (value.contains(StringDecoder.decode(new byte[0], new byte[0]))) {
                    return StringDecoder.decode(new byte[0], new byte[0]);
                }
                return AppStrings.DEFAULT_BRAND;
            }
        }
        return AppStrings.DEFAULT_BRAND;
    }

    /**
     * Active: a non-empty DebugSettings value, else a decoded fallback. Inactive:
     * AppStrings.BASE_URL. The sign builders and hasDefaultId all route through here.
     */
    public static String getOrDefaultId(boolean active) {
        if (active) {
            String value = DebugSettings.getInstance().getValue();
            if (!value.isEmpty()) {
                return value;
            }
            return StringDecoder.decode(new byte[0], new byte[0]);
        }
        return AppStrings.BASE_URL;
    }

    public static String prependDefaultId(String tlid, boolean active) {
        String appKeyId = getOrDefaultId(active);
        return appKeyId + tlid;
    }

    /**
     * Returns "" whenever the AppPrefs flag is on. With it off, a debug build may return an
     * override stored in MediaStoreKeyValueStore, and otherwise the id from
     * DeviceInfo.getDeviceId.
     */
    public static String getDeviceId(Context context) {
        // Every later device-id use, including the sign and the encoded id field, inherits this
        // empty result when the flag is on.
        if (AppPrefs.getInstance().isFlagOff()) {
            if (DebugFlags.isDebug()) {
                String cached = MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(cached)) {
                    return cached;
                }
            }
            return DeviceInfo.getDeviceId(context);
        }
        return "";
    }

    public static String readCachedValue() {
        return MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[0], new byte[0]), null);
    }

    public static boolean hasNoDeviceId() {
        String value = getOrDefaultId(DebugFlags.isDebug());
        return value.equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean isDeviceIdMissing() {
        String value = getOrDefaultId(DebugFlags.isDebug());
        return value.equals(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Same gating as getDeviceId: "" when the AppPrefs flag is on, a stored override on debug
     * builds, and otherwise the OAID from the mdid service's info bean.
     */
    public static String getOaidValue(Context context) {
        if (AppPrefs.getInstance().isFlagOff()) {
            if (DebugFlags.isDebug()) {
                String cached = MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[0], new byte[0]), null);
                if (!TextUtils.isEmpty(cached)) {
                    return cached;
                }
            }

            MdidInfoBean oaidInfo = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
            return oaidInfo.getOaid();
        }
        return "";
    }

    public static void clearCache() {
        cachedDeviceId = "";
    }

    /**
     * Release builds use the constant from AppStrings; debug builds read a parsed int from
     * AppPrefs, so the code can be changed at runtime for testing.
     */
    public static int getConfigCode() {
        if (!DebugFlags.isDebug()) {
            return AppStrings.CONFIG_CODE;
        }
        return AppPrefs.getInstance().getParsedIntConfig();
    }

    public static String getAnonymousId() {
        return ComponentManager.Companion.getInstance().getUserService().getAnonymousId();
    }

    /**
     * oaid and deviceId together decide which id fields appear: the raw device id only when both
     * are true, and the encoded id and the id inside the sign whenever deviceId is true. A null
     * context yields an empty object.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean oaid, boolean deviceId) {
        if (useCache) {
            return buildDeviceJsonCached(context, oaid, deviceId);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject deviceInfo = new JSONObject();
        try {
            if (context != null) {
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getConfigCode());
                // The lite path passes oaid=false, so it skips this raw id field.
                if (oaid && deviceId) {
                    deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                }

                if (deviceId) {
                    // If encoding throws, the raw id is stored under the same key, so the field is
                    // still present with an unencoded value.
                    try {
                        deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getMdidService().encodeDeviceId(getDeviceId(context)));
                    } catch (Exception e) {
                        deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                    }
                }
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppHelper2.getVersionCode(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppHelper2.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelHelper.getChannel(context));
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getUserService().getUserId());
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                // Four fields are fixed at -1 on every call.
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), AppStrings.APP_KEY);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneName());
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneId());
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getScreenSize(context));
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getAnonymousId());
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getNetworkType(context));
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getCachedValue(context));
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                // The OAID field is added only when the bean and its OAID are non-null, and its
                // value comes from getOaidValue, which can still be "" or a debug override rather
                // than the bean's value.
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), getOaidValue(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfoBean.getCdid());
                    }
                }
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), DisplayInfo.getInstance().getScreenInfo(AppHelper.getApplication().getResources()));
                // One timestamp feeds both the JSON field and the sign, so a receiver can rebuild
                // the same MD5 input from the object.
                long timestamp = System.currentTimeMillis();
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);

                // MD5 input: decoded prefix, APP_KEY, separator, optional device id, separator,
                // timestamp, then two decoded segments; the hex digest is lowercased before
                // storing.
                StringBuilder raw = new StringBuilder();
                raw.append(StringDecoder.decode(new byte[0], new byte[0])).append(AppStrings.APP_KEY).append(StringDecoder.decode(new byte[0], new byte[0]));
                if (deviceId) {
                    raw.append(getDeviceId(context));
                }
                String sign = Md5Util.md5(raw.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(timestamp).append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(StringDecoder.decode(new byte[0], new byte[0])).toString()).toLowerCase();
                deviceInfo.put(StringDecoder.decode(new byte[0], new byte[0]), sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Elapsed build time in ms from the monotonic clock; for example, a start of 1000 and an
        // end of 1012 gives 12.
        long duration = SystemClock.elapsedRealtime() - startTime;
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        String costLog = StringDecoder.decode(new byte[0], new byte[0]) + duration;
        return deviceInfo;
    }

    // Static values are filled once; per-call values are refreshed and a copy is returned.
    public static synchronized JSONObject buildDeviceJsonCached(Context context, boolean oaid, boolean deviceId) {
        // Holds the class lock for the whole build, so concurrent callers cannot interleave their
        // remove and put steps on the shared object.
        long startTime = SystemClock.elapsedRealtime();
        try {
            if (context != null) {
                // Fields that do not change during a process run are written only on the first
                // call; later calls reuse them as they are.
                if (cachedJson == null) {
                    cachedJson = new JSONObject();
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getConfigCode());
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MODEL);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), AppHelper2.getVersionCode(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), AppHelper2.getVersionName(context, context.getPackageName()));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), ChannelHelper.getChannel(context));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.SDK_INT);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.VERSION.RELEASE);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), -1);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), AppStrings.APP_KEY);
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneName());
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo.getTimeZoneId());
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getScreenSize(context));
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), Build.MANUFACTURER);
                }

                // Removing before the conditional put stops a raw id from an earlier call with
                // both flags true from staying in the result when this call has them false.
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (oaid && deviceId) {
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getDeviceId(context));
                }

                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                if (deviceId) {
                    String deviceIdShort = getDeviceId(context);
                    // Encodes once and then reuses the value; an empty raw id leaves
                    // cachedDeviceId empty, so encoding is retried on later calls.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(deviceIdShort)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getMdidService().encodeDeviceId(deviceIdShort);
                    }

                    // If the put throws, the raw id is stored instead.
                    try {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), cachedDeviceId);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), deviceIdShort);
                    }
                }

                // User id and anonymous id are filled only while empty, so once set they stay for
                // the life of the cache.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), ComponentManager.Companion.getInstance().getUserService().getUserId());
                }

                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[0], new byte[0]), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getAnonymousId());
                }

                // Network type and the DeviceInfo2 cached value are replaced on every call to
                // reflect the current state.
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getNetworkType(context));
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DeviceInfo2.getCachedValue(context));

                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getMdidService().getMdidInfo();
                if (mdidInfo != null) {
                    // As in the uncached path, the OAID value comes from getOaidValue; these
                    // fields are not removed first, so values from earlier calls stay when the
                    // bean or its fields are null.
                    if (mdidInfo.getOaid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), getOaidValue(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), mdidInfo.getCdid());
                    }
                }

                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), DisplayInfo.getInstance().getScreenInfo(AppHelper.getApplication().getResources()));
                long timestamp = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[0], new byte[0]));
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), timestamp);
                // Same MD5 scheme as buildDeviceInfo, except that after the timestamp only one
                // decoded segment is appended before hashing.
                StringBuilder raw = new StringBuilder(StringDecoder.decode(new byte[0], new byte[0]) + AppStrings.APP_KEY
                        + StringDecoder.decode(new byte[0], new byte[0]));
                if (deviceId) {
                    raw.append(getDeviceId(context));
                }
                String sign = Md5Util.md5(raw.append(StringDecoder.decode(new byte[0], new byte[0]))
                        .append(timestamp).append(StringDecoder.decode(new byte[0], new byte[0]))
                        .toString()).toLowerCase();
                cachedJson.put(StringDecoder.decode(new byte[0], new byte[0]), sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        JSONObject resultJson = null;
        try {
            // Returns a copy made by re-parsing the JSON text, so callers can change their result
            // without altering the shared cache; if parsing fails, the shared object itself is
            // returned.
            resultJson = new JSONObject(cachedJson.toString());
        } catch (JSONException e) {
            return cachedJson;
        }
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        String costLog = StringDecoder.decode(new byte[0], new byte[0]) + duration;
        return resultJson;
    }
}
