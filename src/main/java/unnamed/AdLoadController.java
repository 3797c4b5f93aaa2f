/*
 * Tracks one ad position's load attempt in a single RequestRecord and reports it through
 * EventReporter4 at three points: sendInfo when the attempt starts (onCacheHit), reportRequest
 * when a request is made (fetchAd), and reportDetailedEvent when a result is recorded
 * (applyAdResult). The usual order is applyPositionConfig and applyStrategy or applyStrategyOnly
 * to fill the record, then requestAd, which goes through ensureLoaded into fetchAd, then
 * onLoadFinished or onLoadFailed, which go through handleResult. Two atomic flags, loaded and
 * requested, decide whether requestAd starts a new request. handleResult clears both flags once an
 * attempt is finished. Most entry points do nothing unless AppBootstrap2 reports the splash as
 * shown.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance is bound to one position id. It keeps its state across attempts until reset clears
 * the per-request fields.
 */
public class AdLoadController {

    /**
     * Tag passed to every DebugLog call in this class.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The mode values are written into the record's index and passed to updateSession. Only
     * MODE_SESSION has a case there. reset writes 2, which is neither mode.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_SESSION = 1;

    /**
     * The one record that every method mutates and EventReporter4 receives. getState hands out
     * this same object, not a copy.
     */
    private final RequestRecord state;
    /**
     * Written as the record's path both here and in applyPositionConfig, and printed by
     * getElapsedTime.
     */
    private final String positionId;
    // 是否加载广告了
    private final AtomicBoolean loaded;
    // 有没有发起请求
    private final AtomicBoolean requested;

    /**
     * Null until the first requestAd after construction or reset. After that it holds that call's
     * uptime, and getElapsedTime returns it.
     */
    private Long startTime;

    /**
     * Both flags start false, so the first requestAd that passes the splash check always creates a
     * payload id and calls fetchAd.
     */
    public AdLoadController(String positionId) {
        this.positionId = positionId;
        this.state = new RequestRecord();
        state.setPath(positionId);
        this.loaded = new AtomicBoolean(false);
        this.requested = new AtomicBoolean(false);
    }

