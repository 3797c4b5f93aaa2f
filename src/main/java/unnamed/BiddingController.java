/*
 * Runs a one-shot server-side bidding round for an ad slot. When triggered, it collects the best
 * price per ad unit from the tracker's loader chain, sends them with the placement identifiers to
 * the position config service, and arms a five-second timeout. A config that arrives in time is
 * handed to the tracker's PositionAdLoader delegate, which is then released. An empty config, a
 * wrong delegate type or the timeout instead report an error event and switch the tracker to its
 * fallback path. All state is shared with the AbstractAdLoadTracker through its public fields, and
 * isExpired should run first because it sets the log prefix.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BiddingController implements AdTaskCallbacks, ConfigCallback2 {
    public static final int DELAY_MS = 5 * 1000; // 竞价超时 5秒

    /**
     * Tracker whose flags and loader chain this controller reads and writes; every outcome is
     * signalled by changing its fields.
     */
    private final AbstractAdLoadTracker context;
    private final String logTag;
    private final AdLoadController2 reporter;

    /**
     * Guards onError() so that a bidding round starts at most once per instance; nothing shown
     * resets it.
     */
    private final AtomicBoolean loading;
    /**
     * Set after the timeout's error report; once set, later config callbacks and error reports do
     * nothing.
     */
    private volatile boolean timedOut;
    /**
     * Only onConfigLoaded sets this, after a valid config reached the delegate; onShow uses it to
     * choose release over fallback.
     */
    private volatile boolean resultReady;
    private final Runnable timeoutCallback;
    private long lastRequestUptime;
    /**
     * Null until isExpired copies the tracker's log tag, so log lines written before then start
     * with "null".
     */
    private String logPrefix;

    public BiddingController(AbstractAdLoadTracker context) {
        this.context = context;
        this.logTag = context.logTag;
        this.reporter = context.adSlot;
        this.loading = new AtomicBoolean(false);
        this.timedOut = false;
        // One fixed instance, so removeCallbacks can cancel exactly the Runnable posted in
        // onError().
        this.timeoutCallback = () -> onDelayElapsed();
    }

    private boolean isReady() {
        return this.resultReady;
    }

    /**
     * Runs when the tracker executes the runnable from createRunnable; it marks the tracker closed
     * and starts bidding through onError(), which ignores repeat calls.
     */
    private void startLoading() {
        this.context.closed = true;
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onError();
    }

    /**
     * Setting both flags switches the tracker to fallback handling; isExpired and onShow call
     * this.
     */
    private void markBiddingFallback() {
        context.fallbackEnabled = true;
        context.biddingMode = true;
    }

    private void onDelayElapsed() {
        // The error is reported before timedOut is set, because onError(int, String) returns early
        // once timedOut is true.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
    }

    /**
     * Walks the loader chain from head and skips nodes that are neither available nor loading. A
     * node contributes its price only if it has a bid result or its bidding flag is set, otherwise
     * it contributes -1. For each ad unit the highest price wins: A at 1.2, A at 0.8 and an unbid
     * B give {A=1.2, B=-1}.
     */
    private Map<String, Double> collectPrices() {
        Map<String, Double> tags = new HashMap<>();
        String bestAdUnitId = StringDecoder.decode(new byte[]{}, new byte[]{});
        double bestAdPrice = 0D;
        AdLoader node = this.context.head;
        while (node != null) {
            if (!node.isAvailable() && !node.isLoading()) {
                node = node.getNext();
                continue;
            }
            String adUnitId = node.getAdUnitId();
            double price = (node.hasBidResult() || node.biddingFlag) ? node.getPrice() : -1;
            if (!tags.containsKey(adUnitId)) {
                tags.put(adUnitId, price);
            } else {
                Double current = tags.get(adUnitId);
                if (current == null) current = -1D;
                if (price > current) {
                    tags.put(adUnitId, price);
                }
            }
            // The best price starts at 0, so only a positive price replaces the initial unit id;
            // if every price is -1, the report carries 0.
            if (price > bestAdPrice) {
                bestAdUnitId = adUnitId;
                bestAdPrice = price;
            }
            node = node.getNext();
        }
        reportBidResult(bestAdPrice, bestAdUnitId, context.placementKey);
        return tags;
    }

    private String toJsonString(Map<?, ?> tags) {
        String tagsStr = "";
        // Serializes only when the debug log filter is on; otherwise an empty string is logged.
        if (tags != null && DebugLog.isFilterEnabled()) {
            tagsStr = JSON.toJSONString(tags);
        }
        return tagsStr;
    }

    private void reportBidResult(double bestAdPrice, String bestAdUnitId, String placementKey) {
        AdLoadController2.AdStatsReporter reporter = new AdLoadController2.AdStatsReporter(this.reporter);
        reporter.updateStats(bestAdPrice, bestAdUnitId, placementKey);
    }

    public void requestBidding(Map<String, Double> tags, ConfigCallback2 callback) {
        if (AppBootstrap2.isDebug()) {
            DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + toJsonString(tags));
        }
        Settings5 options = Settings5.builder()
                .withName(context.placementId)
                .withLabel(context.slotKey)
                .withTitle(context.placementKey)
                .withWeight(context.adSlot.getScoreValue())
                .withCount(context.adSlot.getStatusCode2())
                .withLevel(1)
                .withTags(tags)
                .withHandler(callback)
                .build();
        // The timestamp is taken just before the request is sent, so the duration later computed
        // in onConfigLoaded covers only the request.
        lastRequestUptime = SystemClock.uptimeMillis();
        PositionConfigManager.getInstance(context.context).loadPosition(options);
    }

    @Override
    public boolean isExpired() {
        logPrefix = context.logTag;
        if (context.delegate == null) {
            // fallback 使能
            markBiddingFallback();
        }
        DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When the tracker is empty, no bidding is started; fallback begins at once through
        // onShow, which sees resultReady still false.
        if (context.isEmpty()) { // 广告元素为空
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markBiddingFallback();
            onShow();
            return false;
        }
        return true;
    }

    @Override
    public void onClose() {
        // The released flag makes a second close do nothing; onError() has its own once-only guard
        // as well.
        if (!context.released) {
            context.released = true;
            DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError();
        }
    }

    @Override
    public Runnable createRunnable() {
        return () -> startLoading();
    }

    @Override
    public void onLoad() {
        AdLoader bestLoader = context.findBestLoader();
        context.loaderFilled = (bestLoader != null);
        // With no usable loader, clearHead(true) runs before the deferred work, and loaderFilled
        // is left false.
        if (!context.loaderFilled) {
            context.clearHead(true);
        }
        context.runDeferred();
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Cancel the pending timeout first, so a config that arrives just before five seconds
        // cannot also trigger the timeout error.
        context.mainHandler.removeCallbacks(timeoutCallback);
        // After a timeout the fallback has already run, so a late result is dropped.
        if (timedOut) {
            DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only a PositionAdLoader can take the config; any other delegate, including null, is
        // handled like an empty config.
        if (!(context.delegate instanceof PositionAdLoader)) {
            DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Must be set before onShow so that onShow takes the release branch.
        this.resultReady = true;
        // Time elapsed since the request: sent at uptime 10000 and answered at 10800 gives 800 ms.
        long duration = SystemClock.uptimeMillis() - lastRequestUptime;
        ((PositionAdLoader) context.delegate).setRequestTimeout(duration);
        ((PositionAdLoader) context.delegate).setPositionConfig(config);
        onShow();
    }

    @Override
    public void onShow() {
        if (context.delegate != null && isReady()) {
            DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.delegate.onRelease();
        } else {
            if (!isReady()) {
                DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // fallback 处理
            context.loaderFilled = false;
            markBiddingFallback();
            // biddingEnabled decides between running the tracker's deferred work and scheduling a
            // new ad request.
            if (context.biddingEnabled) {
                context.runDeferred();
            } else {
                context.scheduleProcessAdRequest();
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        DebugLog.debugSplit(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        context.mainHandler.removeCallbacks(timeoutCallback);
        // No event is reported and no fallback runs if the round already timed out, there is no
        // reporter, or the reporter is loading; the timeout was still cancelled above.
        if (timedOut || reporter == null || reporter.isLoading()) return;
        long duration = SystemClock.uptimeMillis();
        AdPositionStrategy ev = new AdPositionStrategy();
        ev.setMinScore(reporter.hashCode());
        ev.setPlacementId(context.placementKey);
        ev.setPositionKey(reporter.getPositionKey());
        // Expiry holds the request's start uptime and duration holds the current uptime.
        ev.setExpiry(lastRequestUptime);
        ev.setDuration(duration);
        ev.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ev.setLevel2(code);
        ev.setTitle(message);
        ev.setVersion(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ev.setFlags(reporter.getFlagsBinary());
        ev.setIndex2(4);
        EventReporter4.reportRecord(ev);
        // Each reported error ends in onShow, which falls back unless a valid config was already
        // applied.
        onShow();
    }

    @Override
    public void onError() {
        // compareAndSet lets only the first caller proceed, whether it came from the runnable or
        // from onClose.
        if (!loading.compareAndSet(false, true)) return; // 避免重复
        Map<String, Double> tags = collectPrices();
        new AdLoadController2.AdStatsReporter(context.adSlot).pauseLoading();
        // The timeout is posted before the request, so a callback delivered synchronously during
        // loadPosition can still cancel it.
        context.mainHandler.postDelayed(timeoutCallback, DELAY_MS);
        requestBidding(tags, this);
    }

}
