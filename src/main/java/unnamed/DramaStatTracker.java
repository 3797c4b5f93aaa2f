/*
 * Builds analytics events as JSONObjects and sends each through SensorsDataAPI.track under a
 * single decoded event name. Every public method starts from buildBaseProperties, which sets a
 * state label with a numeric code, adds a flag from AppSettings, and adds balance and user level
 * from DataCenter when present. The method then adds its own fields. A JSONException drops that
 * event silently. A static readiness flag, set by markReady and cleared by reset, holds back
 * reportRedpacketPrice until ready. markReady sends its own event first and then sends any held
 * price.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaStatTracker {
    private static AtomicBoolean isReady = new AtomicBoolean(false);
    /**
     * At most one price is held: later calls before readiness overwrite pendingRedpacketPrice, so
     * only the last one is sent.
     */
    private static AtomicBoolean hasPendingPrice = new AtomicBoolean(false);
    private static double pendingRedpacketPrice = 0.0d;

    public static void trackAdClose(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            // Code 12 is shared with trackAdEvent; this variant also records the elapsed time.
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The elapsed value is turned into a string, divided by a decoded divisor through
            // DecimalUtils with a last argument of 1, and formatted before it is stored.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatParsed(DecimalUtils.divideString(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1)));
            sendEvent(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackSimpleEvent() {
        try {
            sendEvent(buildBaseProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException unused) {
        }
    }

    public static void reportRedpacketPrice(double redpacketPrice) {
        // Until the tracker is ready, keep the price and report it from markReady()
        if (!isReady.get()) {
            // The price is stored before the flag is set, so markReady, after its compareAndSet on
            // the atomic flag sees true, also sees this price.
            pendingRedpacketPrice = redpacketPrice;
            hasPendingPrice.set(true);
            return;
        }
        try {
            JSONObject properties = buildBaseProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            sendEvent(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackPopupClick(String popName, String popButton, DramaItem dramaItem) {
        try {
            // Popup events use codes 49 (show), 50 (close) and 51 (click); only the click also
            // records which button.
            JSONObject properties = buildBaseProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaItemProps(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(properties);
        } catch (JSONException unused) {
        }
    }

    /**
     * Codes passed in: 1 ready, 2 app state, 3 drama event, 4 red packet price, 5 drama item view,
     * 11 simple event, 12 ad, 49 to 51 popups. Every event gets these base fields.
     */
    private static JSONObject buildBaseProperties(int activityStateValue, String activityState) throws JSONException {
        UserProfileData.BalanceInfo drawLayeredEntryAlbum;
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().hasCustomValue());
        DataCenter.Companion companion = DataCenter.Companion;
        UserProfileData result = companion.getInstance().getDramaIndexByCache();
        // Balance is added only when a cached profile and its balance info both exist; otherwise
        // the key is absent, not null.
        if (result != null && (drawLayeredEntryAlbum = result.balanceInfo) != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), drawLayeredEntryAlbum.balance);
        }
        int userLevel = companion.getInstance().getUserLevel();
        // A level of zero or below is left out entirely.
        if (userLevel > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userLevel);
        }
        return properties;
    }

    public static void trackDramaItemView(DramaItem dramaItem) {
        try {
            // addDramaItemProps returns the object it was given, which lets the base properties be
            // built and extended in one expression.
            sendEvent(addDramaItemProps(buildBaseProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{})), dramaItem));
        } catch (JSONException unused) {
        }
    }

    public static void markReady() {
        try {
            sendEvent(buildBaseProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException unused) {
        }
        // The flag is set only after the ready event is sent, so a held price is always reported
        // after the ready event.
        isReady.set(true);
        // compareAndSet clears the pending mark and claims it at once, so a held price is sent at
        // most once. The recursive call now sees isReady true and sends it.
        if (hasPendingPrice.compareAndSet(true, false)) {
            reportRedpacketPrice(pendingRedpacketPrice);
        }
    }

    public static void reset() {
        // Returns to the initial state; any held price is discarded unsent.
        isReady.set(false);
        hasPendingPrice.set(false);
        pendingRedpacketPrice = 0.0d;
    }

    public static void trackDramaEvent(DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaItemProps(properties, dramaItem);
            sendEvent(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackAppState() {
        try {
            sendEvent(buildBaseProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException unused) {
        }
    }

    public static void trackAdEvent(String adposId, String adCloseState) {
        try {
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            sendEvent(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackPopupShow(String popName, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(49, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaItemProps(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException unused) {
        }
    }

    public static void trackPopupClose(String popName, DramaItem dramaItem) {
        try {
            JSONObject properties = buildBaseProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaItemProps(properties, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException unused) {
        }
    }

    private static void sendEvent(final JSONObject properties) {
        // Every event goes out under this one name; the code and label from buildBaseProperties
        // tell the kinds apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    private static JSONObject addDramaItemProps(JSONObject jsonObject, DramaItem dramaItem) throws JSONException {
        // With a null item or null object the argument is returned untouched, so events about no
        // item carry only base fields.
        if (dramaItem != null && jsonObject != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getIdString()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaLink());
        }
        return jsonObject;
    }
}
