/*
 * Runs one level of a waterfall of ad loaders and decides which loaded loader wins. Load results
 * enter through doLoad or onLoaderFinished, and both pass into handleLoaded. handleLoaded picks a
 * winner, caches a candidate, or hands off to checkRefresh and checkPreload to keep loading. When
 * the observer set holds observers, outcomes are published as AdSlot2 notifications; otherwise the
 * listener and ad slot are driven directly. Nested dispatchers lean on their parent: selection
 * falls back up the parent chain, and onStart passes control to parent.onRelease. A delayed
 * tryLoadNext posted on mainHandler acts as a fallback, and release and the winner paths in
 * handleLoaded and checkPreload cancel it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Abstract, so only subclasses are instantiated; head, parent, loaders, trace, loaderFilled,
 * reportEnabled and maxLoaders are inherited instance state that the methods here read and change.
 */
public abstract class BaseAdDispatcher extends AdWaterfall {

    // ─── 选择器 ──────────────────────────────────────────────────────────────

    public final AdLoaderPair selection = new AdLoaderPair();

    /** 观察者集合，非 null 且有观察者时结果通过通知分发 */
    public TimedObservable observers;

    // ─── 运行时状态 ──────────────────────────────────────────────────────────

    public AdLoader currentLoader;

    /** 链尾实例的出价，< 0 表示尚未记录 */
    public double bestPrice = -1.0;

    /**
     * Marks that the early-winner step has run. The ordered-chain paths in handleLoaded and
     * checkPreload set it, and so does the root branch of onStart; while it is false, those paths
     * may still promote a loader from an ordered chain.
     */
    public boolean preloadDone;
    /**
     * Posts to the main looper, so the delayed tryLoadNext runs on the main thread;
     * removeCallbacksAndMessages(null) on it drops every pending task posted through this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean pending = false;
    /**
     * Written only through setFinished; checkPreload sets it to true when the dispatcher is paused
     * and no current loader exists.
     */
    private boolean finished;

    public BaseAdDispatcher(Settings2 settings) {
        super(settings);
    }

