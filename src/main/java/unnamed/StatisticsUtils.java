/*
 * Static helpers for an event-statistics flow. createStat builds a Stat record stamped with a
 * fresh id and the server time, buildStatPayload wraps a list of such records into one JSON body,
 * and parseStringList reads string fields back out of a JSON array. startHandlerThread and
 * createHandler start a HandlerThread and return a Handler bound to its looper. Every method
 * measures its own wall-clock time and prints it only above a fixed millisecond threshold;
 * logError does nothing beyond that timing.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatisticsUtils {
    @Nullable
    public static List<String> parseStringList(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            // 耗时超过阈值时打印
            long elapsed = System.currentTimeMillis() - startTime;
            // Elapsed time is in milliseconds; the message prints only when it exceeds the same
            // fixed threshold that every method here reuses.
            if (elapsed > 1714356973427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key and an empty array both return null, so callers never receive an empty
        // list.
        if (array == null || array.length() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Every element must be a JSON object, because optJSONObject gives null otherwise and
            // the chained call would then throw; a missing field becomes the empty string.
            list.add(array.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 开启后台线程 Handler
     *
     * @param threadName 线程名
     * @param callback   消息回调
     * @return 后台线程 Handler
     */
    @NonNull
    public static Handler startHandlerThread(@NonNull String threadName, @Nullable Handler.Callback callback) {
        long startTime = System.currentTimeMillis();
        // start() must come before getLooper(), which waits until the new thread has prepared its
        // looper. The thread keeps running until that looper is quit, reachable through the
        // returned handler's getLooper().
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        Handler handler = new Handler(thread.getLooper(), callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static JSONObject buildStatPayload(List<Stat> stats, long sessionId) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            // Server time and eventId are read once, so every record in one payload shares the
            // same eventId and the same reference time.
            long currentServerTime = ServerTimeUtil.getServerTime();
            String eventId = IdGenerator.generateUniqueId();
            for (Stat stat : stats) {
                JSONObject data = new JSONObject();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                // Stored content is parsed back into an object; null or empty text gives a fresh
                // object, while malformed text throws JSONException and ends the loop.
                JSONObject eventData = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
                // Sends each record's age rather than its timestamp: server time 10,000 minus a
                // cache time of 7,500 gives 2,500.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentServerTime - stat.statCacheTime);
                array.put(data);
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // The payload is returned only when it holds the checked key; otherwise the method returns
        // null.
        if (payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 日志入口，消息不会被输出
     *
     * @param msg 日志信息
     */
    public static void logError(String msg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        long startTime = System.currentTimeMillis();
        Stat stat = new Stat();
        // statCacheTime is later subtracted from buildStatPayload's own server time to give the
        // record's age.
        stat.sessionId = IdGenerator.generateUniqueId();
        stat.eventName = eventName;
        // A null content is stored as the empty string, which buildStatPayload turns back into an
        // empty object.
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = ServerTimeUtil.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    /**
     * 创建后台线程 Handler
     *
     * @param threadName 线程名
     * @return 后台线程 Handler
     */
    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        long startTime = System.currentTimeMillis();
        // With no callback, posted Runnables still run on the new thread, but plain messages reach
        // the base Handler's handleMessage, which does nothing.
        Handler handler = startHandlerThread(threadName, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973427L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }
}
