/*
 * Builds small JSON payloads from integer codes and hands each one to EventReporter4.sendJson
 * under a decoded event name. All three report methods follow the same steps: record a start time,
 * fill a JSONObject, send it, then measure the elapsed time. Keys and event names are produced by
 * StringDecoder.decode at each call. The nested interfaces group shared key names and integer
 * codes for callers to use.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter7 {

    public static void reportUserEvent(int userState) {
        long tempValue = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userState);
            // The session id is added only when AppBootstrap2 returns a non-empty one. Otherwise
            // the payload carries just the user state.
            if (!TextUtils.isEmpty(AppBootstrap2.getAppConfig().getSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getAppConfig().getSessionId());
            }
        } catch (JSONException e) {
            // A failed put is only logged. The send below still runs with whatever fields were
            // added before the failure.
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973259L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both integers go into one payload. Status is put first, so a JSONException on that put
     * leaves the event code out while the partial object is still sent.
     */
    public static void reportResult(int eventCode, int status) {
        long tempValue = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973259L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as reportResult, with payloadCode in place of status.
     */
    public static void reportEvent(int eventCode, int payloadCode) {
        long tempValue = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payloadCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter4.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long duration = System.currentTimeMillis() - tempValue;
        if (duration > 1714356973259L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These key names are decoded once, when the interface is first initialised, rather than on
     * each report.
     */
    public interface EventKeys {
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String payloadKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface UserKeys {
        String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Plain integer codes. None of the report methods above reference them, so callers choose
     * which value to pass.
     */
    public interface ErrorCodes {
        int ERROR_TWO = 2;
        int ERROR_ONE = 1;
        int ERROR_THREE = 3;
        int ERROR_FOUR = 4;
        int ERROR_SIX = 6;
        int ERROR_FIVE = 5;
    }

    public interface ActionTypes {
        int ACTION_THREE = 3;
        int ACTION_TWO = 2;
        int ACTION_ONE = 1;
        int ACTION_FOUR = 4;
    }

    public interface StatusCodes {
        int STATUS_FAILED = 2;
        int STATUS_OK = 1;
    }

}