    @Override
    public void addObserver(Observer o) {
        long now = System.currentTimeMillis();
        // The observer set is created on first registration, so hasObservers reports false until
        // someone subscribes.
        if (observers == null) observers = new TimedObservable();
        observers.addObserver(o);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry point for a loader result: the result is recorded in the trace buffer and passed to
     * handleLoaded, and outside report mode the chain is then checked once more. onLoaderFinished
     * repeats the same steps and differs only in what it logs.
     */
    @Override
    public void doLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getNetworkName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);
        // In report mode handleLoaded has already placed the loader, so nothing follows. Otherwise
        // an empty chain only produces an observer notification, and a non-empty one goes to
        // onEmpty to decide whether to reload.
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlot2 slot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(slot);
                }
            } else {
                onEmpty();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader selectBestLoader(boolean allowPoll) {
        long start = System.currentTimeMillis();
        // Searches this level first; a non-null result ends the search without touching the
        // parent.
        AdLoader loader = findLoader(allowPoll);
        if (loader != null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }
        // Falls back to the parent. A parent that is also a dispatcher applies the same rule, so
        // the search climbs level by level and returns null only when no level up to the root has
        // a loader.
        AdWaterfall p = this.parent;
        if (p != null) {
            AdLoader result = p.selectBestLoader(allowPoll);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        // bestPrice is the tail bid recorded by onRelease; the default of -1 means none yet, so
        // observers hear nothing here until a release has recorded one.
        if (hasObservers() && bestPrice >= 0) {
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot.ecpm = bestPrice;
            observers.notifyObservers(slot);
        }
        // A nested level does not load on its own: it clears its trace and asks the parent to
        // release. The parent's onRelease calls its own onStart when empty, so control can climb
        // to the root. The root instead starts loading and marks the preload step as done.
        if (parent != null) {
            // 交由父层释放并继续
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
            trace.setLength(0);
            parent.onRelease();
        } else {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
            startLoading();
            preloadDone = true;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoaderPair getSelection() {
        long start = System.currentTimeMillis();
        AdWaterfall p = this.parent;
        // Climbs only through parents that are themselves dispatchers; a plain AdWaterfall parent
        // ends the climb.
        if (p != null && p instanceof BaseAdDispatcher) {
            AdLoaderPair parentPair = ((BaseAdDispatcher) p).getSelection();
            // A parent's pair wins only when it has a secondaryLoader, and the parent applies the
            // same rule, so the topmost ancestor with one is returned. For example, if the
            // grandparent has one and the parent does not, the child gets the grandparent's pair.
            if (parentPair.secondaryLoader != null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return parentPair;
            }
        }
        AdLoaderPair pair = this.selection;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pair;
    }

    public boolean hasObservers() {
        long start = System.currentTimeMillis();
        // Both checks are needed: observers is null until addObserver runs, and release empties it
        // without setting it to null.
        boolean result = observers != null && observers.countObservers() > 0;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Releases this level. The loaders list is emptied first. Then either control moves on through
     * onStart, when the waterfall is empty, or each loader from head on is reset and reported as
     * removed, followed by the decision whether to schedule the delayed retry.
     */
    @Override
    public void onRelease() {
        long start = System.currentTimeMillis();
        loaders.clear();
        // With nothing to release, onStart takes over; for a nested level it calls the parent's
        // onRelease in turn.
        if (isEmpty()) {
            onStart();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (AdLoader l = this.head; l != null; ) {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getNetworkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + l.getConfig().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSlotKey())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            l.reset();
            notifyRemoved(l);
            AdLoader next = l.getNext();
            // Only the tail loader has no next, so its bid price is what ends up in bestPrice for
            // onStart to publish.
            if (next == null) bestPrice = l.getBidPrice();
            l = next;
        }
        // The delayed tryLoadNext is scheduled only when the load target is not yet reached; see
        // isTargetReached for the numbers.
        if (!isTargetReached()) {
            scheduleLoad();
        } else {
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // primaryLoader is pointed at head after the walk, replacing any value selectBestLoader
        // put there.
        selection.primaryLoader = this.head;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook with no effect here; checkPreload calls it just before marking the dispatcher finished.
     */
    public void onReset() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decides whether to ask the ad slot to load again. Observers take precedence; otherwise the
     * answer depends on the pause state, chain validity, whether a loader is filled, report mode
     * and whether this is the root level.
     */
    @Override
    public void onEmpty() {
        long start = System.currentTimeMillis();
        // With observers the decision is theirs: they get a notification and no load is started
        // here.
        if (hasObservers()) {
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(slot);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // While paused, only the root reloads; a nested level waits.
        if (isPaused()) {
            if (parent == null) getAdSlot().loadAd(placementId);
        } else {
            // A valid chain with no filled loader: the root reloads, and a nested level returns,
            // leaving the load to its parent.
            if (validateChain() && !loaderFilled) {
                if (parent == null) getAdSlot().loadAd(placementId);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // In report mode, a loader available from takeLoader triggers a reload at any level;
            // without one only the root reloads, and a nested level goes on to the final check.
            if (reportEnabled) {
                if (takeLoader() != null) {
                    getAdSlot().loadAd(placementId);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                if (parent == null) {
                    getAdSlot().loadAd(placementId);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            // A valid chain reaches this point only when a loader is already filled, and then any
            // level reloads; an invalid chain ends without a load.
            if (validateChain()) {
                getAdSlot().loadAd(placementId);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // Pending callbacks are cleared first so a scheduled tryLoadNext cannot run on a released
        // dispatcher; observers are dropped before the base release runs.
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) observers.deleteObservers();
        super.release();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoaderPair getReporter() {
        long start = System.currentTimeMillis();
        // Reports the same pair as getSelection, so an ancestor's pair can be returned.
        AdLoaderPair pair = getSelection();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return pair;
    }

    // ─── 内部方法 ────────────────────────────────────────────────────────────

    private void notifyLoaded(AdLoader l) {
        long start = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        // Runs on the main thread when posted by startLoading; the listener is optional.
        if (listener != null) listener.onAdLoaded();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyFailed() {
        long start = System.currentTimeMillis();

        // The failure is also appended to the slot's log when a slot exists, before the listener
        // hears onAdFailed.
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        if (listener != null) listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isTargetReached() {
        long start = System.currentTimeMillis();
        // True when a positive target is set and does not exceed maxLoaders, for example target 3
        // with maxLoaders 5. A target of 0 counts as unset, so onRelease schedules the retry.
        boolean result = TimeoutController.getTarget() > 0
                && TimeoutController.getTarget() <= maxLoaders;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean hasCountChanged() {
        long start = System.currentTimeMillis();
        // True when a positive target differs from maxLoaders: target 3 with maxLoaders 5 counts
        // as a change, target 5 does not, and 0 counts as unset. The winner paths set the target
        // to maxLoaders, which turns this off afterwards.
        boolean result = TimeoutController.getTarget() > 0
                && TimeoutController.getTarget() != maxLoaders;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Central handling of one finished loader. An empty waterfall only accepts a usable loader;
     * otherwise the selection is refreshed and the loader is routed by validity, report mode,
     * target change and preload state.
     */
    public void handleLoaded(AdLoader l) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            // Only a loader that is valid and not failed is added and cached; anything else is
            // dropped after the log line.
            if (l.valid && !l.isFailed()) {
                addLoader(l);
                cacheLoader(placementKey, l);
                if (canShow()) adSlot.dispatchEvent(placementKey);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The selection pair is refreshed before the loader is classified, so getSelection
        // reflects the chain as it stood when the result arrived.
        selectBestLoader();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(l.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(l.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (l.valid) {
            // A valid loader leaves the waiting chain and counts toward the loaded total that
            // checkRefresh compares with maxLoaders.
            unlinkLoader(l);
            TimeoutController.incrementLoaded();

            // In report mode the loader is stored through addLoader2, and no winner logic runs.
            if (reportEnabled) {
                addLoader2(l);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (hasCountChanged()) {
                DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + TimeoutController.getLoadedCount());
                // Target changed: the pending retry is cancelled and this loader becomes the
                // current winner at once. It is cached and appended, and the slot is notified when
                // it can show.
                mainHandler.removeCallbacksAndMessages(null);
                loaderFilled = true;
                addLoader(l);
                cacheLoader(placementKey, l);
                appendLoader(l);
                currentLoader = l;
                if (canShow()) adSlot.dispatchEvent(placementKey);

            } else if (!preloadDone && isChainOrdered(l)) {
                // Early winner: before preload is done, a loader whose chain is ordered wins at
                // once, notifyWinner publishes it, and the target is pinned to maxLoaders.
                mainHandler.removeCallbacksAndMessages(null);
                loaderFilled = true;
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(l);
                cacheLoader(placementKey, l);
                appendLoader(l);
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getNetworkName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName(), trackingEnabled);
                currentLoader = l;
                notifyWinner(l);
                preloadDone = true;
                // With a positive maxLoaders, pinning the target makes hasCountChanged false and
                // isTargetReached true for later results.
                TimeoutController.setTarget(maxLoaders);

            } else {
                if (currentLoader == null || isHigherPrice(currentLoader, l)) {
                    currentLoader = l;
                }
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getNetworkName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName(), trackingEnabled);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On this path the loader is only kept as a cached candidate; no winner is
                // announced.
                addLoader(l);
                cacheLoader(placementKey, l);
            }

            // After each non-report path for a valid loader, checkRefresh decides whether more
            // loading is needed.
            checkRefresh(l);

        } else {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getNetworkName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName(), trackingEnabled);
            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + TimeoutController.getLoadedCount());

            // An invalid result in report mode stops after logging. Outside report mode,
            // checkPreload may still promote the current loader or restart loading.
            if (reportEnabled) {
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        trackingEnabled);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            checkPreload(l);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void checkRefresh(AdLoader l) {
        long start = System.currentTimeMillis();
        // Below the threshold with a valid chain, onStart continues loading. For example, 1 loaded
        // of maxLoaders 3 restarts, while 3 of 3 falls to the branches that only log.
        if (TimeoutController.getLoadedCount() < maxLoaders && validateChain()) {
            // 计数未达到阈值，继续加载
            DebugLog.infoBlock(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + TimeoutController.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
        } else if (validateChain() && maxLoaders > 1 && TimeoutController.getLoadedCount() >= maxLoaders) {
            // Threshold reached with more than one loader allowed: this is logged, and nothing
            // restarts.
            DebugLog.infoBlock(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + TimeoutController.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && maxLoaders <= 1) {
            // Single-loader setups only log here; with maxLoaders 1 and a count of 0, the first
            // branch still restarts.
            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void addLoader2(AdLoader l) {
        long start = System.currentTimeMillis();
        // A null loader is only logged; ensureLoaded runs in both cases.
        if (l != null) {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + l.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + l.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + l.getLoaderName(), trackingEnabled);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(l);
            cacheLoader(placementKey, l);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(l);
            loaderFilled = true;
            // The loader also joins the loaders list, which onRelease clears and which tryLoadNext
            // searches with pickBest at the root.
            loaders.add(l);
            if (canShow()) adSlot.dispatchEvent(placementKey);
        } else {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
        }
        ensureLoaded();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void checkPreload(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader current = this.currentLoader;
        // Promotes the current loader when preload has not run and its chain is ordered, with the
        // same steps as the early-winner path in handleLoaded. checkRefresh then decides on more
        // loading.
        if (current != null && !preloadDone && isChainOrdered(current)) {
            mainHandler.removeCallbacksAndMessages(null);
            loaderFilled = true;
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.currentLoader.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.currentLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + this.currentLoader.getLoaderName(), trackingEnabled);
            appendLoader(this.currentLoader);
            notifyWinner(this.currentLoader);
            preloadDone = true;
            TimeoutController.setTarget(maxLoaders);
            checkRefresh(loader);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Paused with no current loader: pending work is cancelled, the filled flag is cleared and
        // the dispatcher is marked finished. Outside report mode, onStart restarts loading.
        if (isPaused() && this.currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loaderFilled = false;
            onReset();
            setFinished(true);
            if (!reportEnabled) {
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        trackingEnabled);
                onStart();
            }
        }
        // ensureLoaded runs on every path except the promotion, which returns early.
        ensureLoaded();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isHigherPrice(AdLoader l1, AdLoader l2) {
        long start = System.currentTimeMillis();
        // Requires a strictly greater eCPM on l1; equal prices give false.
        boolean result = l1.getEcpm() > l2.getEcpm();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void selectBestLoader() {
        long start = System.currentTimeMillis();
        // 遍历链表中活跃的实例，填充 secondaryLoader（无效时由未耗尽的实例替换）
        AdLoader l = this.head;
        // Walks from head and stops at the first inactive loader, so loaders after it are not
        // considered.
        while (l != null) {
            if (!l.active) break;
            // secondaryLoader is not cleared first. The first active loader fills an empty slot,
            // and a later one replaces it only when the held loader is invalid and the new one is
            // not exhausted. Example: A valid, then B active, then C inactive yields A and stops
            // at C.
            if (selection.secondaryLoader != null) {
                if (!selection.secondaryLoader.valid && !l.isExhausted()) {
                    selection.secondaryLoader = l;
                }
            } else {
                selection.secondaryLoader = l;
            }
            l = l.getNext();
        }
        // primaryLoader is set only once a secondary exists. It takes currentLoader if there is
        // one, else the secondary's next loader, else the parent's head; if none applies, it keeps
        // its old value.
        if (selection.secondaryLoader != null) {
            if (currentLoader != null) {
                selection.primaryLoader = currentLoader;
            } else {
                AdLoader next = selection.secondaryLoader.getNext();
                if (next != null) {
                    selection.primaryLoader = next;
                } else if (parent != null && parent.head != null) {
                    selection.primaryLoader = parent.head;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ─── 加载链管理 ───────────────────────────────────────────────────────────

    public AdLoader findLoader(boolean allowPoll) {
        long start = System.currentTimeMillis();
        // Only a filled chain yields a loader; when loaderFilled is false, the method returns null
        // at once.
        if (loaderFilled) {
            if (head != null) {
                // With a head present, the answer is head's next loader, without polling.
                AdLoader next = head.getNextLoader();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return next;
            }
            // No head and polling not allowed: the result is null.
            if (!allowPoll) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // A polled loader is appended and the method recurses with loaderFilled true. It
            // returns head's next loader once head exists and polls again otherwise; an empty poll
            // returns null.
            AdLoader l = pollAvailable(false);
            if (l != null) {
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName(),
                        trackingEnabled);
                loaderFilled = true;
                appendLoader(l);
                AdLoader result = findLoader(allowPoll);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void scheduleLoad() {
        long start = System.currentTimeMillis();

        // The retry runs tryLoadNext on the main thread after expireTime milliseconds; only
        // removeCallbacksAndMessages on mainHandler cancels it.
        mainHandler.postDelayed(() -> tryLoadNext(), expireTime);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();

        // Returns the trace buffer itself, so later appends and the setLength(0) in onStart show
        // through to the caller.
        StringBuffer buffer = trace;

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buffer;
    }

    // ─── 延迟重试入口 ─────────────────────────────────────────────────────────

    private void tryLoadNext() {
        long start = System.currentTimeMillis();
        // The retry switches this level into report mode and clears the filled flag. Later results
        // then go through addLoader2, and onEmpty takes its report-mode branch.
        reportEnabled = true;
        loaderFilled = false;
        // A fresh loader for the placement is the default candidate; the slot's current loader
        // replaces it when its ad unit id equals placementId.
        AdLoader last = createLoader(placementKey, 0);
        AdLoader current = adSlot.getCurrentLoader();
        if (current != null && current.getAdUnitId().equals(placementId)) {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
            last = current;
        }

        // With a candidate: append it, mark the chain filled, announce it, then let onEmpty decide
        // on a reload.
        if (last != null) {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + last.getLoaderName(), trackingEnabled);
            appendLoader(last);
            loaderFilled = true;
            notifyWinner(last);
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onEmpty();
        } else {
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
            // Without a candidate, only the root searches on. Starting from the chain the
            // controller returns for this slot, it climbs through getParent until a level's
            // loaders list yields a pickBest result, then announces that loader and clears this
            // level's list. onEmpty runs whether or not one was found.
            if (parent == null) {
                AdWaterfall child = AdLoadController2.accessGetLoaderChain(getAdSlot());
                while (child != null) {
                    if (child.loaders.size() > 0) {
                        AdLoader st = pickBest(child.loaders);
                        if (st != null) {
                            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + st.getLoaderName(), trackingEnabled);
                            appendLoader(st);
                            loaderFilled = true;
                            loaders.clear();
                            notifyWinner(st);
                            break;
                        }
                    }
                    child = child.getParent();
                }
                DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onEmpty();
            }
        }

        // Loading restarts when nothing was filled or the loaded count is below maxLoaders; for
        // example, 2 of 3 restarts even after a winner was announced.
        if (!loaderFilled || TimeoutController.getLoadedCount() < maxLoaders) {
            onStart();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973062L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Announces a winner. With observers, they receive a slot whose config is this dispatcher.
     * Without them, the next loader is prepared and filled, the listener is told on the main
     * thread, and the slot receives the placement event.
     */
    public void notifyWinner(final AdLoader loader) {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            if (maxLoaders > 1) {
                DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + TimeoutController.getLoadedCount());
            }
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            slot.config = this;
            observers.notifyObservers(slot);
        } else {
            AdLoader last = takeLoader();
            if (last != null) {
                last.prepare();
            }
            tryFill(last);
            DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            // reportLoaded is posted to the main thread rather than run in place.
            ThreadUtil.postToMainThread(() -> reportLoaded());
            if (adSlot != null) adSlot.
                    dispatchEvent(placementKey);
        }
        // refresh is an empty hook here and runs on both paths.
        refresh();

        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void reportLoaded() {
        long start = System.currentTimeMillis();
        // Details of the loader from takeLoader go to the slot log only when a slot exists.
        if (adSlot != null) {
            AdLoader st = takeLoader();
            if (st != null) {
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + st.getConfig().getName());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + maxLoaders);
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + st.getEcpm());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adSlot.getPriority());
                adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + st.getLoaderName());
            }
        }
        AdLoader last = takeLoader();
        // An absent loader is logged with an empty name, and the listener still gets onAdLoaded.
        final String st = last != null ? last.getLoaderName() : "";
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + st + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        if (listener != null) listener.onAdLoaded();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Loader callback that does the same as doLoad: trace, handleLoaded, then the same empty-chain
     * check outside report mode; its log line also carries the bid price.
     */
    @Override
    public void onLoaderFinished(AdLoader l) {
        long start = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + l.getNetworkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + l.getBidPrice(), trackingEnabled);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(l.getState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(l.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(l);
        if (!reportEnabled) {
            if (head == null) {
                if (hasObservers()) {
                    AdSlot2 slot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(slot);
                }
            } else {
                onEmpty();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * No-op hook called at the end of notifyWinner and startLoading; subclasses may override it.
     */
    public void refresh() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts loading at the root and is called from onStart. Observers, when present, are notified
     * instead. Otherwise a fill is attempted, success or failure is reported to the listener on
     * the main thread, and the slot receives the placement event.
     */
    public void startLoading() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdSlot2 slot = new AdSlot2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(slot);
        } else {
            // loaderFilled is set by a successful tryFill, and again when takeLoader yields a
            // loader, which also sets loading.
            if (tryFill(null)) loaderFilled = true;
            AdLoader loader = takeLoader();
            if (loader != null) {
                loading = true;
                loaderFilled = true;
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                ThreadUtil.postToMainThread(() -> notifyLoaded(loader));
            } else {
                DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        trackingEnabled);
                ThreadUtil.postToMainThread(() -> notifyFailed());
            }
            if (adSlot != null) adSlot.dispatchEvent(placementKey);
        }
        refresh();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356973061L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
