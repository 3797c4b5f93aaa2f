/*
 * Declares the app, device and session values, flags and event or config hooks that an
 * implementation must supply, on top of ApplicationProvider. Every member is abstract except
 * getEnvironment, whose default is derived from the global DebugFlags.isDebug.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface AppInfoProvider extends ApplicationProvider {
    Class<? extends EventCallback2> getActivityClass();

    List<String> getBlockedPackages();

    String getAdnName();

    String getAppId();

    String getAppKey();

    String getAppName();

    int getAppVersionCode();

    String getChannel();

    String getDeviceId();

    JSONObject getExtraInfo();

    String getOaid();

    String getOsVersion();

    String getPackageName();

    String getRegion();

    int getRetryCount();

    int getSDKVersionCode();

    String getSessionId();

    int getTimeoutMillis();

    String getToken();

    String getUserAgent();

    String getUserId();

    /**
     * The default getEnvironment does not consult this per-provider flag; it reads
     * DebugFlags.isDebug instead, unless an implementation overrides it.
     */
    boolean isDebug();

    /** The server environment the app talks to: 0 the live one, 2 the test one in debug builds. */
    default int getEnvironment() {
        return DebugFlags.isDebug() ? 2 : 0;
    }

    boolean isDirectDownload();

    boolean isEnabled();

    boolean isGdprConsent();

    boolean isInitialized();

    boolean isNetworkAvailable();

    boolean isPersonalized();

    boolean isTestMode();

    void reportEvent(String str, JSONObject json);

    void storeValue(Context context, String str);

    void applyRemoteConfig(JSONObject json);
}
