/*
 * Answers a yes/no status through Callback2 by fetching it with a JSON POST. The answer is cached
 * for the rest of the current UTC day. initialize clears the cache and reports through
 * PageReporter. checkPermission either replays the cached answer or sends a new request: its
 * success goes to handleResponse, and its failure answers false. The three cache fields are
 * written together, and only in handleResponse and initialize.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 每日状态检查器
 * 功能：获取远程状态并按天缓存结果
 * 当日首次获取后缓存结果，同一天内避免重复请求
 */
public class DailyStatusChecker implements PermissionGate {
    
    // 缓存检查结果状态
    private boolean hasResult = false;
    // 上次检查时间戳
    private long lastCheckTime = 0;
    // 缓存的检查结果
    private Boolean cachedResult;

    /**
     * 解析API响应并缓存结果
     * @param callback 结果回调
     * @param response API返回的JSON响应
     */
    private void handleResponse(Callback2<Boolean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        
        // 从响应中提取授权状态
        boolean authorized = false;
        // A missing field leaves the answer false, and optBoolean's false default also covers a
        // value that cannot be read as boolean.
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            authorized = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        
        // 标记已有结果并缓存时间和结果
        hasResult = true;
        // The time is taken after parsing, so the cache counts from the day the reply arrived, not
        // the day the request was sent.
        lastCheckTime = System.currentTimeMillis();
        cachedResult = authorized;
        
        // 执行回调
        if (callback != null) {
            // The answer is cached before the callback runs, so a callback that calls
            // checkPermission again gets the cached value.
            callback.onSuccess(authorized);
        }
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356972842L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断时间戳是否在同一天（按UTC日界）
     * @param timestamp 待比较的时间戳（毫秒）
     * @return 是否为同一天
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        
        long now = System.currentTimeMillis();
        // 将时间戳归一化到当天UTC 0点
        long nowDay = now - (now % (24 * 60 * 60 * 1000L));
        // Subtracting the remainder floors to a multiple of 86,400,000 ms, which is midnight UTC.
        // For example, 90,000,000 floors to 86,400,000 and matches now only while now is below
        // 172,800,000.
        long timeDay = timestamp - (timestamp % (24 * 60 * 60 * 1000L));

        boolean result = nowDay == timeDay;
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356972842L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * 初始化检查器
     * 重置缓存状态
     * @param context Android上下文
     */
    @Override
    public void initialize(Context context) {
        long startTime = System.currentTimeMillis();
        
        // 重置缓存状态
        hasResult = false;
        // Zero together with hasResult false keeps checkPermission from using the cache until a
        // fresh reply arrives.
        lastCheckTime = 0;
        cachedResult = null;
        // The cache is reset before reporting, so it is already cleared if this call throws.
        PageReporter.reportWithHashedDeviceId(context);
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356972842L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当日状态
     * 有回调时优先返回同一天的缓存结果，否则重新请求
     * @param callback 结果回调
     */
    @Override
    public void checkPermission(Callback2<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        
        // 优先返回同一天内的缓存结果
        if (hasResult && cachedResult != null && lastCheckTime > 0) {
            // With a null callback, or on a later UTC day, the cache is bypassed and a new request
            // is sent, which refreshes the cache on success.
            if (isSameDay(lastCheckTime) && callback != null) {
                // 同一天，直接返回缓存结果
                callback.onSuccess(cachedResult);
                
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356972842L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // 发起新的状态查询请求
        ApiJsonRequest request = new ApiJsonRequest(AppContext.getApplication());
        // The callback runs from one of these lambdas rather than from this method. A failure
        // answers false without touching the cache, so the next call sends another request.
        request.postJson(
                // 成功回调
                response -> handleResponse(callback, response),

                // 错误回调
                error -> {
                    long errorStart = System.currentTimeMillis();
                    
                    // 请求失败时默认返回未授权
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                    
                    long errorDuration = System.currentTimeMillis() - errorStart;
                    if (errorDuration > 1714356972842L) {
                        System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356972842L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
