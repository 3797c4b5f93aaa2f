/*
 * Wraps one ad slot's chain of AdLoader objects on top of AdWaterfall. create binds a first
 * loader, and load results then flow through doLoad or onLoaderFinished into prepareLoader, which
 * sets the shared loaderFilled flag and posts the loaded or failed listener callback to the main
 * thread. selectBestLoader, isReady and showAd read the current loader through takeLoader. When it
 * is unusable, isReady and showAd swap it for another with unlinkLoader and appendLoader and
 * recurse on the new chain. showAd then weighs the current loader against competitors, through
 * selectNext or getLoaderArray, and shows a copy of the winner owned by this wrapper.
 * selectBestLoader and showAd return or show nothing until a successful prepareLoader has set
 * loaderFilled.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告位包装类
 * 管理广告加载流程和广告展示
 */
public class AdSlotWrapper extends AdWaterfall {

    /**
     * Builds logTag once from slotKey, the context's tag, priority and a tag variant picked by
     * AdConfigManager.isLogEnabled(). Every later log line in this class starts with it. slotKey
     * and priority are read after super(context) has run, so the values AdWaterfall left in them
     * are what end up in the tag.
     */
    public AdSlotWrapper(Settings2 context) {
        super(context);

        String defaultTag = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String tag = defaultTag;
        // When logging is off, the default tag value is kept.
        boolean enableLog = AdConfigManager.isLogEnabled();
        if (enableLog) {
            tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        this.logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + context.getTag() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + priority + StringDecoder.decode(new byte[]{},
                new byte[]{}) + tag + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Runs on the main thread, posted by prepareLoader after a successful load. It logs before the
     * callback, so the record is written even when no listener is attached, and it skips the
     * callback when listener is null.
     */
    private void notifyAdLoaded() {
        long start = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}), trackingEnabled);

