/*
 * Keeps a report from being sent twice. A key built from the report's key and suffix is checked
 * first against a persisted MMKV store of successful sends, then against an in-memory list of
 * requests in flight. Only when both checks miss is the key marked pending and the report sent
 * through ConfigRequest. Success writes true for the key in MMKV and clears it from pending.
 * Failure only clears it, so a later call sends the report again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 上报 去重
 */
public class RequestDeduper {

    // 内存去重集合，用于防止并发请求重复发出
    private final List<String> pendingRequests = new CopyOnWriteArrayList<>();

    private static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private RequestDeduper() {
    }

    private static volatile RequestDeduper instance;

    /**
     * Double-checked locking. The volatile field ensures that a thread seeing it non-null also
     * sees a fully built instance.
     */
    public static RequestDeduper getInstance() {
        if (instance == null) {
            synchronized (RequestDeduper.class) {
                if (instance == null) {
                    instance = new RequestDeduper();
                }
            }
        }
        return instance;
    }

    public void request(ReportInfo reportInfo) {
        // The key is the report's key and suffix joined with no separator. For example, key "open"
        // with suffix "_1" gives "open_1".
        String key = reportInfo.key + reportInfo.suffix;
        try {
            // 判断是否已上报成功
            MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheStoreName);
            // A stored true means the report was already sent, so the call returns. If the store
            // cannot be obtained, only the in-flight check applies.
            if (null != mmkv && mmkv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // 判断是否已在请求中
            if (pendingRequests.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // 加入请求中集合
            pendingRequests.add(key);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The key stays pending until one of the two callbacks removes it. While it is
            // pending, repeat calls return early.
            ConfigRequest.getInstance().sendReport(reportInfo, response -> this.onRequestSuccess(key, reportInfo, response), error -> this.onRequestError(reportInfo, key, error));
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Removing the key here keeps a failed send from leaving it stuck as pending forever.
            pendingRequests.remove(key);
        }
    }

    /**
     * 请求成功
     * @param key 上报参数标识
     * @param reportInfo 上报参数
     * @param response 服务器响应
     */
    private void onRequestSuccess(String key, ReportInfo reportInfo, JSONObject response) {
        // 记录已上报状态
        MMKV mmkv = MmkvProvider.getInstance().getMmkv(cacheStoreName);
        // If the store cannot be obtained, success is not persisted, so a later call after the key
        // leaves pending will send again.
        if (null != mmkv) {
            mmkv.encode(key, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 从请求中的请求中移除
        pendingRequests.remove(key);
    }

    /**
     * Nothing is persisted on error. Only the pending mark is cleared, so the same report can be
     * requested again.
     */
    private void onRequestError(ReportInfo reportInfo, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportInfo.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        // 从请求中的请求中移除
        pendingRequests.remove(key);
    }
}
