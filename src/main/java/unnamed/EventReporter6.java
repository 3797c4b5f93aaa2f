/*
 * Builds JSON event payloads and routes them to senders. Most report methods put values under
 * fixed keys and pass the JSONObject to dispatchEvent. dispatchEvent sends it asynchronously
 * through EventSender, or queues it in memory while AppInfoProvider reports personalized mode;
 * flushPending later replays that queue. The ad methods delegate straight to the EventReporter5
 * singleton, and reportSessionStart calls AppInfoProvider directly, so this class never queues
 * those. A static extra value set by setPendingExtra rides along with the next
 * reportObjectWithAdNetInfo call only, and trackUrl fetches a tracking URL only for timestamps on
 * the current day.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 */
public class EventReporter6 {

    /**
     * The application context derived from the first caller's Context; it is handed to
     * EventSender, EventReporter5, EventRouter and InstanceHolder. This way the long-lived
     * singleton keeps no reference to whatever Context the caller passed.
     */
    private Context appContext;
    /**
     * Created once in the constructor from appContext. dispatchEvent sends through it with
     * sendAsync and trackUrl fetches through it with fetchData, so both share one sender.
     */
    private EventSender eventStore;

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static EventReporter6 instance;

    // 暂存的事件，待 flushPending 时补发
    private List<PendingEvent> pendingEvents;

    // 下一次 reportObjectWithAdNetInfo 时附带一次，随后清空
    private static volatile String pendingExtra;

    // Singleton
    public static EventReporter6 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The first null check lets calls after initialization skip the lock. The second check,
        // inside the lock, stops two threads that both saw null from each building their own
        // reporter.
        if (instance == null) {
            synchronized (EventReporter6.class) {
                if (instance == null) {
                    // Only the first caller's Context matters, because later calls return the
                    // existing instance and ignore their context argument.
                    instance = new EventReporter6(context);
                }
            }
        }
        EventReporter6 result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setPendingExtra(String extra) {
        long startTime = System.currentTimeMillis();
        // Overwrites any value still waiting, so two calls before a report leave only the second
        // value. Passing null or an empty string means nothing is attached next time, because
        // reportObjectWithAdNetInfo tests it with TextUtils.isEmpty.
        EventReporter6.pendingExtra = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private EventReporter6(Context context) {
        // Reduces the argument to its application context before the sender is built from it.
        appContext = context.getApplicationContext();
        eventStore = new EventSender(appContext);
    }

    // ============ 基础工具方法 ============

    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        // Both calendars use the default time zone and locale. The result compares only the
        // day-of-year field of the given timestamp with that of the current moment.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Calendar today = Calendar.getInstance();
        boolean sameDay = calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sameDay;
    }

    /**
     * 将两个额外字段写入 JSON 字符串中的子对象，子对象不存在时新建
     *
     * @param basePayload 原始 JSON 字符串
     * @param key         第一个字段值
     * @param value       第二个字段值
     * @return 处理后的 JSON 字符串，解析失败时返回原字符串
     */
    public static String withExtraFields(String basePayload, String key, String value) {
        long startTime = System.currentTimeMillis();
        String returnData;
        try {
            // A malformed or non-object basePayload throws here, and the catch below returns
            // basePayload unchanged, so callers always get a string back.
            JSONObject root = new JSONObject(basePayload);

            // Reuses the child object if the root already has one under this key, so existing
            // child fields survive and only the two written below are added or overwritten.
            JSONObject extraNode = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraNode == null) {
                extraNode = new JSONObject();
                // When no child object exists, or the key holds a non-object value, a new empty
                // object is put at the key. This replaces any non-object value that was there.
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraNode);
            }

            // 添加数据
            extraNode.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // key and value are both stored as values under two fixed field names, not as a
            // key/value pair. For example, an empty root "{}" comes back as a root holding one
            // child object with these two fields.
            extraNode.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

