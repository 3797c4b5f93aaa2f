/*
 * Wraps a NativeCPUManager so a caller can request a page of content and receive it, converted to
 * ContentInfo2 items, through a ContentLoadListener. The constructor reads the request builder and
 * sets up the manager with an anonymous CpuAdAdapter, whose callbacks forward results or errors to
 * the listener. If the builder is null or its source id is empty, no manager is created and load()
 * only logs. Each load() sends a request numbered by pendingLoads and schedules retryLoad() on the
 * main-thread handler; the error and loaded callbacks clear that handler's queue, which cancels
 * the pending retry.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * CPU聚合广告加载器
 */
public final class CpuContentLoader {

    /**
     * Holds the delayed retry posted by load(); both result callbacks empty its whole queue to
     * cancel it. Stays null when the builder was null.
     */
    private Handler mainHandler;

    /**
     * Stays null when the constructor returned early, which is what load() checks before
     * requesting.
     */
    private NativeCPUManager cpuManager;

    /**
     * Filled from the builder's getChannelId(), not from a page size; it is passed to loadAd,
     * logged, and handed to the listener as a String with each result. Still 0 when logged in the
     * null-builder branch.
     */
    private int pageSize;

    /**
     * Filled from getAdCount(), the same value given to setRequestTimeoutMillis; the retry fires
     * this many milliseconds plus 1000 after load(), e.g. 3000 gives 4000 ms.
     */
    private int requestTimeout;

    /**
     * Sequence number for loadAd: raised before each request in load(), lowered by onAdError, and
     * left unchanged overall by retryLoad.
     */
    private int pendingLoads = 0;

    /**
     * True until the first non-empty result has been reported to StatsReporter, so that report
     * goes out once per loader.
     */
    private boolean firstLoad;

    /**
     * 构造函数
     *
     * @param context         上下文
     * @param requestBuilder  CPU广告请求构建器
     * @param contentListener 内容加载结果监听器
     */
    public CpuContentLoader(Context context, CpuAdRequestBuilder requestBuilder,
                            ContentLoadListener contentListener) {
        // A null builder leaves every field at its default, so later load() calls fall into the
        // null-manager branch.
        if (requestBuilder == null) {
            LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        pageSize = requestBuilder.getChannelId();
        String sourceId = requestBuilder.getSourceId();
        requestTimeout = requestBuilder.getAdCount();
        // An empty source id is reported to the listener right away and stops setup before the
        // manager exists.
        if (TextUtils.isEmpty(sourceId)) {
            if (contentListener != null) {
                contentListener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil2.errorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        firstLoad = true;
        CpuAdAdapter cpuAdAdapter = new CpuAdAdapter() {
            @Override
            public void onAdError(String msg, int code) {
                long currentTimeMillis = System.currentTimeMillis();
                // Clearing the handler cancels the retry that load() scheduled, so a failed
                // request is not re-sent after the timeout.
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize);
                LogUtil2.errorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                if (contentListener != null) {
                    // A message containing one specific substring is replaced by a fixed message;
                    // any other message, including null or empty, is passed through unchanged.
                    if (!TextUtils.isEmpty(msg) && msg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        contentListener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        contentListener.onLoadedContentError(msg);
                    }
                }
                // Only this error path lowers pendingLoads; a successful or empty result leaves it
                // as load() set it.
                decrementPending(CpuContentLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356978659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> data) {
                long currentTimeMillis = System.currentTimeMillis();
                mainHandler.removeCallbacksAndMessages(null);
                LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize);
                // A null or empty list is turned into an error for the listener, skips the stats
                // report and leaves firstLoad unchanged.
                if (data == null || data.isEmpty()) {
                    if (contentListener != null) {
                        contentListener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356978659L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Each SDK item is wrapped in a BaiduInfoAdapter carrying the builder's content
                // config, keeping the SDK's order.
                List<ContentInfo2> cpuContentInfoList = new ArrayList<>(data.size());
                for (IBasicCPUData cpuData : data) {
                    BaiduInfoAdapter baiduInfoAdapter = new BaiduInfoAdapter(cpuData);
                    baiduInfoAdapter.setContentConfig(requestBuilder.getContentConfig());
                    cpuContentInfoList.add(baiduInfoAdapter);
                }
                // The stats report is sent on the first non-empty result only; clearing the flag
                // afterwards keeps later pages from repeating it.
                if (isFirstLoad(CpuContentLoader.this)) {
                    StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(
                            requestBuilder.getContentConfig()).send();
                    setFirstLoad(CpuContentLoader.this, false);
                }
                if (contentListener != null) {
                    // The stored channel id goes back to the listener as a String alongside the
                    // converted items.
                    contentListener.onLoadedContent(String.valueOf(pageSize), cpuContentInfoList);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356978659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Landing-page exit and custom landing-page events are accepted but do nothing here.
            @Override
            public void onExitLp() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356978659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356978659L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The manager is built with the adapter above, so every SDK result for this loader arrives
        // through its callbacks.
        cpuManager = new NativeCPUManager(context, sourceId, cpuAdAdapter);
        // Page size comes from getRequestCount(), while the timeout comes from getAdCount(), the
        // same value stored in requestTimeout.
        cpuManager.setPageSize(requestBuilder.getRequestCount());
        cpuManager.setRequestTimeoutMillis(requestBuilder.getAdCount());
        cpuManager.setRequestParameter(requestBuilder.buildAdRequest());
        // Sets firstLoad through the static setter; it already holds true from earlier in the
        // constructor.
        setFirstLoad(this, true);
    }

    /**
     * Post-decrement: returns the count from before it is lowered, e.g. 2 is returned and the
     * field becomes 1.
     */
    public static int decrementPending(CpuContentLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        int pending = loader.pendingLoads--;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    public static int getPageSize(CpuContentLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        int pageSize = loader.pageSize;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageSize;
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setFirstLoad(CpuContentLoader loader, boolean firstLoad) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.firstLoad = firstLoad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLoad;
    }

    /**
     * 是否第一次请求
     *
     * @return 是否
     */
    public static boolean isFirstLoad(CpuContentLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean firstLoad = loader.firstLoad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstLoad;
    }

    public static Handler getMainHandler(CpuContentLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler mainHandler = loader.mainHandler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

    /**
     * 执行加载
     */
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a manager the call only logs the stored pageSize and returns, scheduling no
        // retry.
        if (cpuManager == null) {
            LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356978660L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Pre-increment makes the first request number 1; with no errors in between, later calls
        // use 2, 3 and so on.
        int seqNo = ++pendingLoads;
        cpuManager.loadAd(seqNo, pageSize, true);
        // 如果没有新回调，按重试超时加载
        mainHandler.postDelayed(() -> retryLoad(), requestTimeout + 1000);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resends the request with the current pendingLoads value as its sequence number; it schedules
     * no further retry, so each load() is retried at most once.
     */
    private void retryLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize);
        // Decrementing and then assigning seqNo + 1 restores pendingLoads to its value on entry,
        // e.g. 3 becomes 2 and is set back to 3, which is what loadAd receives.
        int seqNo = --pendingLoads;
        cpuManager.loadAd(pendingLoads = seqNo + 1, pageSize, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356978660L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
