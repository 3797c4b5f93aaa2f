/*
 * Builds analytics event properties as a JSONObject and sends them through the Sensors Data SDK.
 * Every public track method follows the same sequence. First, buildProperties creates the base
 * object, with goods details when goods are given plus a session count. The method then adds an
 * integer code and a string under fixed keys, putPageEntry adds the page entry when it is
 * non-empty, and sendTrack submits the object. A JSONException anywhere in that sequence is
 * swallowed and nothing is sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackHelper {
    /**
     * Shared key that putPageEntry uses for every event's page entry.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackPopupButtonClick(String activityPageEntry, String popName, String btnName) {
        try {
            JSONObject properties = buildProperties(null);
            // The integer marks the event type, and each public track method uses a distinct
            // value: 54 here, and 55, 2, 3, 1, 53, 51 and 4 in the others.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), btnName);
            putPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPageClose(String pageEntry) {
        try {
            JSONObject eventData = buildProperties(null);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(eventData, pageEntry);
            sendTrack(eventData);
        } catch (JSONException e) {
        }
    }

    /**
     * The parameter named pageEntryKey carries the page entry value. putPageEntry still stores it
     * under the static pageEntryKey field, which this parameter shadows only inside this method.
     */
    public static void trackGoodsSelected(String pageEntryKey, UserProfileData.MemberInfo.MemberGoods memberGoods) {
        try {
            JSONObject properties = buildProperties(memberGoods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntryKey);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    private static void putSupplierDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        // Skips the key entirely when the detail is null or empty, rather than storing an empty
        // value.
        if (properties == null || TextUtils.isEmpty(supplierReturnDetail)) {
            return;
        }
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
    }

    public static void trackGoodsOrder(String pageEntry, UserProfileData.MemberInfo.MemberGoods memberGoods) {
        try {
            JSONObject properties = buildProperties(memberGoods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPageExit(String pageEntry) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * goods may be null, in which case only the session count is added. Numeric strings are stored
     * as BigDecimal, and a value that fails to parse is skipped with its stack trace printed
     * instead of failing the whole event.
     */
    public static JSONObject buildProperties(UserProfileData.MemberInfo.MemberGoods goods) throws JSONException {
        double period;
        JSONObject properties = new JSONObject();
        if (goods != null) {
            if (!TextUtils.isEmpty(goods.firstPrice)) {
                try {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new BigDecimal(goods.firstPrice));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // For period type 2 the period is divided by 24 and rounded half-up to two places, so
            // 36 becomes 1.50 and 5 becomes 0.21. Any failure here stores 0.0, while other types
            // store firstPeriod unchanged.
            if (goods.firstPeriodType == 2) {
                try {
                    period = new BigDecimal(goods.firstPeriod).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    period = 0.0d;
                }
            } else {
                period = goods.firstPeriod;
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), period);
            if (!TextUtils.isEmpty(goods.unitPrice)) {
                try {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new BigDecimal(goods.unitPrice));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(goods.timeliness)) {
                try {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new BigDecimal(goods.timeliness));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The pay count comes from the shared DataCenter singleton, not from goods, and is
            // added only when that object is present.
            UserProfileData.MemberInfo.UserMemberInfo carouselBanner = DataCenter.Companion.getInstance().getCarouselBanner();
            if (carouselBanner != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), carouselBanner.payTimes);
            }
            // commodityName is put without the emptiness check applied to the fields around it.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods.commodityName);
            if (!TextUtils.isEmpty(goods.mchid)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods.mchid);
            }
            if (!TextUtils.isEmpty(goods.merchantSubjectName)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goods.merchantSubjectName);
            }
        }
        // Added on every call, with or without goods, so every event carries it.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UsageTracker2.instance.getSessionCount());
        return properties;
    }

    public static void trackPopupShow(String activityPageEntry, String popName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            putPageEntry(properties, activityPageEntry);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }

    private static void sendTrack(final JSONObject properties) {
        // All events go out through the SDK's shared instance, and the properties added before
        // this call are what tell the event types apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackPageDisplay(String pageEntry) {
        try {
            JSONObject eventData = buildProperties(null);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(eventData, pageEntry);
            sendTrack(eventData);
        } catch (JSONException e) {
        }
    }

    private static void putPageEntry(JSONObject properties, String pageEntry) throws JSONException {
        // A null properties object or a null or empty entry leaves the object unchanged, so an
        // event without a page entry is still sent.
        if (properties == null || TextUtils.isEmpty(pageEntry)) {
            return;
        }
        properties.put(pageEntryKey, pageEntry);
    }

    public static void trackSupplierEvent(String pageEntry, UserProfileData.MemberInfo.MemberGoods memberGoods, String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(memberGoods);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntry);
            // The supplier detail is added after the page entry and only when it is non-empty.
            // This is the only event that calls putSupplierDetail.
            putSupplierDetail(properties, supplierReturnDetail);
            sendTrack(properties);
        } catch (JSONException e) {
        }
    }
}