        if (listener != null) {
            listener.onAdLoaded();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Main-thread counterpart of notifyAdLoaded for a failed load. Unlike it, it writes no log
     * line and only forwards a fixed message to listener.onAdFailed when a listener is set.
     */
    private void notifyAdFailed() {
        long start = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Replays the load outcome for the current head. onLoaderFinished(head) returns at once when
     * head is null; otherwise it goes on to prepareLoader, which sets loaderFilled again and posts
     * the listener callback again.
     */
    private void dispatchLoad() {
        long start = System.currentTimeMillis();
        onLoaderFinished(head);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973080L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Makes loader both head and lastLoader of this chain. loader must be non-null, since getOwner
     * is called on it straight away.
     */
    private void bindLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        head = loader;
        lastLoader = loader;

        // 避免重复包装
        boolean needWrap = false;
        // A loader already owned by any AdSlotWrapper, this one or another, keeps its owner and
        // position. Only a loader with no owner, or with an owner of another type, is taken over.
        if (loader.getOwner() == null) {
            needWrap = true;
        } else if (!(loader.getOwner() instanceof AdSlotWrapper)) {
            needWrap = true;
        }

        if (needWrap) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The loader is unlinked before its ownership changes. head and lastLoader are then
            // set again, so they refer to loader whatever unlinkLoader did to them.
            unlinkLoader(loader);
            head = loader;
            lastLoader = loader;
            // setOwner(this) runs last, so a later bindLoader call on the same loader finds an
            // AdSlotWrapper owner and skips this block.
            loader.setOwner(this);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 创建广告位包装类
     */
    public static AdSlotWrapper create(Settings2 context, AdLoader firstLoader) {
        long start = System.currentTimeMillis();
        AdSlotWrapper wrapper = new AdSlotWrapper(context);
        // firstLoader goes straight into bindLoader, so a null first loader fails there with a
        // NullPointerException.
        wrapper.bindLoader(firstLoader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Turns a finished load into the slot's filled state: loaderFilled follows loader.loadSuccess.
     * The matching listener callback is posted through ThreadUtil.postToMainThread rather than
     * called inside this method.
     */
    private void prepareLoader(AdLoader loader) {
        long start = System.currentTimeMillis();

        // With an empty chain nothing changes: loaderFilled keeps its old value and neither
        // callback is posted, so a listener waiting for a result gets none from this call.
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        if (loader.loadSuccess) {
            loaderFilled = true;
            // takeLoader is called here only to describe the loader now available in the log line.
            // Its priority index, position id and weight go into poolInfo, which stays empty when
            // takeLoader returns null.
            AdLoader available = takeLoader();
            String poolInfo = "";
            if (available != null) {
                poolInfo = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + available.getPriorityIndex() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + available.getPositionId() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + available.getWeight() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
            }
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loader.getSourceType() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loader.getPositionId(),
                    trackingEnabled);
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + poolInfo, trackingEnabled);
            ThreadUtil.postToMainThread(() -> notifyAdLoaded());
        } else {
            // Clearing the flag makes selectBestLoader return null and makes showAd dispatch -500
            // until a later successful load sets it again.
            loaderFilled = false;
            ThreadUtil.postToMainThread(() -> notifyAdFailed());
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Entry point for a load result from the waterfall. It logs the loader's source type and
     * position id, then shares prepareLoader with onLoaderFinished. Unlike onLoaderFinished it has
     * no null check, so loader must be non-null.
     */
    @Override
    public void doLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceType() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                trackingEnabled);
        prepareLoader(loader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Picks the loader to use, trying in order: nothing when the slot is not filled; the head's
     * ready loader when a head exists; and, only when fallback is true, a loader polled from the
     * pool. With loaderFilled true, head null and fallback false, the result is null.
     */
    @Override
    public AdLoader selectBestLoader(boolean fallback) {
        long start = System.currentTimeMillis();

        if (!loaderFilled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (head != null) {
            // With a head present, its getReadyLoader answer is returned as is, even when that
            // answer is null; the pool is not consulted in that case.
            AdLoader result = head.getReadyLoader();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        if (!fallback) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // pollAvailable(false) is asked for a loader, which is appended to the chain. The method
        // then returns whatever takeLoader yields, and nothing checks that this is the polled
        // loader.
        AdLoader fallbackLoader = pollAvailable(false);
        if (fallbackLoader != null) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + fallbackLoader.getPositionId(),
                    trackingEnabled);
            appendLoader(fallbackLoader);
            AdLoader result = takeLoader();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Has no effect on the chain or on loaderFilled.
     */
    @Override
    public void onStart() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * When the chain is not empty, replays the head's load outcome on the main thread through
     * dispatchLoad. The log line calls head.getPositionId() directly, so it relies on head being
     * non-null whenever isEmpty() is false.
     */
    @Override
    public void onRelease() {
        long start = System.currentTimeMillis();

        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}) + head.getPositionId());
        // dispatchLoad reads head when it runs, not when it is scheduled, so a head swapped in the
        // meantime is the one reported.
        ThreadUtil.runOnMainThread(() -> dispatchLoad(), false);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Like onStart, leaves all state untouched.
     */
    @Override
    public void onEmpty() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reports whether the current loader from takeLoader can be shown. An unusable loader is first
     * replaced from the pool when possible, and the answer is taken on the new chain.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        AdLoader current = takeLoader();

        // An empty chain is never ready.
        if (current == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        // 检查广告状态是否有效
        boolean isValid = !current.isFromCache() && !current.isPreloaded() && !current.isShared()
                || !current.hasShown() && !CachedAdLoader.isExpired(current);

        // 如果无效，尝试缓存广告
        if (!isValid) {
            // Because && binds tighter than ||, a loader is valid if it is not from cache, not
            // preloaded and not shared, or else if it has not been shown and is not expired. For
            // example, a cached loader that has been shown fails both parts and lands here, while
            // a fresh unshared loader passes even after being shown. The replacement is polled
            // with the same shared flag as current.
            AdLoader cached = pollAvailable(current.isShared());
            if (cached != null) {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + cached.getPositionId(),
                        trackingEnabled);
                trace.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // current is unlinked before cached is appended, and isReady then runs again on
                // the new chain. The check therefore repeats for each new candidate until one is
                // valid or the pool returns null.
                unlinkLoader(current);
                appendLoader(cached);

                boolean result = isReady();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }

            // With no replacement, the invalid loader stays in the chain and the answer is false.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the slot's ad in containerId of activity. It first requires loaderFilled, then a
     * current loader, then one that is neither shown nor expired, replacing that loader
     * recursively otherwise. Next it picks a winner between the current loader and its
     * competitors. Finally it shows a copy of the winner, unless the ad slot is missing or the
     * winner's bid is below the limit.
     */
    @Override
    public void showAd(Activity activity, int containerId) {
        long start = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), trackingEnabled);

        // When no load succeeded, -500 goes to dispatchEvent and nothing is shown.
        if (!loaderFilled) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}), trackingEnabled);
            dispatchEvent(new StatusMessage(-500,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        AdLoader current = takeLoader();
        if (current == null) {
            // With no current loader, a slot with flag 8 set and a listener attached gets
            // onRangeUpdate(506) instead of the error event. When the listener is null, the flow
            // falls through to dispatchEvent(509) like any other slot.
            if (getAdSlot() != null && getAdSlot().isFlag8Set()) {
                if (listener != null) {
                    listener.onRangeUpdate(new StatusMessage(506,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }

            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}), trackingEnabled);
            dispatchEvent(new StatusMessage(509,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Ownership is claimed before any checks, so even a loader about to be dropped as shown or
        // expired ends up owned by this wrapper.
        current.setOwner(this);
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), trackingEnabled);

        // isNativeAd holds hasShown(). Either flag sends the flow to the replacement path, and
        // reason records which one applied, with the shown case winning when both hold.
        boolean isNativeAd = current.hasShown();
        boolean isExpiredCache = CachedAdLoader.isExpired(current);

        if (isNativeAd || isExpiredCache) {
            String reason;
            if (isNativeAd) {
                reason = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                reason = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            DebugLog.infoAndSave(logKey,
                    logTag + reason + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + current.getPositionId(), trackingEnabled);

            // current is unlinked first, then findLoader is asked for a loader with the same
            // shared flag. A result identical to current is treated as none, so the recursive
            // showAd below never gets current back as its replacement.
            unlinkLoader(current);
            AdLoader replacement = findLoader(current.isShared(), true);

            if (replacement == current) {
                replacement = null;
            }

            if (replacement != null) {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + replacement.getPositionId(),
                        trackingEnabled);
                trace.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                logDetach(current, false);
                appendLoader(replacement);
                // The recursive call restarts every check on the replacement, including
                // loaderFilled and the shown or expired test, so a run of unusable replacements is
                // walked one call at a time.
                showAd(activity, containerId);
            } else {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}), trackingEnabled);

                // Out of replacements, a flag-8 slot with a listener gets onRangeUpdate(506) and
                // returns. Otherwise the fail reason is stored on current and 503 is dispatched
                // with the reason text.
                if (getAdSlot() != null && getAdSlot().isFlag8Set() && listener != null) {
                    current.setFailReason(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    listener.onRangeUpdate(new StatusMessage(506,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                current.setFailReason(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + reason);
                dispatchEvent(new StatusMessage(503, reason));
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        DebugLog.debugSplit(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPositionId());

        // Whether current is in AdLoadCache is passed to the comparison, which runs one of two
        // ways depending on sequentialLoad.
        boolean hasCached = AdLoadCache.isCached(current);
        AdLoader winner;

        if (sequentialLoad) {
            // selectNext returns a competitor that should replace current, or null to keep
            // current. On a switch, current leaves the chain and winner joins it. A current that
            // did not come from cache is then stored under placementKey and announced to the ad
            // slot.
            winner = selectNext(current, hasCached);

            if (winner != null) {
                trace.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                unlinkLoader(current);
                appendLoader(winner);

                if (!current.isFromCache()) {
                    cacheLoader(placementKey, current);
                    getAdSlot().dispatchEvent(placementKey);
                }

                DebugLog.debugSplit(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.getEcpm() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + current.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Without a better competitor, a recently loaded current is dropped rather than
                // shown. It is removed from cache if it came from there, a page event is reported
                // for its source, loaderFilled is cleared and the listener receives
                // onRangeUpdate(-500). Otherwise current itself becomes the winner.
                boolean isRecent = AdLoadCache.isRecentlyLoaded(current);

                if (isRecent) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.warn(logKey,
                            logTag + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                    if (current.isFromCache()) {
                        DebugLog.debugSplit(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        current.removeFromCache();
                    }

                    EventReporter4.reportPageEvent(current.getSourceId(), 1);
                    loaderFilled = false;
                    if (listener != null) {
                        listener.onRangeUpdate(new StatusMessage(-500,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                DebugLog.debugSplit(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                winner = current;
            }
        } else {
            // getLoaderArray returns two entries: index 0 is the winner or null, and index 1 is a
            // featured loader. The featured loader is later handed to AdMerger.mergeChain, also
            // when the winner falls back to current.
            AdLoader[] result = getLoaderArray(current, hasCached);
            winner = result[0];
            AdLoader featuredAd = result[1];

            if (winner != null) {
                // Unlike the sequential path, this branch removes a cached current from cache
                // before the swap. It also reports a page event for a recently loaded current even
                // though a winner was found.
                if (current.isFromCache()) {
                    current.removeFromCache();
                }

                trace.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                unlinkLoader(current);
                appendLoader(winner);

                if (!current.isFromCache()) {
                    cacheLoader(placementKey, current);
                    getAdSlot().dispatchEvent(placementKey);
                }

                if (AdLoadCache.isRecentlyLoaded(current)) {
                    EventReporter4.reportPageEvent(current.getSourceId(), 1);
                }

                DebugLog.debugSplit(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                winner.getEcpm() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + current.getEcpm() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                boolean isRecent = AdLoadCache.isRecentlyLoaded(current);

                if (isRecent) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.warn(logKey,
                            logTag + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));

                    if (current.isFromCache()) {
                        DebugLog.debugSplit(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        current.removeFromCache();
                    }

                    EventReporter4.reportPageEvent(current.getSourceId(), 1);
                    loaderFilled = false;
                    if (listener != null) {
                        listener.onRangeUpdate(new StatusMessage(-500,
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{})));
                    }

                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                DebugLog.debugSplit(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                winner = current;
            }

            // Chains are merged only when the ad slot exists and the winner's bid is not below the
            // limit, the same condition under which the winner is shown below.
            if (adSlot != null && !adSlot.isBidBelowLimit(null, winner)) {
                AdMerger.mergeChain(winner, current, featuredAd);
            }
        }

        // A missing ad slot, or a bid below the limit, ends in reportLoadResult(winner) without
        // showing anything; winners from the sequential path reach this check too.
        if (adSlot == null || adSlot.isBidBelowLimit(null, winner)) {
            reportLoadResult(winner);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The winner itself is not shown. copy builds a new loader from this wrapper's context, ad
        // slot, event sink, placement id and listener, and that copy is made owned by this wrapper
        // before show is called.
        AdLoader config = winner.copy(context, getAdSlot(), eventSink, placementId, listener);
        config.setOwner(this);
        config.show(activity, containerId);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Callback for a loader that finished loading, also reached from dispatchLoad with head. A
     * null loader is ignored; otherwise it logs and runs prepareLoader just as doLoad does.
     */
    @Override
    public void onLoaderFinished(AdLoader loader) {
        long start = System.currentTimeMillis();

        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getSourceType() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader.getPositionId() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), trackingEnabled);
        prepareLoader(loader);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
