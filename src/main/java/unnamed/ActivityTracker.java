/*
 * Sends two push-related analytics events through the Sensors Analytics SDK. Each public method
 * builds a base JSON object with buildActivityJson, which holds a state label, a numeric state
 * value and one fixed property. The method then adds its own string fields and hands the object to
 * trackEvent, which sends it under one decoded event name. A JSONException while building the
 * properties is swallowed, and in that case nothing is sent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker {

    public static void trackPushEvent(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            // State value 1 with its label; the headline, subtitle and session id are added as
            // separate properties.
            JSONObject properties = buildActivityJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            trackEvent(properties);

        } catch (JSONException e) {
        }
    }

    /**
     * Every property key here is a decoded string; the third property has a fixed decoded value.
     */
    private static JSONObject buildActivityJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return properties;
    }
    
    /**
     *
     * @param pushHeadline             标题
     * @param pushSubtitle             副标题
     * @param elementContent           点击元素内容
     * @param sessionId                会话标识
     */
    public static void trackPushElementClick(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            // State value 2 marks an element click, which also carries the clicked element's
            // content.
            JSONObject properties = buildActivityJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);

            trackEvent(properties);


         } catch (JSONException e) {
         }
    }
    
    /**
     * 上报埋点事件，debug时拼装日志内容
     */
    private static void trackEvent(final JSONObject properties) {
        // The event is sent first; the debug branch only builds a formatted copy of the properties
        // and does not change what is sent.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (AppConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            final String jsonStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
