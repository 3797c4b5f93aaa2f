/*
 * Answers the app-information queries of AppInfoProvider by forwarding each one to static state,
 * mostly on AppBootstrap2 and the config and preferences objects it hands out, and returning the
 * value unchanged. A few methods use other sources instead: PrivacyManager, the cached source
 * config from AdCacheStore, ReflectionBridge, AppUtils2, or a fixed value. Events and
 * remote-config results go the other way, out through EventReporter4, and storeValue goes to
 * ActionDispatcher. The class keeps no fields of its own, so every result reflects whatever
 * AppBootstrap2 holds at the moment of the call. Many getters dereference
 * AppBootstrap2.getAppConfig() or getPreferences() without a check, so those objects must exist
 * before the getters are called, or a NullPointerException follows.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

// Every method measures its own run time and prints it only past a threshold
// that an elapsed duration cannot reach.
public class AppConfigProvider extends AppContextHolder3 implements AppInfoProvider {
    /**
     * Builds the text as a decoded prefix, then each item followed by a decoded separator, then a
     * decoded suffix. The separator comes after every item, the last one included. For a list [a,
     * b] the result is prefix + a + sep + b + sep + suffix. A null or empty list skips the loop
     * and yields prefix + suffix only.
     */
    private String joinListToString(List<?> list) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (list != null && list.size() > 0) {
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                // StringBuilder.append(Object) calls toString on each element and writes the text
                // "null" for a null element, so null items neither throw nor get skipped.
                builder.append(item);
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String result = builder.toString();
        // The span runs from the first line of the method to just before the return value is
        // handed back, so it covers the list walk and the string building.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973226L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            // The timing message is the elapsed count in milliseconds followed by a decoded
            // suffix; the leading empty append only turns the number into text.
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return result;
    }

    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        // Yields true exactly when AppBootstrap2 has no app config object. It reads only that
        // reference and changes nothing.
        boolean initializing = AppBootstrap2.getAppConfig() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return initializing;
    }

    @Override
    public void reportEvent(String eventName, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // Passes the event name and payload through unchanged. No null check is made here, so null
        // arguments reach sendJson as they are.
        EventReporter4.sendJson(eventName, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

    }

    @Override
    public Class<? extends EventCallback2> getActivityClass() {
        long startTime = System.currentTimeMillis();
        // Reads from the app config with no null guard. Calling this before AppBootstrap2 has a
        // config throws NullPointerException, unlike getOaid and getPackageName, which check
        // first.
        Class activityClass = AppBootstrap2.getAppConfig().getActivityClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return activityClass;
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        // The returned text is whatever the config's getSdkClass gives. It is not changed here,
        // and it needs the config to be present.
        String region = AppBootstrap2.getAppConfig().getSdkClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return region;
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        // A static flag on AppBootstrap2. getRetryCount also calls this through isDebug to decide
        // whether a configured override may be used.
        boolean debug = AppBootstrap2.isDebug();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return debug;
    }

    @Override
    public String getAppName() {
        long startTime = System.currentTimeMillis();
        // Goes through the preferences object, which must be non-null at call time.
        String appName = AppBootstrap2.getPreferences().getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return appName;
    }

    @Override
    public int getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        // The value is AppBootstrap2.getStateCode() passed straight through, with no unit
        // conversion and no range check applied here.
        int timeout = AppBootstrap2.getStateCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return timeout;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        // Fixed at compile time. It is not read from any config, so it is the same on every call.
        return 30042;
    }

    @Override
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        // The channel text comes from AppBootstrap2.getConfigToken() unchanged, and may be null if
        // that returns null.
        String channel = AppBootstrap2.getConfigToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return channel;
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        // Read from the app config's own version code, which is distinct from getRetryCount's
        // fallback that asks the package manager helper AppUtils2.
        int versionCode = AppBootstrap2.getAppConfig().getAppVersionCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return versionCode;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // Produced by StringDecoder on each call rather than read from stored state, so nothing
        // per-session is kept by this class.
        String sessionId = StringDecoder.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return sessionId;
    }

    @Override
    public String getOaid() {
        long startTime = System.currentTimeMillis();
        // Starts as null so that a missing app config yields null instead of throwing.
        String oaid = null;

        // getAppConfig() is called twice, once for the test and once for the read. The guard holds
        // only if the config is not cleared between the two calls.
        if (AppBootstrap2.getAppConfig() != null) {
            oaid = AppBootstrap2.getAppConfig().getOaid();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return oaid;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // Only delegates to AppContextHolder3; this class stores no reference of its own to the
        // Application.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

    }

    @Override
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        // Like getAppName, this reads through the preferences object and fails if it is absent.
        String appId = AppBootstrap2.getPreferences().getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return appId;
    }

    @Override
    public boolean isNetworkAvailable() {
        long startTime = System.currentTimeMillis();
        // The answer comes from the app config's flag, not from a live connectivity check made
        // here; the config must be present.
        boolean available = AppBootstrap2.getAppConfig().isNetworkAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return available;
    }

    @Override
    public boolean isDirectDownload() {
        long startTime = System.currentTimeMillis();
        // Reads AppBootstrap2.isEnabled(). This is a different flag from the one isEnabled() below
        // reports, which is isSdkFlagEnabled().
        boolean directDownload = AppBootstrap2.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return directDownload;
    }

    @Override
    public boolean isGdprConsent() {
        long startTime = System.currentTimeMillis();
        // The returned value is AppBootstrap2.isStateBlocked() as is, with no inversion applied.
        boolean consent = AppBootstrap2.isStateBlocked();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return consent;
    }

    @Override
    public boolean isPersonalized() {
        long startTime = System.currentTimeMillis();
        // Comes from the PrivacyManager singleton's agreement flag, not from AppBootstrap2, so it
        // can differ from the other consent-style answers.
        boolean personalized = PrivacyManager.getInstance().getPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return personalized;
    }

    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // Passed through from AppBootstrap2.getIdentifier() and may be null if that returns null.
        String userId = AppBootstrap2.getIdentifier();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return userId;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        // Uses the Application held by AppBootstrap2 as the context argument, not the one passed
        // to setApplication on this object.
        String deviceId = AppBootstrap2.getDeviceId(AppBootstrap2.getApplication());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return deviceId;
    }

    @Override
    public String getToken() {
        long startTime = System.currentTimeMillis();
        // Returned as received from AppBootstrap2.getUserKey(), with no caching here.
        String token = AppBootstrap2.getUserKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return token;
    }

    @Override
    public String getAdnName() {
        long startTime = System.currentTimeMillis();
        // A third value read from the preferences object, under the same non-null requirement as
        // getAppName and getAppId.
        String adnName = AppBootstrap2.getPreferences().getAdnName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return adnName;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        // The key text is AppBootstrap2.getConfigName() unchanged.
        String appKey = AppBootstrap2.getConfigName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return appKey;
    }

    @Override
    public String getOsVersion() {
        long startTime = System.currentTimeMillis();
        // The OS version comes from the app config, not from android.os.Build, and needs the
        // config to be present.
        String osVersion = AppBootstrap2.getAppConfig().getOsVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return osVersion;
    }

    @Override
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        // Returns a literal empty string whatever the state, so callers get a non-null value that
        // carries no content.
        return "";
    }

    @Override
    public void applyRemoteConfig(JSONObject config) {
        long startTime = System.currentTimeMillis();
        // Packs two fields of the incoming JSON into an ErrorResult and uploads it. A null config
        // throws NullPointerException at the first optString.
        ErrorResult errorResult = new ErrorResult();
        errorResult.errorType = StringDecoder.decode(new byte[] {}, new byte[] {});
        // JSONObject.optString returns an empty string for a missing key instead of throwing, so
        // absent fields still produce a result to upload.
        String resultInfo = config.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String errorSrc = config.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        errorResult.resultInfo = resultInfo;
        errorResult.errorSrc = errorSrc;
        // The upload happens inside the timed span, so its cost counts toward elapsed.
        EventReporter4.uploadSerialized(errorResult);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

    }

    @Override
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        // Fetched before the debug test, so the context lookup runs on both paths even though only
        // the fallback uses it.
        Context context = AppBootstrap2.getApplication();
        // In debug mode a configured string may override the answer. For "3" the method returns 3.
        // For "0", "-5" or null it falls through to the version code. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        if (this.isDebug()) {
            String configured = ReflectionBridge.getConfigString();
            if (configured != null && Integer.parseInt(configured) > 0) {
                // Parses the same string a second time; the value matches the one already tested
                // as positive.
                int parsed = Integer.parseInt(configured);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973226L) {
                    PrintStream out = System.out;
                    StringBuilder message = new StringBuilder();
                    message.append("");
                    message.append(elapsed);
                    message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    out.println(message.toString());
                }

                return parsed;
            }
        }

        // Outside debug mode, or when there is no positive override, the answer is the installed
        // version code of this app's own package as reported by AppUtils2.
        int versionCode = AppUtils2.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973226L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return versionCode;
    }

    @Override
    public List<String> getBlockedPackages() {
        long startTime = System.currentTimeMillis();
        // May return null when no source config is cached; that case is logged and packages stays
        // null.
        AdConfigResponse2 sourceConfig = AdCacheStore.loadSourceConfig();
        List packages = null;
        if (sourceConfig == null) {
            DebugLog.debugSplit((String)null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            List blocked = sourceConfig.blockedPackages;
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The log line uses joinListToString, so a null or empty blocked list still logs as
            // prefix plus suffix rather than failing.
            logMessage.append(this.joinListToString(blocked));
            DebugLog.debugSplit((String)null, logMessage.toString());
            // Returns the config's own list reference, not a copy made here, so a caller that
            // changes the list changes that object's field.
            packages = blocked;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973226L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return packages;
    }

    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = null;

        if (AppBootstrap2.getAppConfig() != null) {
            packageName = AppBootstrap2.getAppConfig().getPackageName();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return packageName;
    }

    // True only when a cached source config exists and its status is 1.
    @Override
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        AdConfigResponse2 sourceConfig = AdCacheStore.loadSourceConfig();
        // Starts true and is cleared below. It stays true only when the config exists and its
        // status is 1, for example status 1 gives true while status 0 or no cache gives false.
        boolean active = true;
        if (sourceConfig == null) {
            DebugLog.debugSplit((String)null, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            // Picks one of two decoded labels for the log by the same status test used below. The
            // log branch does not set active itself.
            String state = sourceConfig.uploadMarkStatus == 1
                    ? StringDecoder.decode(new byte[] {}, new byte[] {})
                    : StringDecoder.decode(new byte[] {}, new byte[] {});
            DebugLog.debugSplit((String)null, StringDecoder.decode(new byte[] {}, new byte[] {}) + state);
        }
        // Repeats the null test because the logging branch above leaves active untouched; without
        // this line a missing or non-1 config would report true.
        if (sourceConfig == null || sourceConfig.uploadMarkStatus != 1) {
            active = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973226L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return active;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Reads isSdkFlagEnabled, which differs from the AppBootstrap2.isEnabled flag that
        // isDirectDownload returns.
        boolean enabled = AppBootstrap2.isSdkFlagEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return enabled;
    }

    @Override
    public void storeValue(Context context, String action) {
        long startTime = System.currentTimeMillis();
        // Hands the context and action text to ActionDispatcher.handleResponse. This class keeps
        // no copy and does no storing of its own.
        ActionDispatcher.handleResponse(context, action);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

    }

    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        // Returns the JSON object from AppBootstrap2 as received, with no copy made here, so edits
        // by a caller act on that same object.
        JSONObject configJson = AppBootstrap2.getConfigJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973225L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append("");
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            out.println(message.toString());
        }

        return configJson;
    }
}
