/*
 * Decides whether one ad slot can show an ad, and shows it, by working through the queue of ad
 * loaders kept by the base tracker. isReady checks the head loader and, if that loader is
 * unusable, swaps in a polled replacement and checks again. showAd takes the head loader, or one
 * picked by AdQueryHelper, and replaces it if it was already shown or has expired. It then picks a
 * winner, by pairwise comparison or, when bidding is enabled, by a candidate pair, and shows a
 * copy of the winner. onAdReplaced moves a replacement loader into this tracker's queue and cache,
 * sharing the queue, trace and loaderFilled state with showAd.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdWaterfallLoader extends AbstractAdLoadTracker {

    public AdWaterfallLoader(Settings2 context) {
        super(context);
        // slotKey is read here, after super(context), so the tag holds whatever value the base
        // constructor left in it.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdFormat()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isReady() {
        // The elapsed time since this point is printed on every return path, but only when it
        // exceeds the fixed threshold.
        long startedAt = System.currentTimeMillis();
        AdLoader adLoader = takeLoader();
        if (adLoader != null) {
            // Because && binds tighter than ||, the loader counts as ready either when it is fresh
            // (not from cache, not failed, not bidding) or when it is neither shown nor expired.
            if (!adLoader.isFromCache() && !adLoader.isLoadFailed() && !adLoader.isBidding()
                    || !adLoader.isShown() && !CachedAdLoader.isExpired(adLoader)) {
                long args = System.currentTimeMillis() - startedAt;
                if (args > 1714356973078L) {
                    System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // The replacement is polled with the same bidding flag as the rejected loader. After
            // the swap, the recursive call judges the new head, so a chain of unusable loaders is
            // walked until one is ready or none is left.
            AdLoader nextLoader = pollAvailable(adLoader.isBidding());
            if (nextLoader != null) {
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderInfo(), trackingEnabled);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyRemoved(adLoader);
                appendLoader(nextLoader);
                boolean ready = isReady();
                long args = System.currentTimeMillis() - startedAt;
                if (args > 1714356973078L) {
                    System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ready;
            }
            long args = System.currentTimeMillis() - startedAt;
            if (args > 1714356973078L) {
                System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty queue means nothing can be shown.
        long args = System.currentTimeMillis() - startedAt;
        if (args > 1714356973078L) {
            System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int scene) {
        long startedAt = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        // With no queued loader, the first loader from AdQueryHelper.selectLoaders is used.
        // loaderFilled records that the queue was filled here rather than by a prior load.
        AdLoader adLoader = takeLoader();
        if (adLoader == null) {
            AdLoader[] loaders = AdQueryHelper.selectLoaders(slotKey, adSlot, null, true, false);
            // The length check guards an empty result. A null first entry still falls through to
            // the null branch below.
            if (loaders.length > 0) {
                adLoader = loaders[0];
            }
            if (adLoader != null) {
                loaderFilled = true;
                appendLoader(adLoader);
            } else {
                DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This is the first entry of the shared queue, or null when it is empty. It serves both as
        // the replacement for a stale loader and as the competitor in the non-bidding comparison.
        AdLoader firstLoader = loaders.size() > 0 ? loaders.get(0) : null;
        if (adLoader != null) {
            adLoader.setOwner(this);
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            boolean shown = adLoader.isShown();
            boolean expired = CachedAdLoader.isExpired(adLoader);
            // A loader that was already shown or has expired is never shown again. The prefix
            // distinguishes the two cases in the log and in the failure status.
            if (shown || expired) {
                String preffix = shown ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.infoAndSave(logKey, logTag + preffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderInfo(), trackingEnabled);
                AdLoader nextLoader = firstLoader;
                if (firstLoader != null) {
                    DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderInfo(), trackingEnabled);
                } else {
                    notifyRemoved(adLoader);
                    // findLoader may return the same stale loader. That result is discarded so the
                    // recursive showAd below cannot pick it up again.
                    nextLoader = findLoader(adLoader.isBidding(), true);
                    if (nextLoader == adLoader) {
                        nextLoader = null;
                    }
                    if (nextLoader != null) {
                        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderInfo(), trackingEnabled);
                    }
                }
                // The stale loader is detached and the replacement queued, then showAd runs again
                // from the top with the new head. Without a replacement, the loader is marked as
                // failed and status 503 is sent with the prefix.
                if (nextLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logDetach(adLoader, false);
                    appendLoader(nextLoader);
                    showAd(activity, scene);
                } else {
                    DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                    adLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + preffix);
                    dispatchEvent(new StatusMessage(503, preffix));
                }
                long args = System.currentTimeMillis() - startedAt;
                if (args > 1714356973078L) {
                    System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderInfo());
            // The recent-load flag is passed to both selection paths and influences which loader
            // they propose.
            boolean isRecentlyLoaded = AdLoadCache.isCached(adLoader);
            AdLoader tryNextLoader;
            // two selection strategies: pairwise comparison, or a candidate pair from getLoaderArray
            if (!biddingEnabled) {
                // A negative comparison means the head of the queue outranks the current loader,
                // so firstLoader takes its place before selectNext runs.
                if (compareLoaders(adLoader, firstLoader) < 0) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyRemoved(firstLoader);
                    appendLoader(firstLoader);
                    adLoader = firstLoader;
                }
                // When selectNext proposes another loader, that loader is queued for showing. The
                // displaced loader is kept for reuse: unless it came from the cache, it is stored
                // under placementKey and the slot is notified.
                tryNextLoader = selectNext(adLoader, isRecentlyLoaded);
                if (tryNextLoader != null) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyRemoved(adLoader);
                    appendLoader(tryNextLoader);
                    if (!adLoader.isFromCache()) {
                        cacheLoader(placementKey, adLoader);
                        getAdSlot().dispatchEvent(placementKey);
                    }
                    DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tryNextLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No alternative exists and the current loader was recently loaded. The show
                    // is abandoned: a page event is reported, the loader is cached (or destroyed
                    // if it already came from the cache), and the listener gets status -500.
                    if (AdLoadCache.isRecentlyLoaded(adLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaderFilled = false;
                        EventReporter4.reportPageEvent(adLoader.getReportKey(), 1);
                        if (!adLoader.isFromCache()) {
                            cacheLoader(placementKey, adLoader);
                            getAdSlot().dispatchEvent(placementKey);
                        } else {
                            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader.destroy();
                        }
                        if (listener != null) {
                            listener.onRangeUpdate(new StatusMessage(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long args = System.currentTimeMillis() - startedAt;
                        if (args > 1714356973078L) {
                            System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No alternative and not recently loaded, so the current loader itself is
                    // shown.
                    tryNextLoader = adLoader;
                }
            } else {
                // Index 0 of getLoaderArray is the loader to show, possibly null. Index 1 is a
                // second loader that is merged into the chain below.
                AdLoader[] loaders2 = getLoaderArray(adLoader, isRecentlyLoaded);
                tryNextLoader = loaders2[0];
                AdLoader adWrapper = loaders2[1];
                if (tryNextLoader != null) {
                    // A loader that came from the cache is destroyed here rather than being cached
                    // again. Only non-cached loaders are stored under placementKey below.
                    if (adLoader.isFromCache()) {
                        adLoader.destroy();
                    }
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyRemoved(adLoader);
                    appendLoader(tryNextLoader);
                    if (!adLoader.isFromCache()) {
                        cacheLoader(placementKey, adLoader);
                        getAdSlot().dispatchEvent(placementKey);
                    }
                    if (AdLoadCache.isRecentlyLoaded(adLoader)) {
                        EventReporter4.reportPageEvent(adLoader.getReportKey(), 1);
                    }
                    DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tryNextLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoadCache.isRecentlyLoaded(adLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        loaderFilled = false;
                        EventReporter4.reportPageEvent(adLoader.getReportKey(), 1);
                        if (!adLoader.isFromCache()) {
                            cacheLoader(placementKey, adLoader);
                            getAdSlot().dispatchEvent(placementKey);
                        } else {
                            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adLoader.destroy();
                        }
                        if (listener != null) {
                            listener.onRangeUpdate(new StatusMessage(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long args = System.currentTimeMillis() - startedAt;
                        if (args > 1714356973078L) {
                            System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    tryNextLoader = adLoader;
                }
                // Merging happens only when the slot exists and the chosen loader's bid is not
                // below the slot's limit, the same test that later decides whether to show.
                if (adSlot != null && !adSlot.isBidBelowLimit(null, tryNextLoader)) {
                    AdMerger.mergeChain(tryNextLoader, adLoader, adWrapper);
                }
            }
            // A copy is shown, bound to this tracker's context, slot, event sink and listener,
            // with its owner set so callbacks come back here. If the slot is missing or the bid is
            // below the limit, only the load result is reported.
            if (adSlot != null && !adSlot.isBidBelowLimit(null, tryNextLoader)) {
                AdLoader showLoader = tryNextLoader.copy(context, getAdSlot(), eventSink, placementId, listener);
                showLoader.setOwner(this);
                showLoader.show(activity, scene);
            } else {
                reportLoadResult(tryNextLoader);
            }
        } else {
            // No loader could be found at all. The status is 509 when the slot reports a ready
            // state for placementId, and 500 otherwise.
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            loaderFilled = false;
            int pageState;
            String message;
            if (getAdSlot().isStateReady(placementId)) {
                pageState = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                pageState = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            dispatchEvent(new StatusMessage(pageState, message));
        }
        long args = System.currentTimeMillis() - startedAt;
        if (args > 1714356973078L) {
            System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdReplaced(AdLoader adLoader, AdLoader adLoader2) {
        // adLoader2 is the loader being replaced and adLoader is the one taking its place. Loaders
        // that came from the cache are left untouched on both sides.
        long startedAt = System.currentTimeMillis();
        if (adLoader2 != null) {
            // The replaced loader is removed through its own owner, which may be a different
            // tracker, and is then cached under this tracker's placementKey.
            if (adLoader2.getOwner() != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader2.getOwner().notifyRemoved(adLoader2);
            }
            if (!adLoader2.isFromCache()) {
                cacheLoader(placementKey, adLoader2);
            }
        }
        // The new loader is removed from any earlier position, cached, and then appended, so that
        // this tracker's queue ends with it.
        if (!adLoader.isFromCache()) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyRemoved(adLoader);
            cacheLoader(placementKey, adLoader);
            appendLoader(adLoader);
        }
        long args = System.currentTimeMillis() - startedAt;
        if (args > 1714356973078L) {
            System.out.println(args + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