    /**
     * Despite its name, this stores the value only as the record's wait millis. The startTime
     * field is left untouched.
     */
    public void setStartTime(long start) {
        long initialTime = System.currentTimeMillis();
        state.setWaitMillis(start);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a finished load and hands off to handleResult. A status of 701 returns before
     * anything is written, so that outcome leaves the record and flags exactly as they were.
     */
    public void onLoadFinished(AdLoadController2 controller, AdLoader adLoader, StatusMessage statusMessage) {
        long initialTime = System.currentTimeMillis();
        if (statusMessage != null && statusMessage.getStatus() == 701) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null payload means markLoaded has not run for this record, so there is no attempt to
        // close. In that case only a log line is written.
        if (state.getPayload() != null && AppBootstrap2.getAppConfig().isSplashShown()) {
            if (adLoader != null) {
                // The strategy's ratio3 and ratio4 overwrite whatever fetchAd copied from the
                // position strategy.
                state.setRatio(adLoader.getStrategy().getRatio3());
                state.setWeight(adLoader.getStrategy().getRatio4());
            }
            // Finished loads set active to false, while onLoadFailed sets it to true. This field
            // is what tells the two outcomes apart in the reported record.
            state.setActive(false);
            if (statusMessage != null) {
                // With a null status message, level and key keep their earlier values.
                state.updateLevelFromStatus(statusMessage.getStatus());
                state.setKey(statusMessage.getMessage());
            }
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(controller);
        } else {
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the payload id from the latest markLoaded, or null if none has run yet.
     */
    public String getAdUnitId() {
        long initialTime = System.currentTimeMillis();
        String info = state.getPayload();
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Records a failed load using the same guard as onLoadFinished. The status code is forced to
     * 200 here, so handleResult never takes its deferral branch for a failure and always reports.
     */
    public void onLoadFailed(AdLoadController2 controller, AdLoader adLoader) {
        long initialTime = System.currentTimeMillis();
        if (state.getPayload() != null && AppBootstrap2.getAppConfig().isSplashShown()) {
            if (adLoader != null) {
                state.setRatio(adLoader.getStrategy().getRatio3());
                state.setWeight(adLoader.getStrategy().getRatio4());
            }
            state.setActive(true);
            state.setLevel(0);
            // Must be set before handleResult, which checks for 500.
            state.setStatusCode(200);
            state.setKey("");
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleResult(controller);
        } else {
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the payload with a fresh id from IdGenerator on every call, then sets loaded.
     * Callers are ensureLoaded, fetchAd and onCacheHit, so one request can pass through here more
     * than once.
     */
    private void markLoaded() {
        long initialTime = System.currentTimeMillis();
        state.setPayload(IdGenerator.generateUniqueId());
        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getPayload());
        loaded.set(true);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载广告结果（成功或失败）
     */
    private void handleResult(AdLoadController2 controller) {
        // Closes an attempt unless it should be deferred. A deferral happens only when the status
        // code is 500, the record's description (set by applyPositionConfig) is non-empty, and
        // that key's per-controller state is not yet running. For example, the first 500 for key k
        // marks k as running and returns without reporting. A second 500 for k finds it running
        // and reports.
        long initialTime = System.currentTimeMillis();
        // 是否处于通过标记
        boolean finished = true;
        if (state.getStatusCode() == 500) {
            String key = state.getDescription();
            if (!TextUtils.isEmpty(key)) {
                Settings4 config = controller.getOrCreateState(key);
                if (!config.isRunning()) {
                    config.setRunning(true);
                    finished = false;
                }
            }
        }
        // The batch is set from the loader chain before the branch, so it is updated even when the
        // result is deferred.
        state.setBatch(findResultCode(AdLoadController2.accessGetLoaderChain(controller)));
        if (finished) {
            // Clearing both flags makes the next requestAd's ensureLoaded create a new payload id
            // and call fetchAd again.
            requested.set(false);
            loaded.set(false);

            // A deferred result skips this, so no detailed event is sent and both flags stay set.
            applyAdResult(AdLoadController2.accessGetLoaderChain(controller));
        } else {
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告结果并上报
     */
    private void applyAdResult(AdWaterfall result) {
        // Writes the chain index into priority before reporting, so the detailed event carries it.
        // handleResult and showAd both call this.
        long initialTime = System.currentTimeMillis();
        state.setPriority(findChainIndex(result));
        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 发送埋点
        EventReporter4.reportDetailedEvent(state);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only caller is ensureLoaded. It adds a log line before fetchAd.
     */
    private void processRequest(AdLoadController2 controller) {
        long initialTime = System.currentTimeMillis();
        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        fetchAd(controller);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts unless both flags are set. If loaded is false, a new id is made first. If loaded is
     * true but requested is false, the existing id is kept. Either way fetchAd runs. Since
     * requested is only set after fetchAd passes both of its guards, a fetchAd that returned early
     * is retried on the next requestAd.
     */
    private void ensureLoaded(AdLoadController2 controller) {
        long initialTime = System.currentTimeMillis();
        boolean alreadyLoaded = loaded.get();
        boolean alreadyRequested = requested.get();

        if (!alreadyLoaded || !alreadyRequested) {
            // 没有加载广告
            if (!alreadyLoaded) {
                DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markLoaded();
            } else {
                DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            processRequest(controller);
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyStrategy except that the index is MODE_SESSION. Note and offset come from the
     * auto-strategy id and type.
     */
    public void applyStrategyOnly(PositionConfigBean positionConfigBean) {
        long initialTime = System.currentTimeMillis();

        state.setIndex(MODE_SESSION);
        state.setNote(positionConfigBean.getAutoStrategyId());
        state.setOffset(positionConfigBean.getAutoStrategyType());

        // 是否有广告
        boolean hasAd = positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0;

        // A null or empty ad config list gives limit 2. Otherwise the limit is 1.
        if (hasAd) {
            markWithAds();
        } else {
            markWithoutAds();
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Limit 1 is read by fetchAd when no strategy caption exists: it then sets scale to -1 and
     * clears owner and endpoint. fetchAd may later overwrite the limit with 3 or 4.
     */
    public void markWithAds() {
        long initialTime = System.currentTimeMillis();
        state.setLimit(1);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Limit 2 leads fetchAd to set scale to 0.0 when no strategy caption exists, keeping owner and
     * endpoint.
     */
    public void markWithoutAds() {
        long initialTime = System.currentTimeMillis();
        state.setLimit(2);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录请求状态并上报请求事件
     */
    public void fetchAd(AdLoadController2 controller) {
        // Fills the record for a request and reports it. The placement id of the loader chain
        // becomes the provider, or an empty string when there is no chain. Two early returns leave
        // requested false: a null payload, and an empty provider.
        long initialTime = System.currentTimeMillis();
        AdLoader adLoader = controller.getCurrentLoader();
        ViewState adViewContract = controller.getAdCallback();
        String provider;
        if (AdLoadController2.accessGetLoaderChain(controller) != null) {
            provider = AdLoadController2.accessGetLoaderChain(controller).getPlacementId();
        } else {
            provider = "";
        }
        // This must run before the payload check. When the payload is empty and the app is
        // initialized, it calls onCacheHit, which may create the payload that the next check
        // needs.
        updateSession(MODE_SESSION, getRequestId(adViewContract));
        // Still null if the app config was missing or uninitialized, or if the splash was not
        // shown, since onCacheHit then returns before markLoaded.
        if (state.getPayload() == null) {
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(provider)) {
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // From here on, ensureLoaded treats this request as issued.
        requested.set(true);
        long endMillis = SystemClock.uptimeMillis();
        state.setEndMillis(endMillis);
        // lastEndMillis keeps the first request's end time until reset nulls it, while endMillis
        // moves with every request.
        if (state.getLastEndMillis() == null) {
            state.setLastEndMillis(endMillis);
        }
        // Both ends come from uptimeMillis, with the start set in onCacheHit. For example, a start
        // of 1000 and an end of 1450 give a load cost of 450.
        long loadAdCost = state.getEndMillis() - state.getStartMillis();
        long showAdCost = state.getDuration();
        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAdCost + StringDecoder.decode(new byte[]{}, new byte[]{}) + showAdCost);
        // An alias of state, not a copy, so both names write the same record.
        RequestRecord requestRecord = state;
        // 状态信息
        AdPositionStrategy status = controller.getOrCreateState(provider).getConfig();
        // Without a strategy or its caption, scale depends on the limit. Limit 1 gives -1.0 with
        // owner and endpoint cleared. Any other limit, including 3 or 4 left by an earlier
        // fetchAd, gives 0.0.
        if (status == null || TextUtils.isEmpty(status.getCaption2())) {
            if (state.getLimit() == 1) {
                state.setScale(-1.0);
                state.setOwner("");
                state.setEndpoint("");
            } else {
                state.setScale(0.0);
            }
        } else {
            // With a strategy, its ratios, weight, caption and range replace the record's values.
            requestRecord.setRatio(status.getRatio3());
            requestRecord.setWeight(status.getRatio4());
            requestRecord.setScale(status.getWeight());
            requestRecord.setOwner(status.getCaption2());
            requestRecord.setEndpoint(status.getRange());
        }
        // Reset on every request so enabled reflects only this call.
        state.setEnabled(false);
        // When the stats reporter is ready, the limit becomes 4 if a current loader exists and 3
        // if not, and the delay is -2. Otherwise the delay holds the result code from
        // findResultCode.
        if (new AdLoadController2.AdStatsReporter(controller).isReady()) {
            if (adLoader != null) {
                state.setEnabled(true);
                state.setLimit(4);
            } else {
                state.setLimit(3);
            }
            state.setDelay(-2);
        } else {
            long initialTime2 = System.currentTimeMillis();
            int dropReason = findResultCode(AdLoadController2.accessGetLoaderChain(controller));
            state.setDelay(dropReason);
            long initialTime3 = System.currentTimeMillis();
            long loopTime = initialTime3 - initialTime2;
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + state.getDelay() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loopTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // ready is only filled while null, which is after construction or reset. So it keeps the
        // enabled value of the first request since then.
        if (state.getReady() == null) {
            state.setReady(state.getEnabled());
        }
        // If the payload came from onCacheHit, markLoaded already set loaded, and this
        // compareAndSet fails without making another id.
        if (loaded.compareAndSet(false, true)) {
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
        }

        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 上报事件
        EventReporter4.reportRequest(state);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores MODE_DEFAULT as the index. Otherwise this is the same as applyStrategyOnly.
     */
    public void applyStrategy(PositionConfigBean positionConfigBean) {
        long initialTime1 = System.currentTimeMillis();
        state.setIndex(MODE_DEFAULT);
        state.setNote(positionConfigBean.getAutoStrategyId());
        state.setOffset(positionConfigBean.getAutoStrategyType());

        // 是否有广告
        boolean hasAd = positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0;

        if (hasAd) {
            markWithAds();
        } else {
            markWithoutAds();
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime1;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an attempt. A non-empty source is kept as the host. Unless the splash is shown,
     * nothing else happens. Otherwise the start time for fetchAd's load cost is set, a new payload
     * id is made, and the record is sent.
     */
    public void onCacheHit(String source) {
        long initialTime1 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(source)) {
            state.setHost(source);
        }

        if (!AppBootstrap2.getAppConfig().isSplashShown()) {
            // 接入方开屏没有展示
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime1;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Uses uptimeMillis so it can be subtracted from fetchAd's end time.
        state.setStartMillis(SystemClock.uptimeMillis());

        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markLoaded();
        // 上报事件
        EventReporter4.sendInfo(state);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime1;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * updateSession has no case for MODE_DEFAULT, so this only sets the session flag, and only
     * when the app config exists and is initialized.
     */
    public void onCacheKey(String requestId) {
        long initialTime = System.currentTimeMillis();
        updateSession(MODE_DEFAULT, requestId);
        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null place is ignored. applyPositionConfig also writes the label, so whichever runs later
     * wins.
     */
    public void addPlace(PlaceLookup.Place place) {
        if (place != null) {
            state.setLabel(place.text);
        }
    }

    /**
     * A null entry or an empty strategy id leaves the note unchanged.
     */
    public void updateStrategyId(StrategyConfig.Entry entry) {
        long initialTime = System.currentTimeMillis();
        String strategyId;
        if (entry != null) {
            strategyId = entry.strategyId;
        } else {
            strategyId = null;
        }
        if (TextUtils.isEmpty(strategyId)) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String current = state.getNote();
        // 仅在策略 id 变化时更新
        if (TextUtils.isEmpty(current) || !strategyId.equals(current)) {
            // Reached only when the new id is non-empty and differs from the current note.
            state.setNote(strategyId);
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告展示
     */
    public void showAd(AdWaterfall result) {
        // Reports a detailed event for the given chain, but unlike handleResult it leaves both
        // flags and the batch untouched.
        long initialTime = System.currentTimeMillis();
        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyAdResult(result);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the per-request fields so the next request starts fresh. It nulls startTime and
     * ready, and sets batch to -1, scale to -1 and limit to 0. The payload, both flags, the start
     * millis and the position fields are not touched.
     */
    public void reset() {
        long initialTime = System.currentTimeMillis();
        state.setWaitMillis(0L);
        startTime = null;
        // Index 2 matches neither MODE_DEFAULT nor MODE_SESSION.
        state.setIndex(2);
        state.setReady(null);
        state.setLastEndMillis(null);
        state.setBatch(-1);
        state.setRatio(0D);
        state.setWeight(0D);
        state.setScale(-1D);
        state.setEndpoint("");
        state.setOwner("");
        state.setLimit(0);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies position fields into the record. The key becomes the description that handleResult
     * uses for deferral.
     */
    public void applyPositionConfig(PositionConfigBean positionConfigBean, String key) {
        long initialTime = System.currentTimeMillis();
        // 接入方广告位置
        state.setPath(positionId);
        state.setMessage(positionConfigBean.getAdPosName());
        state.setVersion(positionConfigBean.getAdPositionType());
        state.setBody(positionConfigBean.getAdPositionTypeName());
        state.setTitle(positionConfigBean.getVAdPosId());
        state.setMimeType(positionConfigBean.getVadPosName());
        state.setTag(positionConfigBean.getStgId());
        state.setLabel(positionConfigBean.getStgName());
        state.setName(positionConfigBean.getCrowdId());

        state.setDescription(key);
        // Attempts come from the priorityS of the last entry in the ad config. For example, three
        // entries with the last at priorityS 5 give 5. A null or empty list gives 0.
        PositionConfigBean.PositionConfigItem lastItem = positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0 ? positionConfigBean.getAdConfig().get(positionConfigBean.getAdConfig().size() - 1) : null;
        // 优先级数
        int priority = lastItem != null ? lastItem.getPriorityS() : 0;
        state.setAttempts(priority);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a timestamp, not a difference. It is the uptime stored by the first requestAd, or
     * the current uptime if startTime is null. The stage value is only logged.
     */
    public long getElapsedTime(String stage) {
        long initialTime = System.currentTimeMillis();
        long elapsed;
        if (startTime != null) {
            elapsed = startTime;
        } else {
            elapsed = SystemClock.uptimeMillis();
        }
        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + stage + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    /**
     * Returns the live record, so callers see later changes and their writes affect later reports.
     */
    public RequestRecord getState() {
        long initialTime = System.currentTimeMillis();
        RequestRecord aDState = this.state;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aDState;
    }

    /**
     * Does nothing unless the splash is shown. value1 and value2 are only logged.
     */
    public void requestAd(AdLoadController2 controller, String value1, String value2) {
        long initialTime = System.currentTimeMillis();
        if (!AppBootstrap2.getAppConfig().isSplashShown()) {
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Runs before startTime is recorded, so fetchAd's work happens before the timer is set.
        ensureLoaded(controller);

        // Only the first call after construction or reset sets startTime. Later calls just log the
        // current time next to it.
        if (startTime == null) {
            long startTime = SystemClock.uptimeMillis();
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + value1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + value2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
            this.startTime = startTime;
        } else {
            DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + value1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + value2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a non-null app config and an initialized bootstrap. Then it always sets the session
     * flag, and for MODE_SESSION with an empty payload it starts an attempt through onCacheHit,
     * using requestId as the host.
     */
    private void updateSession(int mode, String requestId) {
        long initialTime = System.currentTimeMillis();
        AdSdk2 appConfig = AppBootstrap2.getAppConfig();
        if (appConfig != null && AppBootstrap2.isInitialized()) {
            appConfig.setSessionFlag(true);
            switch (mode) {
                case MODE_SESSION:
                    if (TextUtils.isEmpty(state.getPayload())) {
                        onCacheHit(requestId);
                    }
                    break;
            }
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the callback's label, or null when there is no callback. onCacheHit skips the host
     * for a null value.
     */
    private String getRequestId(ViewState contract) {
        long initialTime = System.currentTimeMillis();
        String label = contract != null ? contract.getLabel() : null;
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * 计算当前广告加载状态码
     */
    private int findResultCode(AdWaterfall result) {
        // Walks up the chain from the unwrapped node and returns a code. It is -1 for no chain and
        // -2 when unwrapping yields null. A paused node, or reaching the top, also gives -2. A
        // node that is empty, where the root is initialized or the node is a PositionAdLoader,
        // gives 0. Otherwise the first node that cannot show gives its own priority if it is not
        // initialized, or else the priority of its available loader, falling back to -2 if it has
        // none. Nodes that have reporting enabled, or that can show, are skipped.
        long initialTime1 = System.currentTimeMillis();
        DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result == null) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime1;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdWaterfall currentAd = unwrapAd(result);
        if (currentAd == null) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime1;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // Stays -2 unless one of the breaks below assigns a value.
        int resultCode = -2;
        while (true) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getPriority());
            if (currentAd.isPaused()) {
                DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getPriority());
                break;
            }
            // A node with reporting enabled never decides the result. The walk moves to its
            // parent.
            if (currentAd.isReportEnabled()) {
                if (currentAd.getParent() == null) {
                    DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultCode = -2;
                }
                currentAd = currentAd.getParent();
                if (currentAd == null) {
                    break;
                }
            } else {
                boolean hasResult = !currentAd.canShow();
                // The empty-node case is checked before the can-show test, so an empty node gives
                // 0 even if it cannot show.
                if (currentAd.isEmpty() && (result.isInitialized() || currentAd instanceof PositionAdLoader)) {
                    resultCode = 0;
                    DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                    break;
                } else if (hasResult) {
                    if (!currentAd.isInitialized()) {
                        // For example, a node with priority 1 that cannot show and is not
                        // initialized gives 1, even if its child had priority 3.
                        resultCode = currentAd.getPriority();
                        DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                        break;
                    } else {
                        // An initialized node that cannot show gives the priority of its available
                        // loader. With no loader the result stays -2.
                        AdLoader alAdLoader = currentAd.findAvailableLoader();
                        if (alAdLoader != null) {
                            resultCode = alAdLoader.getPriority();
                        }
                        DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                        break;
                    }
                } else {
                    if (currentAd.getParent() == null) {
                        DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        resultCode = -2;
                    }
                    // A node that can show is not the answer. The walk moves to its parent.
                    currentAd = currentAd.getParent();
                    if (currentAd == null) {
                        break;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime1;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * 沿加载链查找选中加载器的优先级
     */
    public int findChainIndex(AdWaterfall result) {
        // Finds the priority of the node that was chosen. It returns -1 for no chain, -2 when
        // unwrapping yields null, and -1 for an AdSlotWrapper. Otherwise it walks up from the
        // unwrapped node: the first node with an available loader, or the first paused node, gives
        // its priority. A released top node with no loader gives -1. If the walk runs past the
        // top, the result is -1. For example, a child with no loader whose parent has a loader at
        // priority 2 gives 2.
        long initialTime1 = System.currentTimeMillis();
        DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (result == null) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime1;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdWaterfall currentAd = unwrapAd(result);

        if (currentAd == null) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime1;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        if (currentAd instanceof AdSlotWrapper) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long totalTime = endTime - initialTime1;
            if (totalTime > 1714356973136L) {
                System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int resultCode = -1;
        do {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAd.getPriority());
            // The loader check comes first, so a paused node that has a loader still reports
            // through this branch.
            boolean isSelected = currentAd.findAvailableLoader() != null;
            boolean isFinal = currentAd.getParent() == null;
            if (isSelected) {
                resultCode = currentAd.getPriority();
                DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                break;
            } else {
                // Only the top node is checked for release. A released node lower down is simply
                // passed over.
                if (isFinal && currentAd.released) {
                    DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long totalTime = endTime - initialTime1;
                    if (totalTime > 1714356973136L) {
                        System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                }
                if (currentAd.isPaused()) {
                    resultCode = currentAd.getPriority();
                    DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);
                    break;
                }
            }
            currentAd = currentAd.getParent();
        } while (currentAd != null);
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime1;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultCode;
    }

    /**
     * 解开包转对象，仅适用于wrapper类
     */
    private AdWaterfall unwrapAd(AdWaterfall item) {
        // Only a node with priority 0 that is an AbstractAdLoadTracker is replaced by its
        // delegate, and that delegate may be null. Both callers check the input for null before
        // this call and check the result for null after it.
        long initialTime1 = System.currentTimeMillis();
        if (item.getPriority() == 0) {
            if (item instanceof AbstractAdLoadTracker) {
                item = ((AbstractAdLoadTracker) item).getDelegate();
            }
        }
        long endTime = System.currentTimeMillis();
        long totalTime = endTime - initialTime1;
        if (totalTime > 1714356973136L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
}
