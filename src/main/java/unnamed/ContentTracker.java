/*
 * Reports which of three content entry positions was used, as a Sensors Analytics event.
 * trackPositionEvent maps the position to an entry type and builds the JSON properties, adding the
 * user level when it is positive. It then hands them to trackEvent, which sends them under a fixed
 * event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentTracker {
    /**
     * All properties are sent through the SDK's shared instance in a single track call.
     */
    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                properties);
        if (DebugFlags.isDebugEnabled()) {
            final String event = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackPositionEvent(final int contentPosition) {
        String entryType = "";

        // Only positions 0, 1 and 2 map to an entry type. Any other value, for example 3 or -1,
        // leaves it empty and returns below without tracking.
        switch (contentPosition) {
            case 0:
                entryType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                entryType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                entryType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }

        if (TextUtils.isEmpty(entryType)) {
            return;
        }

        // A JSONException from put is caught and ignored, so in that case no event is sent.
        try {
            JSONObject properties = new JSONObject();
            String propertyName = StringDecoder.decode(new byte[]{}, new byte[]{});
            properties.put(propertyName, entryType);

            int metricValue = DataCenter.Companion.getDataCenterHolder().getUserLevel();
            // A level of 0 or below omits the level property but still sends the event.
            if (metricValue > 0) {
                String metricName = StringDecoder.decode(new byte[]{}, new byte[]{});
                properties.put(metricName, metricValue);
            }

            trackEvent(properties);
        } catch (JSONException e) {
        }
    }
}
