/*
 * Process-wide static store of the application, its AdSdk2 config and an AppInfoProvider, plus a
 * few values that are set later through their own setters. init fills the first three. Until then
 * the getters answer null, 0 or false, except getApplication, which falls back to Utils.getApp.
 * AppContext and AppContextHolder reuse this state through the inherited statics.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

public class AppBootstrap2 {

    private static Application application;
    private static AdSdk2 appConfig;
    private static AppInfoProvider preferences;
    private static String secondaryIdentifier;
    private static String tag;
    private static String userKey;

    public static void init(Application app, AdSdk2 config, AppInfoProvider infoProvider) {
        application = app;
        appConfig = config;
        preferences = infoProvider;
    }

    public static Application getApplication() {
        // Falls back to Utils.getApp, so a context is available even before init.
        return application != null ? application : Utils.getApp();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AdSdk2 getAppConfig() {
        return appConfig;
    }

    public static AdSdk2 getParams() {
        return appConfig;
    }

    public static AppInfoProvider getPreferences() {
        return preferences;
    }

    /**
     * Checks only the application and the config; a missing provider still counts as initialized,
     * and the provider-backed getters then answer null, 0 or false.
     */
    public static boolean isInitialized() {
        return application != null && appConfig != null;
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug();
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * context is not used; the id comes from the provider.
     */
    public static String getDeviceId(Context context) {
        return preferences == null ? null : preferences.getDeviceId();
    }

    public static String getIdentifier() {
        return preferences == null ? null : preferences.getAppId();
    }

    public static String getConfigName() {
        return appConfig == null ? null : appConfig.getAppKey();
    }

    public static String getConfigToken() {
        return appConfig == null ? null : appConfig.getCacheKey();
    }

    /**
     * Returns the provider's timeout value, or 0 without a provider.
     */
    public static int getStateCode() {
        return preferences == null ? 0 : preferences.getTimeoutMillis();
    }

    public static boolean isEnabled() {
        return preferences != null && preferences.isDirectDownload();
    }

    public static boolean isStateBlocked() {
        return preferences != null && preferences.isGdprConsent();
    }

    public static boolean isSdkFlagEnabled() {
        return appConfig != null && appConfig.isEnabled();
    }

    /**
     * Null and the empty string both count as no key.
     */
    public static boolean isAuthorized() {
        return userKey != null && !userKey.isEmpty();
    }

    public static JSONObject getConfigJson() {
        return preferences == null ? null : preferences.getExtraInfo();
    }

    public static void putValue(String value) {
        secondaryIdentifier = value;
    }

    public static String getSecondaryIdentifier() {
        return secondaryIdentifier;
    }

    public static void setTag(String value) {
        tag = value;
    }

    public static void setUserKey(String value) {
        userKey = value;
    }

    public static String getUserKey() {
        return userKey;
    }

    /**
     * Without a provider, the event is dropped silently.
     */
    public static void reportEvent(String eventName, JSONObject properties) {
        if (preferences != null) preferences.reportEvent(eventName, properties);
    }
}