            returnData = root.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Any parsing or put failure is printed and the caller's input is returned as is, so
            // the method never throws.
            return basePayload;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnData;
    }

    /**
     * 暂存事件，待 flushPending 时补发
     *
     * @param name   事件名称
     * @param params 事件参数
     */
    private void queueEvent(String name, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The list is created on the first queued event, so it stays null until personalized mode
        // has queued something.
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        // The JSONObject reference itself is stored, not a copy, so a caller that keeps changing
        // that object afterwards also changes the queued event.
        pendingEvents.add(new PendingEvent(name, params));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 暂存的待上报事件
     */
    public class PendingEvent {
        public String name;
        public JSONObject params;

        /**
         * This is a non-static inner class, so each instance is tied to the EventReporter6 that
         * created it; it only pairs a name with its payload.
         */
        public PendingEvent(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    // ============ 上报逻辑 ============

    public void reportSessionStart() {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();

        try {
            // If either put fails, the exception is printed and the event is still reported with
            // whatever fields were written.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes to AppInfoProvider.reportEvent rather than dispatchEvent, so this event is sent
        // even in personalized mode and is never queued here.
        ModuleRegistry.get(AppInfoProvider.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdEventFull(TextHolder2 source, String slotId, String adId, int type, @Nullable Map<String, Object> adn, Map<String, Object> additionalParams) {
        long startTime = System.currentTimeMillis();
        // This is a pure pass-through with every argument forwarded unchanged; the queueing in
        // dispatchEvent does not apply to it.
        EventReporter5.getInstance(appContext)
                .reportType0Ext(source, slotId, adId,
                        type, adn, additionalParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        final EventRouter eventRouter = EventRouter.getInstance(appContext);
        // Instead of sending an event, this attaches a freshly created node as a filter on the
        // shared EventRouter; flushPending later flushes that router.
        eventRouter.attachFilter(new NodeFactory().createNode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 两个字段的上报
     *
     * @param eventKey8Name 第一个字段值
     * @param eventValue    第二个字段值
     */
    public void reportPair(String eventKey8Name, String eventValue) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();

        try {
            // A JSONException is printed and the event is still dispatched, with only the fields
            // written before the failure.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey8Name);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单个字段的上报
     *
     * @param eventValue 字段值
     */
    public void reportValue(String eventValue) {
        long startTime = System.currentTimeMillis();
        try {
            // Here dispatchEvent sits inside the try, so unlike reportPair a failed put means no
            // event is sent at all.
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 无参数事件的上报
     */
    public void reportNullParams() {
        long startTime = System.currentTimeMillis();
        // The payload is null, and dispatchEvent passes it through as null to the queue or to
        // sendAsync.
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 Map 作为参数上报
     *
     * @param eventName 事件名称
     * @param params    上报内容，可为 null
     */
    public void reportMap(String eventName, Map<?, ?> params) {
        long startTime = System.currentTimeMillis();
        try {
            // A null map becomes a null payload rather than an empty object. Any exception from
            // converting the map or dispatching is printed and the event is dropped.
            JSONObject payload = (params == null) ? null : new JSONObject(params);

            dispatchEvent(eventName, payload);
        } catch (Exception jsonException) {
            jsonException.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在参数对象中写入事件 key 后上报，参数为 null 时新建
     *
     * @param eventKey 事件 key
     * @param params   参数
     */
    public void reportObjectWithKey(String eventKey, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            // A non-null params object is changed in place, so after the call the caller's own
            // object also holds the key written below.
            JSONObject mainParams = (params == null) ? new JSONObject() : params;

            mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), mainParams);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 可选字段的上报，optionValue1 为空时不上报
     *
     * @param eventKey     可选字段值
     * @param optionValue1 必填字段值
     * @param optionValue2 可选字段值
     */
    public void reportOptionalPairs(String eventKey, String optionValue1,
                                    String optionValue2) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so either one drops the whole event without
        // sending anything.
        if (TextUtils.isEmpty(optionValue1)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            JSONObject mainParams = new JSONObject();

            // For example, ("k", "v1", "") produces a payload with the first and third fields but
            // not the second.
            mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionValue1);
            // Both optional fields are left out entirely when empty, rather than written as empty
            // strings.
            if (!TextUtils.isEmpty(optionValue2)) {
                mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionValue2);
            }
            if (!TextUtils.isEmpty(eventKey)) {
                mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), mainParams);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单个字段的上报
     *
     * @param eventKey 事件 key
     */
    public void reportObjectWithValue(String eventKey) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject mainParams = new JSONObject();

            // Under org.json rules, putting a null value removes the key, so a null eventKey
            // yields an empty payload that is still dispatched.
            mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), mainParams);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdRequest(String slotId, String adId, String adn, int type,
                                @Nullable Map<String, Object> additionalParams) {
        long startTime = System.currentTimeMillis();
        // Forwarded unchanged to EventReporter5, bypassing this class's personalized queue.
        EventReporter5.getInstance(appContext)
                .reportType3(slotId, adId, adn, type, additionalParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdExposure(TextHolder2 source, String slotId, String adId, int type,
                                 @Nullable Map<String, Object> adn, Map<String, Object> additionalParams) {
        long startTime = System.currentTimeMillis();
        // Forwarded unchanged to EventReporter5, bypassing this class's personalized queue.
        EventReporter5.getInstance(appContext)
                .reportType1Ext(source, slotId, adId, type, adn, additionalParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdInfo(int action, String slotId, String adId, String uuid, String adn) {
        long startTime = System.currentTimeMillis();
        // Forwarded unchanged to EventReporter5, bypassing this class's personalized queue.
        EventReporter5.getInstance(appContext)
                .sendWithCallbacks(action, slotId, adId, uuid, adn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdError(TextHolder2 source, String slotId, String adId, int type,
                              @Nullable Map<String, Object> additionalParams) {
        long startTime = System.currentTimeMillis();
        // Forwarded unchanged to EventReporter5, bypassing this class's personalized queue.
        EventReporter5.getInstance(appContext)
                .reportType1(source, slotId, adId, type, additionalParams);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在参数对象中写入事件名后上报，参数为 null 时新建
     *
     * @param nameRes 事件名
     * @param params  参数
     */
    public void reportKeyedObject(String nameRes, JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            // Same as reportObjectWithKey: a caller's non-null params object is mutated in place.
            JSONObject mainParams = (params == null) ? new JSONObject() : params;

            // If params already has this key, the put replaces its old value with nameRes.
            mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nameRes);

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), mainParams);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 多个字段的上报，key4 为空时不写入
     *
     * @param key1 字段1
     * @param key2 字段2
     * @param key3 字段3
     * @param key4 字段4
     */
    public void reportIdentifiedEvent(int key1, String key2, String key3, String key4) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject mainParams = new JSONObject();

            // key1 is stored as a number. Because org.json removes a key when its value is null, a
            // null key2 or key3 leaves that field out of the payload.
            mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key2);
            mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key3);

            // key4 is the only field guarded by an emptiness check; an empty string is skipped,
            // while empty key2 or key3 are still written as "".
            if (!TextUtils.isEmpty(key4)) {
                mainParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key4);
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), mainParams);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告详情上报，附带当前城市，pv 大于 0 时写入，params 中的键值一并写入
     *
     * @param key1   字段1
     * @param source 来源
     * @param slotId 广告位 id
     * @param id     id
     * @param pv     pv
     * @param params 额外参数
     */
    public void reportAdDetail(int key1, TextHolder2 source, String slotId,
                               String id, long pv, Map<String, Object> params) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key1);
            // Only JSONException is caught, so a null source throws NullPointerException out of
            // this method and nothing is sent.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getText());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), id);

            // The city comes from the current UserSession. With no user info it is null, and the
            // put below then leaves the city field out of the payload.
            UserInfo userInfo = ModuleRegistry.get(UserSession.class).getUserInfo();
            String currentCity = userInfo != null ? userInfo.getCurrentCity() : null;
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);

            // A pv of 0 or below leaves the field out; for example, pv 0 sends no pv field while
            // pv 5 sends 5.
            if (pv > 0) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pv);
            }

            // The extra entries are written after the fixed fields, so an entry whose key matches
            // a fixed field name overwrites that field's value.
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件，optionValue 非空时写入，并同时交给 InstanceHolder 发送
     *
     * @param eventKey    事件 key
     * @param optionValue 可选字段值
     */
    public void reportWithOptionalValue(String eventKey, String optionValue) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            // A null or empty optionValue leaves the field out rather than sending an empty
            // string.
            if (!TextUtils.isEmpty(optionValue)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionValue);
            }

            // The same payload object goes to both consumers. When dispatchEvent queues it, the
            // queued event and InstanceHolder share that one instance.
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            // This call runs whether dispatchEvent sent or queued the event, so InstanceHolder
            // receives it even in personalized mode.
            InstanceHolder.getInstance()
                    .onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdClick(TextHolder2 source, String slotId, String adId, int type,
                              @Nullable Map<String, Object> adn) {
        long startTime = System.currentTimeMillis();
        EventReporter5.getInstance(appContext)
                .reportType0(source, slotId, adId, type, adn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportNothing() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 事件 key 与数值的上报
     *
     * @param eventKey   事件 key
     * @param eventValue 数值
     */
    public void reportLongValue(String eventKey, long eventValue) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件，若已通过 setPendingExtra 设置附加值则一并写入并清空，
     * 同时交给 InstanceHolder 发送
     *
     * @param eventKey 事件 key
     */
    public void reportObjectWithAdNetInfo(String eventKey) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();

            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventKey);

            // The extra is consumed at most once. After setPendingExtra("x"), the next call
            // carries "x" and the call after that does not, unless it is set again.
            if (!TextUtils.isEmpty(pendingExtra)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                // It is cleared before dispatch, so the value is consumed even if the event is
                // then queued rather than sent.
                pendingExtra = null;
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
            InstanceHolder.getInstance()
                    .onEvent(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报事件；AppInfoProvider.isPersonalized() 为 true 时先暂存，否则直接发送
     *
     * @param eventName 事件名称
     * @param payload   参数，可为 null
     */
    public void dispatchEvent(String eventName, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // This check runs on every call, so events are queued only while AppInfoProvider reports
        // personalized mode and are sent directly as soon as it does not.
        if (ModuleRegistry.get(AppInfoProvider.class).isPersonalized()) {
            // The queued event waits for flushPending(false); nothing else in this class drains
            // pendingEvents.
            queueEvent(eventName, payload);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The payload may be null here, for example when it comes from reportNullParams or from
        // reportMap with a null map.
        eventStore.sendAsync(eventName, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 补发暂存的事件并刷新 EventRouter
     *
     * @param force 为 false 时执行补发，为 true 时不做处理
     */
    public void flushPending(boolean force) {
        long startTime = System.currentTimeMillis();
        // Only false does any work. A call with true skips both the replay and the router flush.
        if (!force) {
            List<PendingEvent> events = this.pendingEvents;
            if (events != null) {
                // Each queued event goes back through dispatchEvent, so the personalized check is
                // applied again when it is replayed.
                for (PendingEvent pendingEvent : events) {
                    dispatchEvent(pendingEvent.name,
                            pendingEvent.params);
                }
                // The list is cleared after the loop, not replaced, so the same list object is
                // reused for later queueing.
                this.pendingEvents.clear();
            }

            // The EventRouter is flushed even when there were no queued events.
            final EventRouter eventRouter = EventRouter.getInstance(appContext);
            eventRouter.flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackUrl(String trackingUrl, long timestamp) {
        long startTime = System.currentTimeMillis();
        // A null or empty URL, or a timestamp of zero or below, is logged as a warning and no
        // request is made.
        if (TextUtils.isEmpty(trackingUrl) || timestamp <= 0) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 时间戳不是今天则不处理
        if (!isSameDay(timestamp)) {
            // A timestamp whose day-of-year differs from today's, for example one from yesterday,
            // is logged and dropped.
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Parameters are appended to any query the URL already has; Uri.Builder encodes the
        // appended names and values.
        Uri.Builder builder = Uri.parse(trackingUrl).buildUpon();
        // The first added parameter has a fixed name and a fixed value.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second parameter holds the current time in milliseconds, taken at build time rather
        // than from the timestamp argument.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        final String fullUrl = builder.build().toString();

        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullUrl);

        // The request is made through the same EventSender that dispatchEvent uses, via fetchData,
        // not through the event path.
        eventStore.fetchData(fullUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973425L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告网络名称字符串转换为 ADN 枚举值
     *
     * @param adnRaw ADN 原始字符串
     * @return 对应的枚举值，无匹配时为 other
     */
    private UROIAdEnum.ADN parseAdNetwork(String adnRaw) {
        long startTime = System.currentTimeMillis();
        // The three known names are compared in order with equals on the decoded string, so a null
        // adnRaw matches none of them.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnRaw)) {
            UROIAdEnum.ADN bytedancePangle = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytedancePangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnRaw)) {
            UROIAdEnum.ADN gdt = UROIAdEnum.ADN.gdt;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adnRaw)) {
            UROIAdEnum.ADN baidu = UROIAdEnum.ADN.baidu;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baidu;
        } else {
            // Any unmatched input, including null or a name with different case, maps to other.
            UROIAdEnum.ADN other = UROIAdEnum.ADN.other;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return other;
        }
    }
}
