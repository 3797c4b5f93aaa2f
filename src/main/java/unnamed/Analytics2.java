/*
 * Builds JSON event payloads and sends them through the Sensors Analytics SDK. Both public track
 * methods start from composeCommon, which fills in a name, a numeric type, the current userId and
 * the extension JSON. Each method then adds its own fields and hands the object to track. userId
 * is static shared state changed by setUserId and resetUserId, so every event built after a change
 * carries the new id.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class Analytics2 {
  /**
   * Current user id, copied into every payload by composeCommon. resetUserId restores this same
   * decoded default.
   */
  private static String userId = StringDecoder.decode(new byte[] {}, new byte[] {});

  private static JSONObject composeCommon(int type, String eventName, String extJson) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventName);
      jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
      jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userId);
      // A null or empty extJson is replaced by a decoded default, so the extension key is still
      // written in that case.
      if (extJson != null && !extJson.isEmpty()) {
        jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extJson);
      } else {
        jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
            StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    } catch (Exception e) {
      // A JSONException from put is only printed. The partly filled object is still returned and
      // tracked.
      e.printStackTrace();
    }
    return jsonObject;
  }


  public static void setUserId(String userId) {
    StringDecoder.decode(new byte[] {}, new byte[] {});
    String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + userId;
    Analytics2.userId = userId;
  }

  public static void resetUserId() {
    userId = StringDecoder.decode(new byte[] {}, new byte[] {});
  }

  public static void trackEvent(String eventName, String vc, String extJson) {
    // Type 1 marks this kind of event. The name given to composeCommon is a fixed decoded string,
    // and the caller's eventName and vc go into separate keys below.
    JSONObject jsonObject = composeCommon(1, StringDecoder.decode(new byte[] {}, new byte[] {}), extJson);
    try {
      jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventName);
      jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), vc);
    } catch (Exception e) {
      e.printStackTrace();
    }
    track(jsonObject);
  }

  public static void trackSingleValueEvent(String value, String extJson) {
    // Type 2 with its own fixed decoded name. The caller's value is stored under one extra key.
    JSONObject jsonObject = composeCommon(2, StringDecoder.decode(new byte[] {}, new byte[] {}), extJson);
    try {
      jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    track(jsonObject);
  }

  private static void track(JSONObject eventData) {
    // Every payload goes to the SDK under one decoded event name, so the distinguishing names
    // travel inside the properties object.
    SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[] {}, new byte[] {}), eventData);
    if (DebugFlags.isEnabled()) {
      String tag = StringDecoder.decode(new byte[] {}, new byte[] {});
      String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonUtils.formatJson(eventData.toString());
    }
  }
}
