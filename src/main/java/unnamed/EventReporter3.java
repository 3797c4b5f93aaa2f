/*
 * Sends small profile records to Analytics: each method puts one value into a new JSONObject under
 * a decoded key and calls Analytics.saveProfile with false. reportEnvironment chooses its value
 * from an environment check and the preference state. Errors are caught locally: reportText and
 * reportFlag catch only JSONException, the other methods catch any Exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {


    public static void reportEnvironment() {
        try {
            final String result;
            // The three outcomes are checked in order: a passing environment check wins even when
            // the preference state is active and not blocked, and the last value is used only when
            // both fail.
            if (EnvironmentChecker.isAllChecksPassed(AppHelper.getApplication())) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AppPrefs.getInstance().isActiveAndNotBlocked()) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            JSONObject jsonObject = new JSONObject();
            // Only the chosen outcome is saved, as a single-key record per call.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            Analytics.saveProfile(jsonObject, false);
        } catch (Exception ignore) {

        }
    }

    /**
     * 上报消息
     *
     * @param msg
     */

    public static void reportMessage(String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            Analytics.saveProfile(jsonObject, false);
        } catch (Exception ignore) {

        }
    }

    public static void reportText(String text) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
            Analytics.saveProfile(jsonObject, false);
        } catch (JSONException e) {
        }
    }

    public static void reportFlag(boolean flag) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
            Analytics.saveProfile(jsonObject, false);
        } catch (JSONException e) {
        }
    }

    /**
     * Null or empty values return before any JSON is built, so nothing is saved for them.
     */
    public static void reportNonEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            Analytics.saveProfile(jsonObject, false);
        } catch (Exception ignore) {
        }
    }
}
