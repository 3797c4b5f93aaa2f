/*
 * Downloads strategy files with OkHttp into files supplied by AdStrategyCache, and tracks
 * in-flight downloads in pendingUrls keyed by url. fetchWithCallback returns a cached file's path
 * at once, ignores the call if the url is already downloading, and otherwise downloads and
 * forwards the result. fetch is a refresh without a result: it deletes any cached file and
 * downloads again, at most once per COOLDOWN_MS for each url. In both methods the download
 * callback clears the pending mark, and it runs on OkHttp's worker thread. The url is the cache
 * key, while callbackUrl is the address actually requested.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    // 请求间隔的时间（毫秒），只有间隔超过这个时间才能进行下一次请求
    public static final int COOLDOWN_MS = 5 * 60 * 1000;
    // 当前正在请求的接口集合
    private final Set<String> pendingUrls;
    private final AdStrategyCache cache;
    // 记录每个接口最近一次请求的时间
    private final Map<String, Long> lastRequestTimes;
    
    /**
     * pendingUrls is a synchronized set because download callbacks remove entries from OkHttp
     * threads; lastRequestTimes is a plain HashMap that only fetch reads and writes.
     */
    public FileDownloader(AdStrategyCache cache) {
        this.cache = cache;     // 保存缓存文件查找对象
        // 初始化待请求的接口集合
        pendingUrls = Collections.synchronizedSet(new HashSet<String>());
        // 初始化最近一次请求时间记录
        lastRequestTimes = new HashMap<>();
    }
    
    // 异步加载文件，请求结果由callback传递
    public void fetchWithCallback(final String url, final String callbackUrl,
            final ResultCallback14<String> callback) {
        // 从缓存中查找文件
        File strategyFile = cache.findCachedFile(url);
        // A cache hit skips the network entirely, and the callback runs synchronously on the
        // caller's thread with the file's absolute path.
        if (strategyFile != null) {
            // 缓存找到，直接回调本地文件路径
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(strategyFile.getAbsolutePath());
        } else if (pendingUrls.contains(url)) {
            // 该接口已经在请求中，避免重复请求
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 缓存中没有，记录到待请求列表中
            pendingUrls.add(url);
            // 开启异步请求
            download(url, callbackUrl, new ResultCallback14<String>() {
                @Override
                public void onSuccess(String result) {
                    // The mark is removed before the result is forwarded, so a callback that
                    // requests the same url again is not treated as a duplicate.
                    pendingUrls.remove(url);        // 移除待请求标记
                    if (callback != null) {
                        // 调用回调函数回传结果
                        callback.onSuccess(result);
                    }
                }
                
                @Override
                public void onFailure(String msg) {
                    pendingUrls.remove(url);        // 移除待请求标记
                    if (callback != null) {
                        // 调用回调函数回传错误信息
                        callback.onFailure(msg);
                    }
                }
            });
        }
    }
    
    // 异步加载文件（不需要结果回调）
    public void fetch(final String url, final String callbackUrl) {
        /* 限制每5分钟之内只能发起一次对同一个接口的请求 */
        // 如果接口正在加载，忽略此请求
        if (pendingUrls.contains(url)) return;
        // 从上次请求时间记录中取出此接口的时间
        Long lastTime = lastRequestTimes.get(url);
        // With no recorded time the gap becomes the whole current epoch time, far above
        // COOLDOWN_MS, so the first fetch of a url always proceeds.
        if (lastTime == null) lastTime = 0L;
        // 计算和当前时间相比是否超出允许的请求间隔
        long subTime = System.currentTimeMillis() - lastTime;
        // If the last request was at 1,000,000 and now is 1,200,000, the gap of 200,000 is under
        // 300,000 and nothing happens; at 1,400,000 it proceeds. The time is stored when the
        // request starts, so a failed download also blocks retries for five minutes.
        if (subTime < COOLDOWN_MS) {
            // 没有超过间隔限制，不发起请求
            return;
        } else {
            // 已超过间隔限制，记录当前时间到最近一次请求时间中
            lastRequestTimes.put(url, System.currentTimeMillis());
        }
        // 记录到待请求列表中
        pendingUrls.add(url);
        // 删除本地缓存文件
        File file = cache.findCachedFile(url);
        // The old file is deleted before downloading, so in the meantime fetchWithCallback finds
        // no cache and sees the url as pending.
        if (file != null) cache.deleteFile(file);
        // 发起异步请求
        download(url, callbackUrl, new ResultCallback14<String>() {
            @Override
            public void onSuccess(String result) {
                pendingUrls.remove(url);        // 移除待请求标记
            }

            @Override
            public void onFailure(String msg) {
                pendingUrls.remove(url);        // 移除待请求标记
            }
        });
    }
    
    // 下载文件
    private void download(String url, String callbackUrl,
                          final ResultCallback14<String> callback) {
        // 构建请求体
        Request request = new Request.Builder().url(callbackUrl).build();
        // 创建请求
        Call call = HttpHelper.getClient().newCall(request);
        // 异步执行请求
        call.enqueue(new Callback() {
            // 请求失败回调
            @Override
            public void onFailure(Call call, IOException e) {
                // 回传错误信息
                if (callback != null) callback.onFailure(e.getMessage());
            }

            // 请求成功回调
            @Override
            public void onResponse(Call call, Response response)
                    throws IOException {
                // 从缓存中获取文件
                File file = cache.getStrategyFile(url);
                // The response is written to the cache file chosen by url, although the request
                // itself went to callbackUrl.
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + file.getAbsolutePath());
                BufferedSink sink = null;
                boolean result = true;
                String errorMsg = null;
                try {
                    // 服务器返回错误状态时不写入文件，按失败回调
                    if (!response.isSuccessful()) {
                        // A non-2xx status closes the response and throws with the status code as
                        // its message, e.g. 404, which the catch below turns into a failure.
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    // 把请求结果写入文件
                    sink = Okio.buffer(Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = e.getMessage();
                    result = false;
                    // Any write or status error removes the file so that a partial download is
                    // never found later as a cached hit.
                    cache.deleteFile(file); // 写了一半的文件不留作缓存
                } finally {
                    if (sink != null) sink.close();
                }
                // 回调请求结果
                if (callback != null) {
                    // result stays true only if the whole body was written; a failure message is
                    // the decoded prefix followed by the caught exception's message.
                    if (result) {
                        // 请求成功，回调本地文件路径
                        callback.onSuccess(file.getAbsolutePath());
                    } else {
                        // 请求失败，回调错误信息
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    }
                }
            }
        });
    }
}
