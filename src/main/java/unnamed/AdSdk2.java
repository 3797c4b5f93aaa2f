/*
 * Holds one ad SDK configuration as a flat set of fields, filled by the nested Builder. Its
 * build() replaces nineteen never-set values with defaults from small static helpers, then calls
 * the single positional constructor. Getters either return a field directly, and the field is not
 * always the one the name suggests, or pass a field to resolveSourceValue. That method looks an id
 * up in AdSourceConfigCache and returns the configured appId or appKey when it is present and
 * non-empty, otherwise the field. newBuilder copies every constructor field back into a Builder
 * with its set flags raised, so newBuilder().build() reproduces the values without reapplying
 * defaults. Most methods also time their own body and print only past a fixed limit, and that
 * branch never alters a return value.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSdk2 {

    /**
     * Holds 1, the same number build() gives adType when setCacheFlagValue was never called; that
     * default comes from getPlacementId, not from this constant.
     */
    public static final int TYPE_DEFAULT = 1;
    /**
     * Passed as the field selector to resolveSourceValue, where 0 picks the config's appId, so
     * every getter that passes SOURCE_NONE resolves to an appId entry.
     */
    public static final int SOURCE_NONE = 0;
    /**
     * Passed as the field selector to resolveSourceValue, where 1 picks the config's appKey.
     */
    public static final int SOURCE_DEFAULT = 1;
    /**
     * Equals 2, the selector value that makes resolveSourceValue's switch pick the config's
     * appSecret.
     */
    public static final int SOURCE_LEGACY = 2;

    /**
     * Defaults to 1 through getPriorityFlag when the builder never set it; read back by getAdType.
     */
    private int adType;
    /**
     * Read by both isEnabled and isAdEnabled; the builder fills it through setTracked and applies
     * no default, so it is false unless set.
     */
    private boolean enabled;
    private String appName;
    private String appId;
    private String appSecret;
    /**
     * Used by getMaxCount as the fallback value when the config lookup finds no appId.
     */
    private String adSourceId;
    private String placementId;
    private String slotId;
    private String slotName;
    /**
     * Returned unchanged by both getSdkVersion and getAdUrlValue.
     */
    private String adUrl;
    /**
     * Can change after construction through setTitle and is read back by getSessionId.
     */
    private String title;
    /**
     * Can change after construction through setDescription; getClickUrl returns it, while
     * getDescription returns mediaType instead.
     */
    private String description;
    private String landingUrl;
    private String packageName;
    private String versionName;
    /**
     * Read by getUserAgent, which returns this int.
     */
    private int priority;
    /**
     * Read by getAppVersionCode.
     */
    private int sourceType;
    /**
     * Kept as a String and returned by getWxAppId without parsing.
     */
    private String timeoutMillis;
    /**
     * Kept as a String and returned by getRetryCountValue without parsing.
     */
    private String retryCount;
    private AppContext.AdSource adSource;
    private String appKey;
    private String deviceId;
    private String channel;
    private String region;
    private String language;
    private String cacheKey;
    private String iconUrl;
    private String imageUrl;
    private String videoUrl;
    private String clickUrl;
    /**
     * Defaults to true through getSourceTypeValue when the builder never set it; read by
     * isTrackingEnabled.
     */
    private boolean tracked;
    /**
     * Defaults to the string from getIconUrl when the builder never called setRewardFlag2; read by
     * getExtraDataRaw.
     */
    private String extraData;
    /**
     * Defaults to the string from getImageUrl when unset; returned by getDescription.
     */
    private String mediaType;
    /**
     * Returned by getConfigLoadedFlag as the same list reference the builder received.
     */
    private List<String> keywords;
    private boolean debugMode;
    private boolean secure;
    private String appVersion;
    private String sdkVersion;
    private String osVersion;
    private String countryCode;
    /**
     * Returned by getRetryCount.
     */
    private String carrier;
    private String networkType;
    private String userAgent;
    private boolean cacheEnabled;
    private boolean preloadEnabled;
    /**
     * Defaults to false through getClickUrlFlag when unset; read by isToastEnabled and, through
     * it, checkPermissions.
     */
    @Deprecated
    private boolean legacyDebugFlag;
    private String fallbackId;
    private String testId;
    private String reportUrl;
    private String logUrl;
    private String errorUrl;
    /**
     * A boolean despite its name; returned by isAvailable and applied without any default.
     */
    private boolean sampleRate;
    /**
     * Defaults to false through isTracked when unset; read by isMaxCountFlag.
     */
    private boolean maxCount;
    /**
     * Defaults to -1 through getExtraData when unset; read by getLoader.
     */
    private int minInterval;
    /**
     * Defaults to false through getMediaType when unset; read by isNewUser.
     */
    private boolean frequencyCapped;
    private boolean rewardEnabled;
    private String rewardAmount;
    private boolean rewardType;
    /**
     * Returned by getActivityClass; the builder fills it through setPageClass.
     */
    private Class<? extends EventCallback2> sdkClass;
    /**
     * Returned by getPreloadEnabledValue, and by name through getAdActivityClass; filled by the
     * builder's setSdkClass.
     */
    private Class<? extends AdListenerBase> activityClass;
    private AdListener4 listener;
    private AdCallback3 callback;
    /**
     * Returned by getLaunchActivityClass; filled by the builder's setActivity.
     */
    private Class<? extends Activity> pageClass;
    private AdLoader3 loader;
    private String pageTitle;
    private String pageType;
    private boolean pageFlag;
    /**
     * Defaults to null through getAdSource when unset; returned by getListenerRaw.
     */
    private LogConfigE[] logConfigs;
    private boolean logEnabled;
    private int logLevel;
    private List<String> exposureUrls;
    /**
     * Defaults to 0 through getDeviceIdValue when unset; returned by getSourceMapFlag.
     */
    private int exposureCount;
    private AdExtras extras;
    /**
     * Defaults to true through getChannel when the builder never set it.
     */
    private boolean splashEnabled;
    /**
     * Defaults to false through getRegion when unset; can be changed later through setSessionFlag.
     */
    private boolean splashShown;
    /**
     * Defaults to false through getLanguage when unset.
     */
    private boolean configLoaded;
    /**
     * Defaults to a fresh empty HashMap through getCacheKeyFlag when unset, so a built object
     * never gets null here unless null was set explicitly; getExposureList tolerates null,
     * getSourceList does not.
     */
    private Map<String, List<String>> sourceMap;

    /**
     * Assigns all 79 arguments by position with no checks or copies, so the argument order in
     * Builder.build() must match this list exactly; swapping two String or boolean parameters
     * still compiles and silently moves values between fields.
     */
    public AdSdk2(
        int adType, boolean enabled, String appName, String appId, String appSecret,
        String adSourceId, String placementId, String slotId, String slotName,
        String adUrl, String title, String description, String landingUrl,
        String packageName, String versionName, int priority, int sourceType,
        String timeoutMillis, String retryCount, AppContext.AdSource adSource, String appKey,
        String deviceId, String channel, String region, String language,
        String cacheKey, String iconUrl, String imageUrl, String videoUrl,
        String clickUrl, boolean tracked, String extraData, String mediaType,
        List<String> keywords, boolean debugMode, boolean secure,
        String appVersion, String sdkVersion, String osVersion, String countryCode,
        String carrier, String networkType, String userAgent, boolean cacheEnabled,
        boolean preloadEnabled, boolean legacyDebugFlag, String fallbackId, String testId,
        String reportUrl, String logUrl, String errorUrl, boolean sampleRate,
        boolean maxCount, int minInterval, boolean frequencyCapped, boolean rewardEnabled,
        String rewardAmount, boolean rewardType, Class<? extends EventCallback2> sdkClass,
        Class<? extends AdListenerBase> activityClass, AdListener4 listener,
        AdCallback3 callback, Class<? extends Activity> pageClass,
        AdLoader3 loader, String pageTitle, String pageType, boolean pageFlag,
        LogConfigE[] logConfigs, boolean logEnabled, int logLevel,
        List<String> exposureUrls, int exposureCount, AdExtras extras,
        boolean splashEnabled, boolean splashShown, boolean configLoaded,
        Map<String, List<String>> sourceMap) {
        this.adType = adType;
        this.enabled = enabled;
        this.appName = appName;
        this.appId = appId;
        this.appSecret = appSecret;
        this.adSourceId = adSourceId;
        this.placementId = placementId;
        this.slotId = slotId;
        this.slotName = slotName;
        this.adUrl = adUrl;
        this.title = title;
        this.description = description;
        this.landingUrl = landingUrl;
        this.packageName = packageName;
        this.versionName = versionName;
        this.priority = priority;
        this.sourceType = sourceType;
        this.timeoutMillis = timeoutMillis;
        this.retryCount = retryCount;
        this.adSource = adSource;
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.channel = channel;
        this.region = region;
        this.language = language;
        this.cacheKey = cacheKey;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.clickUrl = clickUrl;
        this.tracked = tracked;
        this.extraData = extraData;
        this.mediaType = mediaType;
        this.keywords = keywords;
        this.debugMode = debugMode;
        this.secure = secure;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.osVersion = osVersion;
        this.countryCode = countryCode;
        this.carrier = carrier;
        this.networkType = networkType;
        this.userAgent = userAgent;
        this.cacheEnabled = cacheEnabled;
        this.preloadEnabled = preloadEnabled;
        this.legacyDebugFlag = legacyDebugFlag;
        this.fallbackId = fallbackId;
        this.testId = testId;
        this.reportUrl = reportUrl;
        this.logUrl = logUrl;
        this.errorUrl = errorUrl;
        this.sampleRate = sampleRate;
        this.maxCount = maxCount;
        this.minInterval = minInterval;
        this.frequencyCapped = frequencyCapped;
        this.rewardEnabled = rewardEnabled;
        this.rewardAmount = rewardAmount;
        this.rewardType = rewardType;
        this.sdkClass = sdkClass;
        this.activityClass = activityClass;
        this.listener = listener;
        this.callback = callback;
        this.pageClass = pageClass;
        this.loader = loader;
        this.pageTitle = pageTitle;
        this.pageType = pageType;
        this.pageFlag = pageFlag;
        this.logConfigs = logConfigs;
        this.logEnabled = logEnabled;
        this.logLevel = logLevel;
        this.exposureUrls = exposureUrls;
        this.exposureCount = exposureCount;
        this.extras = extras;
        this.splashEnabled = splashEnabled;
        this.splashShown = splashShown;
        this.configLoaded = configLoaded;
        this.sourceMap = sourceMap;
    }

    /**
     * Returns false; getLanguage forwards it, and build() uses that as the configLoaded default.
     */
    private static boolean getAdUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns what getSourceDefaultValue gives, false, which build() uses as the splashShown
     * default.
     */
    public static boolean getRegion() {
        long startTime = System.currentTimeMillis();
        boolean sourceDefaultValue = getSourceDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceDefaultValue;
    }

    /**
     * Returns true; getSourceTypeValue forwards it as the tracked default.
     */
    private static boolean getAdSourceIdRaw() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns getAdTypeRaw's true, which build() uses as the splashEnabled default.
     */
    public static boolean getChannel() {
        long startTime = System.currentTimeMillis();
        boolean adTypeRaw = getAdTypeRaw();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeRaw;
    }

    /**
     * Returns getLandingUrl's false, which build() uses as the legacyDebugFlag default.
     */
    public static boolean getClickUrlFlag() {
        long startTime = System.currentTimeMillis();
        boolean landingUrl = getLandingUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return landingUrl;
    }

    /**
     * Returns getAdSourceIdRaw's true, which build() uses as the tracked default.
     */
    public static boolean getSourceTypeValue() {
        long startTime = System.currentTimeMillis();
        boolean adSourceIdRaw = getAdSourceIdRaw();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceIdRaw;
    }

    /**
     * Returns getAdUrl's false, which build() uses as the configLoaded default.
     */
    public static boolean getLanguage() {
        long startTime = System.currentTimeMillis();
        boolean adUrl = getAdUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUrl;
    }

    /**
     * Returns getSlotNameRaw's 0, which build() uses as the logLevel default.
     */
    public static int getAppKeyRaw() {
        long startTime = System.currentTimeMillis();
        int slotNameRaw = getSlotNameRaw();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotNameRaw;
    }

    /**
     * Returns false; only getClickUrlFlag calls it.
     */
    private static boolean getLandingUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Starts from a Builder whose set flags are all false, so build() on it applies every one of
     * the nineteen defaults; newBuilder is the variant that starts from an existing object's
     * values.
     */
    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns getDescriptionRaw's false, which build() uses as the frequencyCapped default.
     */
    public static boolean getMediaType() {
        long startTime = System.currentTimeMillis();
        boolean descriptionRaw = getDescriptionRaw();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionRaw;
    }

    /**
     * Returns 1; getPriorityFlag forwards it as the adType default.
     */
    private static int getPlacementId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns true; getChannel forwards it as the splashEnabled default.
     */
    private static boolean getAdTypeRaw() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns getAppSecret's -1, which build() uses as the minInterval default.
     */
    public static int getExtraData() {
        long startTime = System.currentTimeMillis();
        int appSecret = getAppSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecret;
    }

    // Looks the source up in the ad source configs; field 0, 1 and 2 pick appId, appKey and appSecret,
    // -1 or a missing value falls back to the given value.
    private String resolveSourceValue(String fallbackValue, String sourceId, int field) {
        // The selector -1 returns the fallback before the cache is touched. Any other selector
        // needs a non-null sourceId, because toUpperCase would throw on null.
        long startTime = System.currentTimeMillis();
        if (field == -1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973152L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackValue;
        }

        // Reads the shared config map from the AdSourceConfigCache singleton on every call, so a
        // later cache update changes what the same getter returns.
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigCache.getInstance().getConfigs();
        // Keys are matched after uppercasing the id, so a caller passing "abc" finds an entry
        // stored under "ABC" but not one stored under "abc".
        String upperSourceId = sourceId.toUpperCase();
        // containsKey and the null check below are both needed: a key mapped to null passes
        // containsKey yet falls through to the fallback path.
        if (configMap.containsKey(upperSourceId)) {
            AdSourceIDConfig config = configMap.get(upperSourceId);
            if (config != null) {
                String value = null;
                // Any selector other than 0, 1 or 2 leaves value null, which the emptiness test
                // below treats as a miss.
                switch (field) {
                    case 0:
                        value = config.appId;
                        break;
                    case 1:
                        value = config.appKey;
                        break;
                    case 2:
                        value = config.appSecret;
                        break;
                }
                // TextUtils.isEmpty treats both null and "" as missing, so an empty config entry
                // still yields the fallback value.
                if (!TextUtils.isEmpty(value)) {
                    // Logs the source id with the chosen configured value only on a hit, then
                    // returns it.
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973152L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return value;
                }
            }
        }

        // Reached when the id is absent, maps to null, or gives an empty value; logs the id with
        // the fallback before returning it.
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackValue;
    }

    /**
     * Returns a new empty HashMap from getAppIdValue on every call, so two objects built without
     * setSourceMap never share one default map.
     */
    public static Map getCacheKeyFlag() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> map = getAppIdValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973153L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns getSlotIdFlag's 0, which build() uses as the exposureCount default.
     */
    public static int getDeviceIdValue() {
        long startTime = System.currentTimeMillis();
        int slotIdFlag = getSlotIdFlag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotIdFlag;
    }

    /**
     * Returns getAppNameRaw's null, which build() uses as the logConfigs default.
     */
    public static LogConfigE[] getAdSource() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] logConfigs = getAppNameRaw();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * Returns isTitleEnabled's false, which build() uses as the pageFlag default.
     */
    public static boolean getRetryCountFlag() {
        long startTime = System.currentTimeMillis();
        boolean titleEnabled = isTitleEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleEnabled;
    }

    /**
     * Returns getEnabledValue's false, which build() uses as the preloadEnabled default.
     */
    public static boolean getVideoUrl() {
        long startTime = System.currentTimeMillis();
        boolean enabledValue = getEnabledValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledValue;
    }

    /**
     * Returns false; only getRetryCountFlag calls it.
     */
    private static boolean isTitleEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false; only getTimeoutMillis calls it.
     */
    private static boolean getSourceNone() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false; only getVideoUrl calls it.
     */
    private static boolean getEnabledValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns 0; only getAppKeyRaw calls it.
     */
    private static int getSlotNameRaw() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns false; only getKeywordList calls it.
     */
    private static boolean isLegacyFlag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Produces its string from StringDecoder.decode on each call rather than caching it;
     * getIconUrl forwards it.
     */
    private static String getVersionName() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns getVersionName's string, which build() uses as the extraData default.
     */
    public static String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String versionName = getVersionName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Returns getPackageNameRaw's string, which build() uses as the mediaType default.
     */
    public static String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String packageNameRaw = getPackageNameRaw();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageNameRaw;
    }

    /**
     * Returns getSourceNone's false, which build() uses as the rewardType default.
     */
    public static boolean getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        boolean sourceNone = getSourceNone();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceNone;
    }

    /**
     * Returns 0; only getDeviceIdValue calls it.
     */
    private static int getSlotIdFlag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns getPlacementId's 1, which build() uses as the adType default.
     */
    public static int getPriorityFlag() {
        long startTime = System.currentTimeMillis();
        int placementId = getPlacementId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns -1; only getExtraData calls it.
     */
    private static int getAppSecret() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Returns false; only getMediaType calls it.
     */
    private static boolean getDescriptionRaw() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns false; only getRegion calls it.
     */
    private static boolean getSourceDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns isLegacyFlag's false, which build() uses as the rewardEnabled default.
     */
    public static boolean getKeywordList() {
        long startTime = System.currentTimeMillis();
        boolean legacyFlag = isLegacyFlag();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyFlag;
    }

    /**
     * Allocates a new map on each call rather than returning a shared instance.
     */
    private static Map<String, List<String>> getAppIdValue() {
        long startTime = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns false; only isTracked calls it.
     */
    private static boolean isTypeDefault() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Produces its string from StringDecoder.decode on each call; getImageUrl forwards it.
     */
    private static String getPackageNameRaw() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns isTypeDefault's false, which build() uses as the maxCount default.
     */
    public static boolean isTracked() {
        long startTime = System.currentTimeMillis();
        boolean typeDefault = isTypeDefault();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeDefault;
    }

    /**
     * Returns null, so a built object whose logConfigs were never set holds null there.
     */
    private static LogConfigE[] getAppNameRaw() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the stored adType, which is 1 when the builder never set it.
     */
    public int getAdType() {
        long startTime = System.currentTimeMillis();
        int adType = this.adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    /**
     * Returns logEnabled, which the builder sets through setFlagTimeout and never defaults.
     */
    public boolean isFileLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean logEnabled = this.logEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logEnabled;
    }

    /**
     * Returns pageClass, which may be null when the builder's setActivity was never called.
     */
    public Class<? extends Activity> getLaunchActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends Activity> c = pageClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    /**
     * Returns splashShown, which reflects any later setSessionFlag call.
     */
    public boolean isSplashShown() {
        long startTime = System.currentTimeMillis();
        boolean splashShown = this.splashShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashShown;
    }

    /**
     * Returns the mediaType field, not description; description is read by getClickUrl.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String value = mediaType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns reportUrl as stored.
     */
    public String getReportUrl() {
        long startTime = System.currentTimeMillis();
        String value = reportUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with selector 1, so it returns the config's appKey for the decoded source id when
     * present and non-empty, otherwise the imageUrl field.
     */
    public String getFieldLevel() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(imageUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_DEFAULT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns extraData, which is getIconUrl's string when the builder never called
     * setRewardFlag2.
     */
    public String getExtraDataRaw() {
        long startTime = System.currentTimeMillis();
        String extraData = this.extraData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraData;
    }

    /**
     * Returns a String, not a flag: the config's appId for the decoded source id when present,
     * otherwise countryCode.
     */
    public String isAdUnitEnabled() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(countryCode, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns fallbackId unless it is null or empty, in which case it returns the
     * StringDecoder.decode result instead.
     */
    public String getExpectedSignature() {
        long startTime = System.currentTimeMillis();
        String value = TextUtils.isEmpty(fallbackId)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : fallbackId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the timeoutMillis field.
     */
    public String getWxAppId() {
        long startTime = System.currentTimeMillis();
        String timeoutMillis = this.timeoutMillis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeoutMillis;
    }

    /**
     * Resolves with selector 0, so it yields the config's appId when present, otherwise the
     * appSecret field.
     */
    public String getLogUrlRaw() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(appSecret, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns pageTitle, which the builder fills through setExposureCount.
     */
    public String getPageTitle() {
        long startTime = System.currentTimeMillis();
        String value = pageTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns configLoaded, which is false when the builder never set it.
     */
    public boolean isConfigLoaded() {
        long startTime = System.currentTimeMillis();
        boolean configLoaded = this.configLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configLoaded;
    }

    /**
     * Resolves with selector 0, so the configured appId, not the configured appKey, takes priority
     * over the appKey field.
     */
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(appKey, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the config's appId when present, otherwise the networkType field.
     */
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(networkType, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the config's appId when present, otherwise the videoUrl field; getSdkKey returns
     * videoUrl without the lookup.
     */
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(videoUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the boolean sampleRate field.
     */
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean sampleRate = this.sampleRate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sampleRate;
    }

    /**
     * Returns retryCount as the stored String.
     */
    public String getRetryCountValue() {
        long startTime = System.currentTimeMillis();
        String retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    /**
     * Returns appVersion directly; getAppVersion is a different value that resolves from
     * networkType.
     */
    public String getAppVersionValue() {
        long startTime = System.currentTimeMillis();
        String value = appVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the config's appId when present, otherwise the logUrl field.
     */
    public String getRewardFlagValue() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(logUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with selector 1, so it returns the config's appKey when present, otherwise
     * clickUrl.
     */
    public String getAppWebKey() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(clickUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_DEFAULT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the title field, which setTitle can change after construction.
     */
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns splashEnabled, which is true when the builder never set it.
     */
    public boolean isSplashEnabled() {
        long startTime = System.currentTimeMillis();
        boolean splashEnabled = this.splashEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashEnabled;
    }

    /**
     * Returns the description field, so a later setDescription call changes what this returns.
     */
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        String value = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the config's appId when present, otherwise the iconUrl field.
     */
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(iconUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns rewardAmount as the stored String.
     */
    public String getRewardAmountValue() {
        long startTime = System.currentTimeMillis();
        String rewardAmount = this.rewardAmount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardAmount;
    }

    /**
     * Returns enabled; isAdEnabled gives the same result.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Replaces description after construction; getClickUrl reflects the change, while
     * getDescription does not because it reads mediaType.
     */
    public void setDescription(String description) {
        long startTime = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a String, not a flag: the config's appKey when present and non-empty, otherwise
     * errorUrl.
     */
    public String getPushEnabled() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(errorUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_DEFAULT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the sourceType field.
     */
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        int sourceType = this.sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Returns the int priority field.
     */
    public int getUserAgent() {
        long startTime = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Returns the carrier field.
     */
    public String getRetryCount() {
        long startTime = System.currentTimeMillis();
        String carrier = this.carrier;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return carrier;
    }

    /**
     * Returns maxCount, false when the builder never set it.
     */
    public boolean isMaxCountFlag() {
        long startTime = System.currentTimeMillis();
        boolean maxCount = this.maxCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxCount;
    }

    /**
     * Reads carrier information from AppContext on each call instead of using the stored carrier
     * field.
     */
    public String getCarrierInfo() {
        long startTime = System.currentTimeMillis();
        String value = AppContext.getCarrierInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the callback field, which setCallback can replace.
     */
    public AdCallback3 getAdSourceConfig() {
        long startTime = System.currentTimeMillis();
        AdCallback3 callback = this.callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the adSource field.
     */
    public AppContext.AdSource getRewardAmount() {
        long startTime = System.currentTimeMillis();
        AppContext.AdSource adSource = this.adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    /**
     * Returns versionName, which the builder fills through setAppKey.
     */
    public String getVersionNameValue() {
        long startTime = System.currentTimeMillis();
        String versionName = this.versionName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Returns the keywords list by the same reference the object was built with, so changes to
     * that list are visible here.
     */
    public List<String> getConfigLoadedFlag() {
        long startTime = System.currentTimeMillis();
        List<String> keywords = this.keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywords;
    }

    /**
     * Returns the config's appId when present, otherwise the placementId field.
     */
    public String getCacheEnabledValue() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the packageName field.
     */
    public String getSupportGroupPackages() {
        long startTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    /**
     * Returns slotName as a String.
     */
    public String getExposureCount() {
        long startTime = System.currentTimeMillis();
        String slotName = this.slotName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotName;
    }

    /**
     * Returns preloadEnabled, false when the builder never set it.
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean preloadEnabled = this.preloadEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    /**
     * Returns tracked, true when the builder never set it.
     */
    public boolean isTrackingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean tracked = this.tracked;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracked;
    }

    /**
     * Returns the logConfigs array by reference; it is null when the builder never set it.
     */
    public LogConfigE[] getListenerRaw() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    /**
     * Passes each field to the builder setter that stores that same field; several setter names
     * differ from the field they fill. Every setter with a set flag raises it, so build() on the
     * result keeps these values instead of applying defaults. Lists, maps, the array and listeners
     * are passed by reference, so the new object shares them. accountToken and oaid are not
     * carried over.
     */
    public Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder()
                .setCacheFlagValue(adType)
                .setTracked(enabled)
                .setImageUrl(appName)
                .setAdSourceId(appId)
                .setEnabled(appSecret)
                .setAppName(adSourceId)
                .setAppSecretValue2(placementId)
                .setTestId(slotId)
                .setDebugMode(slotName)
                .setSlotIdValue(adUrl)
                .setAppSecretValue(title)
                .setSlotName(description)
                .setAppId(landingUrl)
                .setAdTypeName(packageName)
                .setAppKey(versionName)
                .setTimeout(priority)
                .setPriority(sourceType)
                .setAppPlacement(timeoutMillis)
                .setAdType(retryCount)
                .setAdSource(adSource)
                .setAppNameValue(appKey)
                .setIconUrl(deviceId)
                .setSlotId(channel)
                .setClickUrl(region)
                .setDeviceId(language)
                .setChannel(cacheKey)
                .setLandingUrl(iconUrl)
                .setSdkVersion(imageUrl)
                .setCacheKey(videoUrl)
                .setPageTitle(clickUrl)
                .setVideoEnabled(tracked)
                .setRewardFlag2(extraData)
                .setMediaTypeValue(mediaType)
                .setKeywords(keywords)
                .setUserAgentFlag(debugMode)
                .setSecure(secure)
                .setCountryCode(appVersion)
                .setCarrier(sdkVersion)
                .setOsVersion(osVersion)
                .setDescription(countryCode)
                .setVersionName(carrier)
                .setPlacementId(networkType)
                .setPackageName(userAgent)
                .setCacheEnabled(cacheEnabled)
                .setPreloadEnabled(preloadEnabled)
                .setPageFlag(legacyDebugFlag)
                .setAppSecretName(fallbackId)
                .setLogUrlValue(testId)
                .setErrorUrl(reportUrl)
                .setRegion(logUrl)
                .setLogUrl(errorUrl)
                .setMinInterval(sampleRate)
                .setFieldFlag(maxCount)
                .setRewardType(minInterval)
                .setAdActivity(frequencyCapped)
                .setListenerFlag(rewardEnabled)
                .setMediaType(rewardAmount)
                .setLoaderFlag(rewardType)
                .setPageClass(sdkClass)
                .setSdkClass(activityClass)
                .setListenerRef(listener)
                .setCallbackRef(callback)
                .setActivity(pageClass)
                .setLoader(loader)
                .setExposureCount(pageTitle)
                .setReportUrl(pageType)
                .setFrequencyCapped(pageFlag)
                .setLogConfigs(logConfigs)
                .setFlagTimeout(logEnabled)
                .setSampleRate(logLevel)
                .setLandingUrls(exposureUrls)
                .setMaxCount(exposureCount)
                .setExtras(extras)
                .setRegionFlag(splashEnabled)
                .setSecureFlag(splashShown)
                .setLogEnabled(configLoaded)
                .setSourceMap(sourceMap);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns appName as stored.
     */
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns the config's appId when present, otherwise the region field.
     */
    public String getSdkClass() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(region, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the sdkVersion field; getSdkVersion returns adUrl instead.
     */
    public String getAppPlacement() {
        long startTime = System.currentTimeMillis();
        String sdkVersion = this.sdkVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkVersion;
    }

    /**
     * Returns rewardEnabled, false when the builder never set it.
     */
    public boolean isRewardEnabled() {
        long startTime = System.currentTimeMillis();
        boolean rewardEnabled = this.rewardEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardEnabled;
    }

    /**
     * Returns extras; getInfoFetcher returns the same reference.
     */
    public AdExtras getExtras() {
        long startTime = System.currentTimeMillis();
        AdExtras extras = this.extras;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    /**
     * Returns pageType, which the builder fills through setReportUrl.
     */
    public String getPageType() {
        long startTime = System.currentTimeMillis();
        String pageType = this.pageType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageType;
    }

    /**
     * Resolves the appId field: the config's appId for the decoded source id when present and
     * non-empty, otherwise the stored appId. getCachedLong delegates here.
     */
    public String getSecureInfo() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Writes splashShown, the value isSplashShown returns.
     */
    public void setSessionFlag(boolean splashShown) {
        long startTime = System.currentTimeMillis();
        this.splashShown = splashShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the activityClass field; getAdActivityClass returns its name.
     */
    public Class<? extends AdListenerBase> getPreloadEnabledValue() {
        long startTime = System.currentTimeMillis();
        Class<? extends AdListenerBase> activityClass = this.activityClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    /**
     * Returns the sourceMap by reference.
     */
    public Map<String, List<String>> getCallbackFlag() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> sourceMap = this.sourceMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceMap;
    }

    /**
     * Returns slotId directly, without the config lookup that getSlotId applies to iconUrl.
     */
    public String getSlotIdValue() {
        long startTime = System.currentTimeMillis();
        String slotId = this.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns the adUrl field, the same value as getAdUrlValue.
     */
    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String value = adUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the secure field.
     */
    public boolean isSecure() {
        long startTime = System.currentTimeMillis();
        boolean secure = this.secure;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return secure;
    }

    /**
     * Returns frequencyCapped, false when the builder never set it.
     */
    public boolean isNewUser() {
        long startTime = System.currentTimeMillis();
        boolean frequencyCapped = this.frequencyCapped;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frequencyCapped;
    }

    /**
     * Returns the exposureUrls list by reference.
     */
    public List<String> getSplashEnabledRaw() {
        long startTime = System.currentTimeMillis();
        List<String> exposureUrls = this.exposureUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exposureUrls;
    }

    /**
     * Returns exposureCount, 0 when the builder never set it.
     */
    public int getSourceMapFlag() {
        long startTime = System.currentTimeMillis();
        int exposureCount = this.exposureCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exposureCount;
    }

    /**
     * Returns the config's appId when present, otherwise the channel field.
     */
    public String fetchAdSource() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logLevel, 0 when the builder never set it.
     */
    public int getLogLevel() {
        long startTime = System.currentTimeMillis();
        int logLevel = this.logLevel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logLevel;
    }

    /**
     * Returns the config's appId when present, otherwise the adSourceId field.
     */
    public String getMaxCount() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(adSourceId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves with selector 1, so it returns the config's appKey when present, otherwise the
     * language field.
     */
    public String getAdSourceId() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(language, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_DEFAULT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces title after construction; getSessionId reflects the change.
     */
    public void setTitle(String title) {
        long startTime = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves with selector 1, so it returns the config's appKey when present, otherwise the
     * stored deviceId.
     */
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(deviceId, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_DEFAULT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns minInterval, -1 when the builder never set it.
     */
    public int getLoader() {
        long startTime = System.currentTimeMillis();
        int minInterval = this.minInterval;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return minInterval;
    }

    /**
     * Returns the stored appId without the config lookup that getSecureInfo applies.
     */
    public String getAppId() {
        return appId;
    }

    public String getAdUrlValue() {
        return adUrl;
    }

    public boolean isDebugEnabled() {
        return debugMode;
    }

    /**
     * Returns null both when sourceMap is null and when the key is absent.
     */
    public List<String> getExposureList(String key) {
        return sourceMap == null ? null : sourceMap.get(key);
    }

    /**
     * Returns videoUrl directly; getPackageName resolves it through the config instead.
     */
    public String getSdkKey() {
        return videoUrl;
    }

    /**
     * Returns cacheKey, which the builder fills through setChannel.
     */
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    /**
     * Replaces the listener after construction; getListener returns the new value.
     */
    public void setListener(AdListener4 adListener4) {
        long startTime = System.currentTimeMillis();
        this.listener = adListener4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the config's appId when present, otherwise the userAgent field.
     */
    public String getUserAgentValue() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the callback; getAdSourceConfig returns the new value.
     */
    public void setCallback(AdCallback3 callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns legacyDebugFlag; checkPermissions forwards this result.
     */
    @Deprecated
    public boolean isToastEnabled() {
        long startTime = System.currentTimeMillis();
        boolean legacyDebugFlag = this.legacyDebugFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return legacyDebugFlag;
    }

    /**
     * Returns testId, which the builder fills through setLogUrlValue.
     */
    public String getTestId() {
        long startTime = System.currentTimeMillis();
        String testId = this.testId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return testId;
    }

    /**
     * Returns debugMode, the same value isDebugEnabled returns.
     */
    public boolean isDebugMode() {
        long startTime = System.currentTimeMillis();
        boolean debugMode = this.debugMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugMode;
    }

    /**
     * Returns pageFlag, false when the builder never set it.
     */
    public boolean isPageFlag() {
        long startTime = System.currentTimeMillis();
        boolean pageFlag = this.pageFlag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageFlag;
    }

    /**
     * Returns rewardType, false when the builder never set it.
     */
    public boolean isRewardType() {
        long startTime = System.currentTimeMillis();
        boolean rewardType = this.rewardType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardType;
    }

    /**
     * Needs a non-null sourceMap: unlike getExposureList, this call throws a NullPointerException
     * when null was set explicitly. An absent key gives null.
     */
    public List<String> getSourceList(String key) {
        long startTime = System.currentTimeMillis();
        List<String> list = sourceMap.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the loader field.
     */
    public AdLoader3 getAdLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader3 loader = this.loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns the config's appId when present, otherwise the osVersion field.
     */
    public String getOsVersionValue() {
        long startTime = System.currentTimeMillis();
        String value = resolveSourceValue(osVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), SOURCE_NONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the landingUrl field.
     */
    public String getOsVersion() {
        long startTime = System.currentTimeMillis();
        String value = landingUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the sdkClass field.
     */
    public Class<? extends EventCallback2> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends EventCallback2> sdkClass = this.sdkClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkClass;
    }

    /**
     * Returns the listener, which setListener can replace.
     */
    public AdListener4 getListener() {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = this.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns cacheEnabled; the builder applies no default, so it is false unless set.
     */
    public boolean isCacheEnabledFlag() {
        long startTime = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973152L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    /**
     * Set only through setAccountToken; it is not a constructor argument and newBuilder does not
     * copy it, so it starts null.
     */
    private String accountToken;

    public void setAccountToken(String accountToken) {
        this.accountToken = accountToken;
    }

    /**
     * True when accountToken is null or empty, which includes a fresh object that never had
     * setAccountToken called.
     */
    public boolean isUserCleared() {
        return TextUtils.isEmpty(accountToken);
    }

    /**
     * Returns the same result as isUserCleared and changes no state.
     */
    public boolean clearUserData() {
        return isUserCleared();
    }

    /**
     * Gives the same resolved value as getSecureInfo.
     */
    public String getCachedLong() {
        return getSecureInfo();
    }

    /**
     * Gives the legacyDebugFlag value through isToastEnabled.
     */
    public boolean checkPermissions() {
        return isToastEnabled();
    }

    public boolean isAdEnabled() {
        return isEnabled();
    }

    /**
     * True while AppBootstrap2 does not report itself initialized.
     */
    public boolean isInitializing() {
        return !AppBootstrap2.isInitialized();
    }

    /**
     * Set only through setOaid; it is not copied by newBuilder and starts null.
     */
    private String oaid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * Returns the same extras reference as getExtras.
     */
    public AdExtras getInfoFetcher() {
        return extras;
    }

    /**
     * Checks connectivity through NetworkUtils2 with the application that AppBootstrap2 holds.
     */
    public boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkAvailable(AppBootstrap2.getApplication());
    }

    /**
     * Returns the class name, or null when activityClass was never set.
     */
    public String getAdActivityClass() {
        return activityClass == null ? null : activityClass.getName();
    }

    /**
     * A mutable builder whose setters return this for chaining. Nineteen fields have a companion
     * set flag, and build() substitutes a static default only when that flag is false. Every other
     * field passes through as is, so it is null, false or 0 when never set.
     */
    public static class Builder {

        /**
         * Setting 0 explicitly raises adTypeSet, so build() keeps 0 rather than replacing it with
         * the default 1.
         */
        private int adType;
        private boolean adTypeSet;
        private boolean enabled;
        private String appName;
        private String appId;
        private String appSecret;
        private String adSourceId;
        private String placementId;
        private String slotId;
        private String slotName;
        private String adUrl;
        private String title;
        private String description;
        private String landingUrl;
        private String packageName;
        private String versionName;
        private int priority;
        private int sourceType;
        private String timeoutMillis;
        private String retryCount;
        private AppContext.AdSource adSource;
        private String appKey;
        private String deviceId;
        private String channel;
        private String region;
        private String language;
        private String cacheKey;
        private String iconUrl;
        private String imageUrl;
        private String videoUrl;
        private String clickUrl;
        private boolean tracked;
        private boolean trackedSet;
        private String extraData;
        private boolean extraDataSet;
        /**
         * Filled by setExtraData; the extraData field is filled by setRewardFlag2 instead.
         */
        private String vendorName;
        /**
         * Filled by setProductCode.
         */
        private String productCode;
        /**
         * Filled by the meteorAppId method.
         */
        private String meteorAppId;
        private String mediaType;
        private boolean mediaTypeSet;
        private List<String> keywords;
        private boolean debugMode;
        private boolean secure;
        private String appVersion;
        private String sdkVersion;
        private String osVersion;
        private String countryCode;
        private String carrier;
        private String networkType;
        private String userAgent;
        private boolean cacheEnabled;
        private boolean preloadEnabled;
        private boolean preloadEnabledSet;
        private boolean legacyDebugFlag;
        private boolean legacyDebugFlagSet;
        private String fallbackId;
        private String testId;
        private String reportUrl;
        private String logUrl;
        private String errorUrl;
        private boolean sampleRate;
        private boolean maxCount;
        private boolean maxCountSet;
        private int minInterval;
        private boolean minIntervalSet;
        private boolean frequencyCapped;
        private boolean frequencyCappedSet;
        private boolean rewardEnabled;
        private boolean rewardEnabledSet;
        private String rewardAmount;
        private boolean rewardType;
        private boolean rewardTypeSet;
        private Class<? extends EventCallback2> sdkClass;
        private Class<? extends AdListenerBase> activityClass;
        private AdListener4 listener;
        private AdCallback3 callback;
        private Class<? extends Activity> pageClass;
        private AdLoader3 loader;
        private String pageTitle;
        private String pageType;
        private boolean pageFlag;
        private boolean pageFlagSet;
        private LogConfigE[] logConfigs;
        private boolean logConfigsSet;
        private boolean logEnabled;
        private int logLevel;
        private boolean logLevelSet;
        private List<String> exposureUrls;
        private int exposureCount;
        private boolean exposureCountSet;
        private AdExtras extras;
        private boolean splashEnabled;
        private boolean splashEnabledSet;
        private boolean splashShown;
        private boolean splashShownSet;
        private boolean configLoaded;
        private boolean configLoadedSet;
        private Map<String, List<String>> sourceMap;
        private boolean sourceMapSet;

        /**
         * Stores retryCount; newBuilder routes retryCount through this setter.
         */
        public Builder setAdType(String retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores sdkClass; the pageClass field is set by setActivity.
         */
        public Builder setPageClass(Class<? extends EventCallback2> sdkClass) {
            long startTime = System.currentTimeMillis();
            this.sdkClass = sdkClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores maxCount and raises its flag, so build() keeps the value even when it is false.
         */
        public Builder setFieldFlag(boolean maxCount) {
            long startTime = System.currentTimeMillis();
            this.maxCount = maxCount;
            maxCountSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores logLevel and raises its flag, so an explicit 0 is kept as 0.
         */
        public Builder setSampleRate(int logLevel) {
            long startTime = System.currentTimeMillis();
            this.logLevel = logLevel;
            logLevelSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores splashEnabled and raises its flag, so an explicit false overrides the true
         * default.
         */
        public Builder setRegionFlag(boolean splashEnabled) {
            long startTime = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            splashEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores activityClass; the sdkClass field is set by setPageClass.
         */
        public Builder setSdkClass(Class<? extends AdListenerBase> activityClass) {
            long startTime = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores rewardEnabled and raises its flag.
         */
        public Builder setListenerFlag(boolean rewardEnabled) {
            long startTime = System.currentTimeMillis();
            this.rewardEnabled = rewardEnabled;
            rewardEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show up in the built
         * object.
         */
        public Builder setKeywords(List<String> keywords) {
            long startTime = System.currentTimeMillis();
            this.keywords = keywords;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores region, not clickUrl; clickUrl is set by setPageTitle.
         */
        public Builder setClickUrl(String region) {
            long startTime = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores pageType; reportUrl is set by setErrorUrl.
         */
        public Builder setReportUrl(String pageType) {
            long startTime = System.currentTimeMillis();
            this.pageType = pageType;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores clickUrl; pageTitle is set by setExposureCount.
         */
        public Builder setPageTitle(String clickUrl) {
            long startTime = System.currentTimeMillis();
            this.clickUrl = clickUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the loader reference with no default.
         */
        public Builder setLoader(AdLoader3 loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the extras reference with no default.
         */
        public Builder setExtras(AdExtras extras) {
            long startTime = System.currentTimeMillis();
            this.extras = extras;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores slotName; debugMode is set by setUserAgentFlag.
         */
        public Builder setDebugMode(String slotName) {
            long startTime = System.currentTimeMillis();
            this.slotName = slotName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores cacheEnabled; it has no set flag, so an unset value reaches build() as false.
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long startTime = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores countryCode; description is set by setSlotName.
         */
        public Builder setDescription(String countryCode) {
            long startTime = System.currentTimeMillis();
            this.countryCode = countryCode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores appSecret; enabled is set by setTracked.
         */
        public Builder setEnabled(String appSecret) {
            long startTime = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores exposureUrls by reference.
         */
        public Builder setLandingUrls(List<String> exposureUrls) {
            long startTime = System.currentTimeMillis();
            this.exposureUrls = exposureUrls;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises sourceMapSet even for null, so passing null yields a null sourceMap instead of
         * the empty default map.
         */
        public Builder setSourceMap(Map<String, List<String>> map) {
            long startTime = System.currentTimeMillis();
            sourceMap = map;
            sourceMapSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores minInterval and raises its flag, so an explicit value replaces the -1 default.
         */
        public Builder setRewardType(int minInterval) {
            long startTime = System.currentTimeMillis();
            this.minInterval = minInterval;
            minIntervalSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores frequencyCapped and raises its flag.
         */
        public Builder setAdActivity(boolean frequencyCapped) {
            long startTime = System.currentTimeMillis();
            this.frequencyCapped = frequencyCapped;
            frequencyCappedSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores rewardAmount; mediaType is set by setMediaTypeValue.
         */
        public Builder setMediaType(String rewardAmount) {
            long startTime = System.currentTimeMillis();
            this.rewardAmount = rewardAmount;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores networkType; placementId is set by setAppSecretValue2.
         */
        public Builder setPlacementId(String networkType) {
            long startTime = System.currentTimeMillis();
            this.networkType = networkType;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores sdkVersion; carrier is set by setVersionName.
         */
        public Builder setCarrier(String sdkVersion) {
            long startTime = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores debugMode with no set flag, so it is false unless set.
         */
        public Builder setUserAgentFlag(boolean debugMode) {
            long startTime = System.currentTimeMillis();
            this.debugMode = debugMode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores packageName.
         */
        public Builder setAdTypeName(String packageName) {
            long startTime = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores legacyDebugFlag and raises its flag; pageFlag is set by setFrequencyCapped.
         */
        @Deprecated
        public Builder setPageFlag(boolean legacyDebugFlag) {
            long startTime = System.currentTimeMillis();
            this.legacyDebugFlag = legacyDebugFlag;
            legacyDebugFlagSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the listener reference.
         */
        public Builder setListenerRef(AdListener4 listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores tracked and raises its flag, so an explicit false overrides the true default.
         */
        public Builder setVideoEnabled(boolean tracked) {
            long startTime = System.currentTimeMillis();
            this.tracked = tracked;
            trackedSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores cacheKey; channel is set by setSlotId.
         */
        public Builder setChannel(String cacheKey) {
            long startTime = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores adType and raises its flag, so build() keeps it instead of the default 1.
         */
        public Builder setCacheFlagValue(int adType) {
            long startTime = System.currentTimeMillis();
            this.adType = adType;
            adTypeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores appVersion; countryCode is set by setDescription.
         */
        public Builder setCountryCode(String appVersion) {
            long startTime = System.currentTimeMillis();
            this.appVersion = appVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores mediaType and raises its flag, so even null is kept instead of the default
         * string.
         */
        public Builder setMediaTypeValue(String mediaType) {
            long startTime = System.currentTimeMillis();
            this.mediaType = mediaType;
            mediaTypeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores logUrl; region is set by setClickUrl.
         */
        public Builder setRegion(String logUrl) {
            long startTime = System.currentTimeMillis();
            this.logUrl = logUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores pageClass, the class later returned by getLaunchActivityClass.
         */
        public Builder setActivity(Class<? extends Activity> pageClass) {
            long startTime = System.currentTimeMillis();
            this.pageClass = pageClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores preloadEnabled and raises its flag.
         */
        public Builder setPreloadEnabled(boolean preloadEnabled) {
            long startTime = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            preloadEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores splashShown and raises its flag; secure is set by setSecure.
         */
        public Builder setSecureFlag(boolean splashShown) {
            long startTime = System.currentTimeMillis();
            this.splashShown = splashShown;
            splashShownSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores imageUrl; sdkVersion is set by setCarrier.
         */
        public Builder setSdkVersion(String imageUrl) {
            long startTime = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores timeoutMillis.
         */
        public Builder setAppPlacement(String timeoutMillis) {
            long startTime = System.currentTimeMillis();
            this.timeoutMillis = timeoutMillis;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores pageFlag and raises its flag; frequencyCapped is set by setAdActivity.
         */
        public Builder setFrequencyCapped(boolean pageFlag) {
            long startTime = System.currentTimeMillis();
            this.pageFlag = pageFlag;
            pageFlagSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores secure with no set flag.
         */
        public Builder setSecure(boolean secure) {
            long startTime = System.currentTimeMillis();
            this.secure = secure;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores rewardType and raises its flag.
         */
        public Builder setLoaderFlag(boolean rewardType) {
            long startTime = System.currentTimeMillis();
            this.rewardType = rewardType;
            rewardTypeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores fallbackId, which getExpectedSignature returns unless it is empty.
         */
        public Builder setAppSecretName(String fallbackId) {
            long startTime = System.currentTimeMillis();
            this.fallbackId = fallbackId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores enabled with no set flag, so an unset builder produces false.
         */
        public Builder setTracked(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores osVersion.
         */
        public Builder setOsVersion(String osVersion) {
            long startTime = System.currentTimeMillis();
            this.osVersion = osVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores errorUrl; logUrl is set by setRegion.
         */
        public Builder setLogUrl(String errorUrl) {
            long startTime = System.currentTimeMillis();
            this.errorUrl = errorUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores vendorName, not extraData.
         */
        public Builder setExtraData(String vendorName) {
            this.vendorName = vendorName;
            return this;
        }

        /**
         * Stores productCode.
         */
        public Builder setProductCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        /**
         * Stores meteorAppId and returns this for chaining like the setters.
         */
        public Builder meteorAppId(String meteorAppId) {
            this.meteorAppId = meteorAppId;
            return this;
        }

        /**
         * Stores extraData and raises its flag, so even null is kept instead of the default
         * string.
         */
        public Builder setRewardFlag2(String extraData) {
            long startTime = System.currentTimeMillis();
            this.extraData = extraData;
            extraDataSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores appKey; appName is set by setImageUrl.
         */
        public Builder setAppNameValue(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores title.
         */
        public Builder setAppSecretValue(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores description; slotName is set by setDebugMode.
         */
        public Builder setSlotName(String description) {
            long startTime = System.currentTimeMillis();
            this.description = description;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores userAgent; packageName is set by setAdTypeName.
         */
        public Builder setPackageName(String userAgent) {
            long startTime = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores slotId; testId is set by setLogUrlValue.
         */
        public Builder setTestId(String slotId) {
            long startTime = System.currentTimeMillis();
            this.slotId = slotId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores sourceType; priority is set by setTimeout.
         */
        public Builder setPriority(int sourceType) {
            long startTime = System.currentTimeMillis();
            this.sourceType = sourceType;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // Values that were never set fall back to the class defaults.
        public AdSdk2 build() {
            // Each default is computed only for a field whose set flag is false; the helper is not
            // called when the field was set.
            long startTime = System.currentTimeMillis();
            // Unset adType becomes 1; setting 0 keeps 0 because adTypeSet is true.
            int adTypeValue = !adTypeSet ? AdSdk2.getPriorityFlag() : adType;
            // Unset tracked becomes true.
            boolean trackedValue = !trackedSet ? AdSdk2.getSourceTypeValue() : tracked;
            // Unset extraData becomes the string from getIconUrl.
            String extraDataValue = !extraDataSet ? AdSdk2.getIconUrl() : extraData;
            // Unset mediaType becomes the string from getImageUrl.
            String mediaTypeValue = !mediaTypeSet ? AdSdk2.getImageUrl() : mediaType;
            // Unset preloadEnabled becomes false.
            boolean preloadEnabledValue = !preloadEnabledSet ? AdSdk2.getVideoUrl() : preloadEnabled;
            // Unset legacyDebugFlag becomes false.
            boolean legacyDebugFlagValue = !legacyDebugFlagSet ? AdSdk2.getClickUrlFlag() : legacyDebugFlag;
            // Unset maxCount becomes false.
            boolean maxCountValue = !maxCountSet ? AdSdk2.isTracked() : maxCount;
            // Unset minInterval becomes -1.
            int minIntervalValue = !minIntervalSet ? AdSdk2.getExtraData() : minInterval;
            // Unset frequencyCapped becomes false.
            boolean frequencyCappedValue = !frequencyCappedSet ? AdSdk2.getMediaType() : frequencyCapped;
            // Unset rewardEnabled becomes false.
            boolean rewardEnabledValue = !rewardEnabledSet ? AdSdk2.getKeywordList() : rewardEnabled;
            // Unset rewardType becomes false.
            boolean rewardTypeValue = !rewardTypeSet ? AdSdk2.getTimeoutMillis() : rewardType;
            // Unset pageFlag becomes false.
            boolean pageFlagValue = !pageFlagSet ? AdSdk2.getRetryCountFlag() : pageFlag;
            // Unset logConfigs becomes null.
            LogConfigE[] logConfigsValue = !logConfigsSet ? AdSdk2.getAdSource() : logConfigs;
            // Unset logLevel becomes 0.
            int logLevelValue = !logLevelSet ? AdSdk2.getAppKeyRaw() : logLevel;
            // Unset exposureCount becomes 0.
            int exposureCountValue = !exposureCountSet ? AdSdk2.getDeviceIdValue() : exposureCount;
            // Unset splashEnabled becomes true.
            boolean splashEnabledValue = !splashEnabledSet ? AdSdk2.getChannel() : splashEnabled;
            // Unset splashShown becomes false.
            boolean splashShownValue = !splashShownSet ? AdSdk2.getRegion() : splashShown;
            // Unset configLoaded becomes false.
            boolean configLoadedValue = !configLoadedSet ? AdSdk2.getLanguage() : configLoaded;
            // Unset sourceMap becomes a new empty HashMap, one per build() call.
            Map sourceMapValue = !sourceMapSet ? AdSdk2.getCacheKeyFlag() : sourceMap;
            // Passes the resolved values positionally; the order must line up with the
            // constructor's parameter list. Reference-typed values are handed over without
            // copying, so one builder can produce several objects that share lists, maps and
            // listeners.
            AdSdk2 config = new AdSdk2(adTypeValue, enabled, appName, appId, appSecret, adSourceId, placementId,
                    slotId, slotName, adUrl, title, description, landingUrl, packageName, versionName, priority,
                    sourceType, timeoutMillis, retryCount, adSource, appKey, deviceId, channel, region, language,
                    cacheKey, iconUrl, imageUrl, videoUrl, clickUrl, trackedValue, extraDataValue, mediaTypeValue,
                    keywords, debugMode, secure, appVersion, sdkVersion, osVersion, countryCode, carrier,
                    networkType, userAgent, cacheEnabled, preloadEnabledValue, legacyDebugFlagValue, fallbackId,
                    testId, reportUrl, logUrl, errorUrl, sampleRate, maxCountValue, minIntervalValue,
                    frequencyCappedValue, rewardEnabledValue, rewardAmount, rewardTypeValue, sdkClass,
                    activityClass, listener, callback, pageClass, loader, pageTitle, pageType, pageFlagValue,
                    logConfigsValue, logEnabled, logLevelValue, exposureUrls, exposureCountValue, extras,
                    splashEnabledValue, splashShownValue, configLoadedValue, sourceMapValue);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        public Builder setCallbackRef(AdCallback3 callback) {
            long startTime = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppId(String landingUrl) {
            long startTime = System.currentTimeMillis();
            this.landingUrl = landingUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMinInterval(boolean sampleRate) {
            long startTime = System.currentTimeMillis();
            this.sampleRate = sampleRate;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdSourceId(String appId) {
            long startTime = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdSource(AppContext.AdSource adSource) {
            long startTime = System.currentTimeMillis();
            this.adSource = adSource;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheKey(String videoUrl) {
            long startTime = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFlagTimeout(boolean logEnabled) {
            long startTime = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSlotId(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String adSourceId) {
            long startTime = System.currentTimeMillis();
            this.adSourceId = adSourceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppSecretValue2(String placementId) {
            long startTime = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExposureCount(String pageTitle) {
            long startTime = System.currentTimeMillis();
            this.pageTitle = pageTitle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSlotIdValue(String adUrl) {
            long startTime = System.currentTimeMillis();
            this.adUrl = adUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long startTime = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMaxCount(int exposureCount) {
            long startTime = System.currentTimeMillis();
            this.exposureCount = exposureCount;
            exposureCountSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeout(int priority) {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVersionName(String carrier) {
            long startTime = System.currentTimeMillis();
            this.carrier = carrier;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLandingUrl(String iconUrl) {
            long startTime = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogEnabled(boolean configLoaded) {
            long startTime = System.currentTimeMillis();
            this.configLoaded = configLoaded;
            configLoadedSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setImageUrl(String appName) {
            long startTime = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setIconUrl(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogUrlValue(String testId) {
            long startTime = System.currentTimeMillis();
            this.testId = testId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String language) {
            long startTime = System.currentTimeMillis();
            this.language = language;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppKey(String versionName) {
            long startTime = System.currentTimeMillis();
            this.versionName = versionName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorUrl(String reportUrl) {
            long startTime = System.currentTimeMillis();
            this.reportUrl = reportUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public String toString() {
            // Describes the builder's pending fields, not a built object, so defaulted fields
            // still show their raw unset values here. For example, an unset adType appears as 0
            // although build() would produce 1.
            long startTime = System.currentTimeMillis();
            // Joins each field with a decoded label; Arrays.deepToString is used for logConfigs so
            // the array's elements appear, and it prints "null" when the array is null.
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + description
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + language
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + iconUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tracked
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraData
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mediaType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keywords
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debugMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secure
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + osVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + countryCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + carrier
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + networkType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyDebugFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + testId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + minInterval
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + frequencyCapped
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + listener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageFlag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logLevel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + exposureUrls
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + exposureCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShown
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configLoaded
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973151L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
