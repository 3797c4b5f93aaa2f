/*
 * Builds analytics event properties and sends them through the Sensors Data SDK. Each public
 * method starts from buildBaseProperties, which copies ticket count, wallet balance and cumulative
 * sign-in days from the cached user profile when present. It then adds an int code (1, 2, 3 or 4
 * by method), a decoded string, and any search details. track2 then sends the object in one track
 * call. A JSONException at any point drops that event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    /**
     * Code 4 with keyword, search place and result count. A count of 0 is still sent.
     */
    public static void trackSearchResult(String key, String searchPlace, int count) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchPlace);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            track2(properties);
        } catch (JSONException e) {
            //ignored
        }
    }

    /**
     * Code 1 and one decoded string, nothing beyond the base fields.
     */
    public static void trackPageEntry() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track2(properties);
        } catch (JSONException e) {
            //ignored
        }
    }

    /**
     * Each profile field is added only when its parent object is non-null. A missing cached
     * profile therefore yields an empty object, and the event carries only what the caller adds.
     * JSONObject.put throws for a NaN or infinite balance, which makes the caller drop the event.
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        UserProfileData object = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (object != null) {
            int totalTicket = object.currentMovieTickets;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalTicket);
            UserProfileData.BalanceInfo balanceInfo = object.balanceInfo;
            if (balanceInfo != null) {
                double totalWallet = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalWallet);
            }
            if (object.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object.userStatisticalData.cumulativeSignDays);
            }
        }
        return properties;
    }

    /**
     * Code 3 with keyword and search place, but no result count.
     */
    public static void trackSearchClick(String key, String searchPlace) {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchPlace);
            track2(properties);
        } catch (JSONException e) {
            //ignored
        }
    }

    /**
     * Code 2 and one decoded string, no search details.
     */
    public static void trackShareClick() {
        try {
            JSONObject properties = buildBaseProperties();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            track2(properties);
        } catch (JSONException e) {
            //ignored
        }
    }

    private static void track2(final JSONObject properties) {
        // Every event goes out under the same decoded event name. Only the int code added by the
        // caller tells the four kinds apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
