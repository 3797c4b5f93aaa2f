/*
 * Drives ad loading for one ad position by handing loader bookkeeping to a load manager that is
 * built with this controller as its owner. onRelease first resets and reports through resetState3,
 * then either starts at once when the subclass says its cache is ready, or asks adRequester for
 * ads. That request calls back into handleLoadedAds, which stores the list, passes it to the load
 * manager and runs loadAdsInternal. Most overrides forward to the load manager or to the parent,
 * and each method times its own body and prints the elapsed milliseconds only when they pass a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdController extends BaseAdDispatcher {
    /**
     * Static tag returned by getLogTag; onEmpty uses it as the log key, and resetState3 passes it
     * to both reportEvent and recordResult.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String adPositionId;
    /**
     * Never assigned in this class, so it must be set before onRelease or resetState3 runs,
     * because both call it without a null check.
     */
    public AdSortStrategy adRequester;
    /**
     * Created once in the constructor and never replaced; release destroys it but leaves the
     * reference in place.
     */
    public final AdController loadManager;
    /**
     * Null until handleLoadedAds runs and null again after release; isEmpty treats null and a list
     * of size zero the same.
     */
    public List<AdSlotState> adList;

    /**
     * The parent constructor runs first and the flag is set next; only then is the load manager
     * made, and it receives this controller before the constructor has returned.
     */
    public AbstractAdController(Settings2 adSession, PositionConfigBean adConfig) {
        super(adSession);
        initialized = true;
        loadManager = new AdLoadManager(this);
    }

    /**
     * Callback for the request made in onRelease. adList must be assigned before loadAdsInternal,
     * because loadAdsInternal reads it through isEmpty. The load manager gets the same list
     * reference.
     */
    private void handleLoadedAds(List ads) {
        final long startTime = System.currentTimeMillis();
        adList = ads;
        loadManager.setAdList(ads);
        loadAdsInternal();
        final long duration = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only when it exceeds this constant; every method in the class
        // follows the same pattern.
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasCountChanged() {
        final long startTime = System.currentTimeMillis();
        // Both conditions must hold: with maxLoaders equal to 1 this returns false even while the
        // manager is loading.
        boolean result = loadManager.isLoading() && maxLoaders > 1;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Has no effect apart from the timing check; onRelease calls it just before onStart.
     */
    public void onStart2() {
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isCacheValid() {
        final long startTime = System.currentTimeMillis();
        // Returns the debug-log filter flag, and onEmpty uses it to decide whether to dump the
        // loader chain.
        boolean result = DebugLog.isFilterEnabled();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void loadAdsInternal() {
        final long startTime = System.currentTimeMillis();
        // After release, returns without touching the loader list or the load manager.
        if (released) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973065L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loaders are cleared before the empty check, so the empty branch also leaves no old
        // loaders behind.
        loaders.clear();
        // With no ads, this logs and calls onStart directly without running the load manager.
        if (isEmpty()) {
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973065L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        trace.append(adPositionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadManager.execute();
        // The primary loader is taken from head only after execute has run.
        selection.primaryLoader=head;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader adSource) {
        final long startTime = System.currentTimeMillis();
        // Load state is set to false before the parent's doLoad and updated with false after it;
        // onLoaderFinished follows the same order with true.
        loadManager.setLoadState(adSource, false);
        super.doLoad(adSource);
        loadManager.updateState(adSource, false);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasPendingTask() {
        final long startTime = System.currentTimeMillis();
        // Always false, so the early return in onRelease is never taken.
        boolean result = false;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onRelease() {
        final long startTime = System.currentTimeMillis();
        DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs before either branch, so the manager is resumed and the event recorded even when
        // the cache is ready.
        resetState3();
        if (hasPendingTask()) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973065L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A ready cache skips the network request: onStart2 and then onStart run at once.
        if (isCacheReady()) {
            DebugLog.logInfo(logKey, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart2();
            onStart();
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973065L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Asynchronous path: loading continues only when the requester delivers ads to
        // handleLoadedAds.
        adRequester.requestAds(ads -> handleLoadedAds(ads));
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclasses decide whether onRelease can start without a new request.
     */
    public abstract boolean isCacheReady();

    public abstract boolean canLoad();

    @Override
    public boolean isLoaderValid(AdLoader adSource) {
        final long startTime = System.currentTimeMillis();
        // The parent check is asked first, so isAvailable is called only when the parent rejects
        // the loader.
        boolean result = super.isLoaderValid(adSource) || adSource.isAvailable();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void refresh() {
        final long startTime = System.currentTimeMillis();
        // Refreshing hands straight to the load manager and does not go through loadAdsInternal.
        loadManager.load();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEmpty() {
        final long startTime = System.currentTimeMillis();
        // When the filter is on, this walks from head through getNext until null, logging each
        // loader's cache readiness, index and ID, then logs the current loader if one exists.
        if (isCacheValid()) {
            DebugLog.debugSplit(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoader adSource = head; adSource != null; adSource = adSource.getNext()) {
                String adId = loadManager.getAdId(adSource);
                DebugLog.debugSplit(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isCacheReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.adIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            }
            if (currentLoader != null) {
                DebugLog.info(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.isCacheReady() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.adIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.debugSplit(getLogTag(), logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent's handling runs whether or not anything was logged.
        super.onEmpty();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {
        final long startTime = System.currentTimeMillis();
        String result = logTag2;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void scheduleLoad() {
        // Overrides the parent with only the timing check, so the parent's scheduling logic does
        // not run.
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkRefresh(AdLoader task) {
        final long startTime = System.currentTimeMillis();
        // All branches require validateChain, which can be called up to three times. Example:
        // maxLoaders 3 with 2 loaded sets the task position to 2; with 3 loaded it only logs;
        // maxLoaders 1 with 1 loaded reaches the last branch; maxLoaders 1 with 0 loaded takes the
        // first branch.
        if (TimeoutController.getLoadedCount() < maxLoaders && validateChain()) {
            DebugLog.infoBlock(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + TimeoutController.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadManager.setLoaderPosition(task, TimeoutController.getLoadedCount());
        } else if (validateChain() && maxLoaders > 1 && TimeoutController.getLoadedCount() >= maxLoaders) {
            DebugLog.infoBlock(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + TimeoutController.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (validateChain() && maxLoaders <= 1) {
            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState3() {
        final long startTime = System.currentTimeMillis();
        // The manager is resumed before the event is reported and before the requester records the
        // result.
        loadManager.resume();
        loadManager.reportEvent(logKey, logTag, getLogTag());
        adRequester.recordResult(getLogTag(), logTag);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isChainOrdered(AdLoader source) {
        final long startTime = System.currentTimeMillis();
        // The answer comes entirely from the load manager's isAdReady for this loader.
        boolean result = loadManager.isAdReady(source);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearHead(boolean isHead) {
        // Overrides the parent with only the timing check, so the flag is ignored.
        final long startTime = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderFinished(AdLoader adSource) {
        final long startTime = System.currentTimeMillis();
        // The true flag marks the finish path, in contrast to doLoad.
        loadManager.setLoadState(adSource, true);
        super.onLoaderFinished(adSource);
        loadManager.updateState(adSource, true);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        final long startTime = System.currentTimeMillis();
        // Example: a parent that reports not empty, combined with a null adList, still gives true,
        // so loadAdsInternal takes its empty branch.
        boolean result = super.isEmpty() || adList == null || adList.size() == 0;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isHigherPrice(AdLoader loader1, AdLoader loader2) {
        final long startTime = System.currentTimeMillis();
        // Returns the load manager's isSameAd result for the two loaders.
        boolean result = loadManager.isSameAd(loader1, loader2);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release() {
        final long startTime = System.currentTimeMillis();
        // Parent release runs first, then the manager is destroyed and the list dropped, so
        // isEmpty reports true afterwards.
        super.release();
        loadManager.destroy();
        adList = null;
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973065L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
