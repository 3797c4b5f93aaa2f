/*
 * Finishes an ad load for one AbstractAdLoadTracker. The runnable from createRunnable, isExpired
 * on an empty tracker and the first onClose all lead into onError. onError snapshots the best ecpm
 * per ad source and, at most once per handler, takes a strategy result at once or waits for
 * StrategyManager. handleResult passes applyResults to ThreadUtil.executeTask; applyResults sets
 * the slot's enabled flag, distributes prices, pauses loading stats and posts onShow to the main
 * thread. onShow then releases the delegate or restarts requesting, all by writing the tracker's
 * public fields directly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadHandler implements AdTaskCallbacks {
    /**
     * Tracker whose flags (closed, loadCancelled, loaderFilled, fallbackEnabled, biddingMode) this
     * handler writes and whose loader chain it walks.
     */
    private final AbstractAdLoadTracker task;
    /**
     * Set from false to true by the first onError past compareAndSet and never reset, so the
     * result pipeline runs once per handler.
     */
    private final AtomicBoolean started;
    private final String logTag;
    private final String logPrefix;

    /**
     * logTag takes the tracker's logKey and logPrefix takes its logTag; every log call here uses
     * logTag as the tag and puts logPrefix in front of the message.
     */
    public AdLoadHandler(AbstractAdLoadTracker tracker) {
        task = tracker;
        started = new AtomicBoolean(false);
        logTag = tracker.logKey;
        logPrefix = tracker.logTag;
    }

    /**
     * Uses the ecpm map captured when onError passed its guard. The order is: set the placement's
     * enabled flag from PlaceLookup, hand prices to the tracker with its current delegate, pause
     * loading on a new AdStatsReporter, and post onShow last so it follows all of these.
     */
    private void applyResults(Map ecpms) {
        long startTime = System.currentTimeMillis();
        boolean enabled = PlaceLookup.hasEntry(task.sdkType,
                task.groupId, task.getAdFormat());
        updateEnabled(enabled);
        task.distributePrices(ecpms, task.delegate);
        (new AdLoadController2.AdStatsReporter(task.adSlot)).pauseLoading();
        ThreadUtil.postToMainThread(this::onShow);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * When the tracker has no ad slot, the flag is not recorded anywhere.
     */
    private void updateEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (task.getAdSlot() != null) {
            task.getAdSlot().setEnabledFor(task.placementId, enabled);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The delivered Boolean is not read; true and false both schedule applyResults with the same
     * map.
     */
    private void handleResult(Map ecpms, Boolean result) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Inside this method, task is this Runnable and hides the tracker field of the same name.
        Runnable task = () -> {
            this.applyResults(ecpms);
        };
        ThreadUtil.executeTask(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Body of the runnable from createRunnable: the tracker is marked closed before onError
     * collects results.
     */
    private void startLoad() {
        long startTime = System.currentTimeMillis();
        task.closed = true;
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.onError();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Highest ecpm per ad source among the loaders in the chain
    private Map<String, Double> collectEcpms() {
        // Loaders that have neither loaded nor finished are skipped, and a loader with no ecpm
        // counts as -1.0. Example: A(source s, 3.0), B(s, no ecpm), C(t, 1.5) give {s=3.0, t=1.5}.
        // An empty chain gives an empty map.
        long startTime = System.currentTimeMillis();
        HashMap result = new HashMap();

        for(AdLoader loader = task.head; loader != null; loader = loader.getNextLoader()) {
            if (loader.hasLoaded() || loader.hasFinished()) {
                String sourceKey = loader.getAdSource().getSourceType();
                boolean hasEcpm = loader.hasEcpm();
                double ecpm = hasEcpm || loader.ecpmAvailable ? loader.getEcpm() : -1.0D;
                if (!result.containsKey(sourceKey)) {
                    result.put(sourceKey, ecpm);
                } else {
                    Double previous = (Double)result.get(sourceKey);
                    // A null stored value compares as -1.0. The comparison is strict, so on a tie
                    // the earlier loader's value stays.
                    if (ecpm > (previous == null ? -1.0D : previous)) {
                        result.put(sourceKey, ecpm);
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * With no delegate, switches the tracker to fallback and bidding mode; with one, it only logs.
     * Returns false and starts the error path when the tracker is empty, otherwise true; the flag
     * changes happen in both cases.
     */
    @Override
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();

        boolean result;
        if (task.delegate == null) {
            task.fallbackEnabled = true;
            task.biddingMode = true;
        } else {
            DebugLog.warn(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (task.isEmpty()) {
            DebugLog.info(logTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onError();
            result = false;
        } else {
            result = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Only the first close, while loadCancelled is still false, logs and calls onError.
     */
    @Override
    public void onClose() {
        long startTime = System.currentTimeMillis();
        if (!task.loadCancelled) {
            task.loadCancelled = true;
            DebugLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onError();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Creating the runnable changes nothing in the tracker; only running it calls startLoad.
     */
    @Override
    public Runnable createRunnable() {
        long startTime = System.currentTimeMillis();
        Runnable runnable = () -> {
            this.startLoad();
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return runnable;
    }

    /**
     * loaderFilled is set before runDeferred, and runDeferred is called whether or not a loader
     * was found. When none is found, the chain is cleared with clearHead(true).
     */
    @Override
    public void onLoad() {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = task.findBestLoader();
        task.loaderFilled = bestLoader != null;
        if (!task.loaderFilled) {
            task.clearHead(true);
        }

        task.runDeferred();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reached from applyResults through postToMainThread. Without a delegate, loaderFilled is
     * cleared, and then deferred work runs if bidding is enabled; otherwise a new ad request is
     * scheduled.
     */
    @Override
    public void onShow() {
        long startTime = System.currentTimeMillis();
        if (task.delegate != null) {
            task.delegate.onRelease();
        } else {
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            task.loaderFilled = false;
            if (task.biddingEnabled) {
                task.runDeferred();
            } else {
                task.scheduleProcessAdRequest();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The ecpm map is built before the guard, so a repeated call still walks the chain but then
     * drops the map.
     */
    @Override
    public void onError() {
        long startTime = System.currentTimeMillis();
        Map ecpms = collectEcpms();
        // compareAndSet lets exactly one caller, even among concurrent ones, set up the result
        // callback.
        if (!started.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            ResultListener<Boolean> listener = (result) -> {
                this.handleResult(ecpms, result);
            };
            // Wrapping order: DelayedResultCallback on the outside, then OnceResultCallback, then
            // the handleResult listener at the core.
            OnceResultCallback onceCallback = new OnceResultCallback(listener);
            DelayedResultCallback delayedCallback = new DelayedResultCallback(onceCallback, 60, false);
            // Deliver right away when the cache is valid, otherwise wait for the strategy manager
            if (AdCacheStore.isCacheValid()) {
                delayedCallback.onResult(true);
            } else {
                // The finish action is attached before addCallback, so the delayed callback can
                // remove itself from StrategyManager when it finishes.
                delayedCallback.setFinishAction(() -> {
                    long lambdaStart = System.currentTimeMillis();
                    StrategyManager.getInstance().removeCallback(delayedCallback);
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1714356973089L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                });
                StrategyManager.getInstance().addCallback(delayedCallback);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
