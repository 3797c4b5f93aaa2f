/*
 * Sends Sensors Data analytics events for page entry, exit and click on a member goods item. Each
 * public track method builds a shared property set with buildBaseProperties, adds the caller's
 * section and one fixed decoded value, then passes the object to sendEvent. sendEvent reports it
 * under a single decoded event name. A JSONException at any step drops the event without reporting
 * it.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据跟踪器
 * <p>
 * 负责封装神策数据分析 SDK 的事件上报逻辑：
 * <ul>
 * <li>构建公共属性</li>
 * <li>统一事件发送入口</li>
 * <li>开发模式下的 JSON 格式化</li>
 * </ul>
 */
public class AnalyticsTracker2 {

    /**
     * 构建公共属性
     */
    private static JSONObject buildBaseProperties(UserProfileData.MemberInfo.MemberGoods goodConfig) throws JSONException {
        // JSONObject.put replaces any value already stored under the same key, so keys added below
        // override matching ones from TrackHelper.
        final JSONObject properties = TrackHelper.buildProperties(goodConfig);

        properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

        // A null goods object still yields the base set, just without the app directory and
        // commodity id entries.
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), AdConfigKeys.APP_DIR);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), goodConfig.commodityId);
        }

        return properties;
    }

    /**
     * 跟踪页面进入事件
     */
    public static void trackPageEntry(UserProfileData.MemberInfo.MemberGoods goodConfig, String section) {
        try {
            final JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), section);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));

            // Reached only after every put succeeds; otherwise the catch below swallows the
            // exception and nothing is sent.
            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 跟踪页面退出事件
     */
    public static void trackPageExit(UserProfileData.MemberInfo.MemberGoods goodConfig, String section) {
        try {
            final JSONObject properties = buildBaseProperties(goodConfig);
            // Same shape as page entry. A null section makes JSONObject.put remove that key rather
            // than store it.
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), section);

            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 跟踪点击交互事件
     */
    public static void trackPageClick(UserProfileData.MemberInfo.MemberGoods goodConfig, String section) {
        try {
            final JSONObject properties = buildBaseProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            properties.put(StringDecoder.decode(new byte[0], new byte[0]), section);

            sendEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 发送事件 | 调用神策 SDK 的埋点服务
     * <p>
     * 开发版额外格式化 JSON。
     */
    private static void sendEvent(final JSONObject properties) {
        // 发送埋点事件
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[0], new byte[0]), properties);

        // 开发版格式化 JSON，结果未使用
        if (DebugFlags.isEnabled()) {
            // Runs only in debug mode, after the event has already been handed to the SDK.
            StringDecoder.decode(new byte[0], new byte[0]);
            String formatted = StringDecoder.decode(new byte[0], new byte[0])
                    + JsonUtils.formatJson(properties.toString());
        }
    }


}
