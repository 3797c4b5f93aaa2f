/*
 * Assembles a JSON description of the device, the app and the current user, and picks fixed
 * strings according to the environment value that AppInfoProvider reports. buildDeviceInfo gathers
 * these into one JSONObject: identifiers (encrypted first), provider fields, android.os.Build
 * properties and the UserSession user id. appendDeviceInfo nests that object inside a caller's
 * params, and wrapInObject then nests the result once more. The getters for channel, app key,
 * session, unique id, base URL, platform and product each fetch the provider through
 * getInfoProvider and return one of four decoded strings, chosen by environment. Each method times
 * its own body and prints only when the elapsed milliseconds exceed a fixed long threshold.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * STATE_IDLE and the deprecated STATE_UNKNOWN below share the value 0, so a comparison against
     * either constant matches both; nothing in this class reads them.
     */
    public static final int STATE_IDLE = 0;

    @Deprecated
    public static final int STATE_UNKNOWN = 0;

    /**
     * Returns one of four decoded strings keyed on provider.getEnvironment(). Values 0, 2 and 3
     * have their own branches, and every other value, such as 1 or -1, falls to the final default.
     * getEnvironment is called again in each else-if, so each test reads the provider afresh.
     */
    public static String getChannelId() {
        // The startTime/cost pattern repeats in every method: elapsed milliseconds are measured
        // across the body and printed with a decoded suffix only when they exceed the long
        // constant. The value returned is not affected.
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = getInfoProvider();
        // Trace with environment 2: this test fails, the next one matches, and that branch returns
        // before the third getEnvironment call.
        if (provider.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        }
        // Reached for any environment value other than 0, 2 or 3.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * Never returns null: the result is an empty object when context is null, and otherwise is
     * filled key by key. The whole fill sits in one outer try, so an exception from any unguarded
     * put or provider call stops filling and returns the keys added so far. Only the identifier,
     * IMEI and app-name steps have their own try, so a failure there does not end the rest.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();
        // Both registry lookups happen before the context check, so they run even when the method
        // then returns an empty object.
        AppInfoProvider provider = ModuleRegistry.get(AppInfoProvider.class);
        UserSession userSession = ModuleRegistry.get(UserSession.class);
        if (null == context) {
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return deviceInfo;
        }
        try {
            String id = "";
            // Chooses the identifier source. A personalized provider gets a fixed decoded string.
            // Otherwise the code uses getAdnName, falling back to DeviceInfoUtils.getDeviceId when
            // that value is null or empty.
            if (provider.isPersonalized()) {
                id = StringDecoder.decode(new byte[] {}, new byte[] {});
            } else {
                id = provider.getAdnName();
                if (TextUtils.isEmpty(id)) {
                    id = DeviceInfoUtils.getDeviceId(context);
                }
            }
            // The same id is written under two keys, once through ConvertUtils2.encrypt and once
            // through Convert.convert; an empty id still gives both keys an empty string. Because
            // both puts share this try, an exception from encrypt also skips the second key.
            try {
                String encryptedDeviceId = "";
                if (!TextUtils.isEmpty(id)) {
                    encryptedDeviceId = ConvertUtils2.encrypt(id);
                }
                deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encryptedDeviceId);

                String encryptedUniqueId = "";
                if (!TextUtils.isEmpty(id)) {
                    encryptedUniqueId = Convert.convert(id);
                }
                deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encryptedUniqueId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The IMEI key likewise holds the encrypted IMEI or an empty string. If getImei or
            // encrypt throws, the key is left out and filling continues.
            try {
                String imei = DeviceInfoUtils.getImei(context);
                String encryptedIme = "";
                if (!TextUtils.isEmpty(imei)) {
                    encryptedIme = ConvertUtils2.encrypt(imei);
                }
                deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encryptedIme);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // From here to the user-agent put, keys are added in order and guarded only by the
            // outer try, so a failure in one put drops it and every later key.
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getAppKey());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getChannel());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getUserId());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getSessionId());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getSDKVersionCode());
            // The version name is looked up through AppUtils2 for this app's own package name.
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils2.getVersionName(context, context.getPackageName()));
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getRetryCount());
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getAppVersionCode());
            // Unlike the identifier keys, the app-name key is added only when the name is
            // non-empty, so a reader may find it missing rather than empty.
            try {
                String appName = provider.getAppName();
                if (!TextUtils.isEmpty(appName)) {
                    appName = ConvertUtils2.encrypt(appName);
                    deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), appName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null or empty token becomes an empty string; otherwise it is URL-encoded with a
            // decoded charset name. An UnsupportedEncodingException from an unrecognized charset
            // lands in the outer catch, so the token and all later keys are then absent.
            String token = provider.getToken();
            if (TextUtils.isEmpty(token)) {
                token = "";
            } else {
                token = URLEncoder.encode(token, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), token);
            // Brand, manufacturer, model and OS release are copied from android.os.Build fields
            // without encryption.
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.BRAND);
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), android.os.Build.MANUFACTURER);

            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MODEL);

            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), android.os.Build.VERSION.RELEASE);
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), context.getPackageName());
            // The app id is written only when non-empty; getAppId is called twice, once to test
            // and once to store.
            if (!TextUtils.isEmpty(provider.getAppId())) {
                deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getAppId());
            }
            // The session user id is added only when a UserSession is registered and currently has
            // a UserInfo; otherwise the key is omitted.
            if (userSession != null) {
                UserInfo userInfo = userSession.getUserInfo();
                if (userInfo != null) {
                    deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userInfo.getUserId());
                }
            }
            // The user agent is the last key, so any earlier failure caught by the outer try
            // leaves it out.
            deviceInfo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), provider.getUserAgent());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return deviceInfo;
    }


    /**
     * Puts the device object into params under one decoded key, which changes the caller's object
     * in place, then returns wrapInObject(params). For example, params holding one field ends up
     * holding that field plus the device object, and the caller receives a new object whose single
     * entry is params. A JSONException on the put is only printed, and wrapping still happens.
     */
    public static JSONObject appendDeviceInfo(JSONObject params, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject result = wrapInObject(params);
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * Uses the same environment switch as getChannelId and returns a decoded constant; it does not
     * read the provider's own getAppKey, which buildDeviceInfo stores instead.
     */
    public static String getAppKey() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = getInfoProvider();
        if (provider.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        }
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * An environment switch over 0, 2, 3 and a default. It does not consult provider.getSessionId,
     * which buildDeviceInfo uses, so the two values can differ.
     */
    public static String getSessionId() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = getInfoProvider();
        if (provider.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        }
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * An environment switch, independent of the id that buildDeviceInfo derives from the device
     * and encrypts.
     */
    public static String getUniqueId() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = getInfoProvider();
        if (provider.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        }
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * Concatenates the three arguments, adds one of two decoded separators, then a further decoded
     * piece and the current time in milliseconds. Because the time is read at that moment, two
     * calls with the same arguments normally give different results. StringBuilder appends a null
     * argument as the text "null".
     */
    public static String buildSignature(String prefix, String middle, String suffix) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(middle);
        builder.append(suffix);
        // The separator depends on whether the marker is already present
        if (builder.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {})) == -1) {
            // The marker is absent, including when all three arguments are empty.
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            // The marker was found somewhere in the concatenated arguments.
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The timestamp is read separately from startTime, so it may be slightly later.
        builder.append(System.currentTimeMillis());
        String signature = builder.toString();
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return signature;
    }

    /**
     * An environment switch; nothing is cached, so a change in the provider's environment value
     * changes what later calls return.
     */
    public static String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = getInfoProvider();
        if (provider.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        }
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * Looks the provider up in ModuleRegistry on every call and keeps no reference, so each getter
     * sees whatever is registered at that moment.
     */
    private static AppInfoProvider getInfoProvider() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = ModuleRegistry.get(AppInfoProvider.class);
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return provider;
    }

    /**
     * Returns a new object holding param under one decoded key. If the put throws, the exception
     * is ignored and the original param is returned unwrapped, so a caller cannot tell from the
     * result's type whether wrapping happened.
     */
    public static JSONObject wrapInObject(JSONObject param) {
        long startTime = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param);
            // Reassigning param makes the success path return the wrapper; when the put throws,
            // this line is skipped and the original param is returned.
            param = wrapper;
        } catch (Exception ignore) {
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return param;
    }

    /**
     * Uses the same four-way environment switch as the other getters.
     */
    public static String getPlatformName() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = getInfoProvider();
        if (provider.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        }
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    /**
     * Unlike wrapInObject, always returns the new wrapper, which stays empty when the put throws.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long start = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[] {}, new byte[] {}), array);
        } catch (Exception ignore) {
        }
        long cost = System.currentTimeMillis() - start; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return wrapper;
    }

    /**
     * Uses the same fallback as the non-personalized branch of buildDeviceInfo (getAdnName, then
     * DeviceInfoUtils.getDeviceId when empty), but skips the isPersonalized check and returns the
     * value unencrypted.
     */
    public static String getCachedDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String cachedDeviceId = ModuleRegistry.get(AppInfoProvider.class).getAdnName();
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = DeviceInfoUtils.getDeviceId(context);
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return cachedDeviceId;
    }

    /**
     * Uses the same four-way environment switch.
     */
    public static String getProductName() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = getInfoProvider();
        if (provider.getEnvironment() == 0) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 2) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        } else if (provider.getEnvironment() == 3) {
            String result = StringDecoder.decode(new byte[] {}, new byte[] {});
            long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
            { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
            return result;
        }
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return result;
    }

    @Nullable
    public static JSONObject getInnerObject(JSONObject object) {
        long startTime = System.currentTimeMillis();
        JSONObject inner = object == null ? null : object.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long cost = System.currentTimeMillis() - startTime; if (cost > 1714356973709L)
        { System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {})); }
        return inner;
    }

}
