/*
 * Tracks one ad placement's loading round over a chain of AdLoader objects linked from head, and
 * decides which loaded ad becomes the result by comparing prices against currentLoader, the
 * delegate waterfall's reported loaders and the slot's floor price. Loader callbacks
 * (onLoaderFinished, doLoad, processLoader) go to handleLoader when biddingEnabled is set and to
 * onLoaderFinished2 otherwise. Those handlers reorder the chain and then schedule
 * evaluateLoadResults through runDeferred, or executeWaterfallLogic through
 * scheduleProcessAdRequest, which put the winner at the head and notify the listener.
 * Server-bidding loaders waiting for a bid are parked in loaderFlags with a timeout message on
 * messageHandler, while delayed restarts sit on mainHandler and are cancelled together once a
 * result is settled. AdSlot2 events arriving through update() re-run selection, install a fallback
 * dispatcher or deliver a new price, and subclasses supply onAdReplaced.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so update() receives AdSlot2 events; handleLoader registers this tracker on
 * the best loader through registerObserver. Subclasses supply onAdReplaced, which runs whenever a
 * loaded ad takes the place of currentLoader or the chain head is settled.
 */
public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {
    /**
     * Main-looper handler for the delayed restarts (startLoading, startLoadingWith) and for the
     * config timeout runnable posted by onRelease. Many paths call
     * removeCallbacksAndMessages(null) on it once a result is settled, which drops every pending
     * task at once, so anything posted here must tolerate being cancelled by an unrelated result.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Upper bound on loaders visited by isChainReady; the walk stops after this many nodes even if
     * the chain continues.
     */
    private static final int MAX_ATTEMPTS = 25;
    /**
     * The loader a new candidate is compared against; applyDispatcher sets it from the
     * dispatcher's primary selection. Both evaluation paths read its eCPM or floor price without a
     * null check once a candidate exists, so it must be set before such a comparison runs.
     */
    public AdLoader currentLoader;
    /**
     * Dispatcher handed over by an AdSlot2 event through applyDispatcher; onEmpty and updateStatus
     * check whether it has finished or is reporting before asking the slot for another load.
     */
    public BaseAdDispatcher fallbackLoader;
    /**
     * Optional second waterfall whose reporter pair (primary and secondary loader) a bidding
     * candidate must beat unless ignoreDelegate is set; release() releases it together with this
     * tracker.
     */
    public AdWaterfall delegate;
    /**
     * True when applyDispatcher received no dispatcher, or one whose selection has no primary
     * loader.
     */
    public boolean fallbackEnabled;
    /**
     * Set once a result has been handed to the listener or the slot event fired; beginLoad clears
     * it. While set, onPriceUpdate ignores prices and handleLoader does not move the best loader
     * to the head.
     */
    public boolean hasShownAd;
    public static final int NONE_INDEX = -1;
    public static final int MSG_LOADED = 1;
    /**
     * When set, loader results are reported as late failures instead of competing (see
     * handleLoader and onLoaderFinished2), and processLoader zeroes a loader's price before
     * dispatch.
     */
    public boolean closed;
    /**
     * Server-bidding loader whose result evaluateLoadResults deferred, or a reusable, ready
     * preloaded bidder picked by executeWaterfallLogic; startLoading restarts the round with it at
     * the head, and onLoaderFinished2 gives its completion special handling.
     */
    private AdLoader activeLoader;
    /**
     * Set by startLoading and startLoadingWith when a round is restarted.
     */
    public boolean isDisabled;
    /**
     * Set by applyDispatcher; in onLoaderFinished2 it makes an activeLoader result only be
     * collected into loaders, and in onEmpty it allows a reload while a fallback dispatcher is
     * present.
     */
    public boolean biddingMode;
    /**
     * Server-bidding loader that lost to currentLoader while still at or above the floor;
     * onLoaderFinished2 caches it when it later fills and then clears this field.
     */
    private AdLoader delayedLoader;
    /**
     * Callbacks for show, close, load, expiry and the timeout runnable; must be set through
     * setConfig before onStart, onRelease or handleLoader reach it.
     */
    private AdTaskCallbacks config;
    private boolean initialized2;
    /**
     * Set by beginLoad at the start of every round.
     */
    private boolean ready;
    /**
     * True once evaluateLoadResults or completeLoading has settled the round, or a server bid was
     * deferred. Afterwards evaluateLoadResults only re-caches currentLoader into its own waterfall
     * and completeLoading does nothing; isDone() exposes it.
     */
    private boolean finished = false;
    /**
     * Receives the delayed MSG_LOADED that sendLoadMessage posts for a parked server-bidding
     * loader. When it fires, the loader is flagged TRUE in loaderFlags, meaning its wait ran out
     * before handleLoader saw a successful result; handleLoader cancels the message with
     * removeMessages when the result arrives in time.
     */
    public final Handler messageHandler =
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    long startTime = System.currentTimeMillis();
                    if (msg.what == MSG_LOADED) {
                        Object msgObj = msg.obj;
                        // 如果收到的是通过这个loader装载的广告的消息回调，则将其保存到map中
                        AdLoader obj = (AdLoader) msgObj;
                        // Goes through the static accessor because this code runs inside the
                        // anonymous Handler subclass; the map is the tracker's own loaderFlags, so
                        // the TRUE written here is what handleLoader's lookup later reads.
                        getLoaderMap(AbstractAdLoadTracker.this).put(obj, Boolean.TRUE);
                        DebugLog.infoAndSave(
                                logKey,
                                logTag
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + obj.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                trackingEnabled);
                    }

                    long endTime = System.currentTimeMillis();
                    if ((endTime-startTime) > (1714356973057L)) {
                        System.out.println(
                                endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
    /**
     * Last price received through onPriceUpdate. The initial -1 marks that none has arrived:
     * executeWaterfallLogic's non-bidding branch lets a competitor through only when this is at
     * least zero and the competitor's eCPM reaches it.
     */
    private double bidPrice = -1f;
    public boolean loadCancelled = false;
    /**
     * Wait state per server-bidding loader: FALSE while its bid is awaited, TRUE once the wait
     * timed out, absent when not waiting. handleLoader adds, checks and removes entries;
     * messageHandler flips them to TRUE.
     */
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap();
    private static final int DEFAULT_LIMIT = 25;
    /**
     * Set in evaluateLoadResults when the loader put at the head is a server bidder; later in the
     * same call it routes into the deferred-start branch.
     */
    private boolean pendingBidding;
    /**
     * Marks that evaluateLoadResults already placed a result at the head in this call, so an empty
     * takeLoader in the pending-bid branch is not logged as an error.
     */
    private boolean resultHandled;
    private boolean hasLoadController;
    /**
     * Together with ignoreDelegate it sends a candidate straight to the head without comparing
     * against currentLoader; with no candidate at all it makes evaluateLoadResults hand over to
     * onEmpty and stop.
     */
    public boolean cacheMode;
    /**
     * Skips the delegate's reporter comparison in evaluateLoadResults.
     */
    public boolean ignoreDelegate;
    /**
     * Lets evaluateLoadResults proceed even when isChainReady reports the chain not ready;
     * allLoaded has the same effect.
     */
    public boolean forceFinish;
    /**
     * Forces evaluateLoadResults down the no-candidate path even when loaders succeeded.
     */
    private boolean skipSelection;
    public boolean allLoaded;
    public boolean close;
    /**
     * Read only by executeWaterfallLogic: it blocks the floor-price win of currentLoader, lets the
     * competitor win directly in bidding mode, and with no competitor starts a fresh request
     * through startAdRequest.
     */
    public boolean fallbackEnabled_;
    /**
     * Selects executeWaterfallLogic's branch: when false a competitor wins only by meeting
     * bidPrice; when true currentLoader's floor price and the available loader are compared first.
     */
    public boolean biddingMode2_;
    /**
     * When set, executeWaterfallLogic only fires the slot event and returns.
     */
    public boolean shown;
    /** closed 分支处理完后是否再调用 ensureLoaded() */
    public boolean reloadAfterClose;
    private boolean initialized;

    /**
     * Returns true only when every visited loader is available and not failed; an empty chain
     * counts as ready. A false result makes evaluateLoadResults and executeWaterfallLogic wait for
     * a later callback instead of choosing.
     */
    private boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        AdLoader curLoader = head;
        int k = MAX_ATTEMPTS;
        AdLoader adLoader = curLoader;
        boolean isReady = true;

        // walk at most MAX_ATTEMPTS loaders of the chain
        while (adLoader != null && k > 0) {
            boolean b = adLoader.isAvailable;
            if (b) {
                boolean ad = adLoader.isFailed;
                if (ad) {
                    isReady = false;
                    break;
                }
            } else {
                isReady = false;
                break;
            }
            k--;
            adLoader = adLoader.getNext();
        }

        // k is zero after 25 visits, so a chain of exactly 25 loaders also writes this
        // stack-traced log even though nothing was skipped; the result is still based only on the
        // visited loaders.
        if (k == 0 && DebugLog.isFilterEnabled()) {
            DebugLog.debugWithThrowable(
                    logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973058L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isReady;
    }

    /**
     * Final step of executeWaterfallLogic. The loader taken from the head replaces currentLoader
     * through onAdReplaced when it has finished or expired, is released, and tryFill then receives
     * the same object. The listener is notified by a posted notifyAdLoaded2.
     */
    private void onLoadFinished() {
        long startTime = System.currentTimeMillis();

        AdLoader adLoader = takeLoader();

        if (adLoader != null) {
            if (!adLoader.isFinished()) {
                // A loader that is neither finished nor expired is released without onAdReplaced
                // being called.
                if (adLoader.isExpired()) {
                    onAdReplaced(adLoader, currentLoader);
                }
            } else {
                onAdReplaced(adLoader, currentLoader);
            }
            adLoader.release();
        }

        String adLoaderDesc =
                adLoader != null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getStatus()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : "";
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoaderDesc, trackingEnabled);

        DebugLog.infoAndSave(
                logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                trackingEnabled);

        // onEmpty runs before tryFill, so the slot can be asked for the next load before the head
        // is filled.
        onEmpty();

        tryFill(adLoader);
        // takeLoader is read again so the log shows the head as it stands after onEmpty and
        // tryFill.
        adLoader = takeLoader();

        String nextLoaderDesc =
                adLoader != null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adLoader.getStatus()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : "";
        DebugLog.infoAndSave(
                logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoaderDesc, trackingEnabled);
        ThreadUtil.postToMainThread(() -> notifyAdLoaded2());
        // hasShownAd is set right after posting, so prices arriving before notifyAdLoaded2 runs
        // are already ignored by onPriceUpdate.
        this.hasShownAd = true;
        if (this.adSlot != null) {
            this.adSlot.dispatchEvent(this.placementKey);
        }

        AdLoader adLoader1 = takeLoader();
        String loaderId = adLoader1 != null ? adLoader1.getId() : "";

        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973058L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 构造函数
    public AbstractAdLoadTracker(Settings2 settings) {
        // All tracker state starts at its field defaults: bidPrice at -1, config unset, finished
        // false, no delegate or dispatcher.
        super(settings);
    }

    /**
     * Used when a loser in evaluateLoadResults was still successful and has been cached, so the
     * listener hears of a load even though the loader is not at the head. Requires a non-null
     * loader, whose id is logged.
     */
    private void notifyListener(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        DebugLog.infoAndSave(
                logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                trackingEnabled);

        if (this.listener != null) {
            this.listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973059L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs the dispatcher from an AdSlot2 event and restarts selection. biddingMode is always
     * set here, and fallbackEnabled ends up true exactly when there is no primary loader to use.
     * With the chain invalid and the tracker open it only logs and waits for a later event;
     * otherwise bidding trackers evaluate through runDeferred and the others restart through
     * startLoading with activeLoader.
     */
    private void applyDispatcher(BaseAdDispatcher dispatcher) {
        long startTime = System.currentTimeMillis();

        this.fallbackLoader = dispatcher;
        this.biddingMode = true;
        if (fallbackLoader == null) {
            this.fallbackEnabled = true;
        } else {
            // Reads selection without a null check, so a non-null dispatcher must carry a
            // selection.
            this.currentLoader = fallbackLoader.selection.primaryLoader;
            this.fallbackEnabled = this.currentLoader != null ? false : true;
        }
        // closed overrides an invalid chain, so a closed tracker always proceeds.
        boolean ready2 = this.validateChain();
        if (!ready2 && !this.closed) {
            DebugLog.infoAndSave(
                    logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
        } else if (biddingEnabled) {
            this.runDeferred();
        } else {
            this.startLoading();
        }

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime) > (1714356973059L)) {
            System.out.println(
                    endTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Picks the winning loader once the load round is over and hands the result on.
    private void evaluateLoadResults() {
        long currentTimeMillis = System.currentTimeMillis();
        // Once finished, later calls only park currentLoader in its own waterfall's cache and fire
        // that slot's event, and do nothing at all when currentLoader is already this chain's
        // head.
        if (finished) {
            if (this.currentLoader != null) {
                AdLoader headLoader = head;
                if (headLoader != null && headLoader == this.currentLoader) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1714356973059L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                if (this.currentLoader.getWaterfall() != null) {
                    this.currentLoader.getWaterfall().cacheLoader(placementKey, this.currentLoader);
                    if (this.currentLoader.getAdSlot() != null) {
                        this.currentLoader.getAdSlot().dispatchEvent(placementKey);
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without allLoaded or forceFinish, the round waits until the first 25 loaders are all
        // available and none failed; a later loader callback triggers the next evaluation.
        if (!allLoaded && !forceFinish && !isChainReady()) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), trackingEnabled);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.debug(logKey,
                logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        AdLoader loader;
        if (skipSelection) {
            loader = null;
        } else {
            // The candidate is the highest-priced showable loader; a null result takes the
            // no-candidate branch near the end.
            loader = findBestLoader();
        }
        if (loader == null) {
            DebugLog.debug(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.debug(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm());
        }
        AdLoader rival;
        int matched;
        // Delegate check: the candidate's sort eCPM must reach the delegate's primary, or, when
        // the primary has not succeeded, its secondary, or stand alone when there is no secondary.
        // matched becomes 1 when the candidate clears that bar and 0 otherwise. Example: candidate
        // 8, primary 10 not successful, secondary 6 gives matched 1; candidate 8 against a
        // successful primary 10 gives matched 0.
        if (!ignoreDelegate) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), trackingEnabled);
            if (loader != null) {
                AdWaterfall delegate = this.delegate;
                if (delegate != null) {
                    AdLoaderPair pair = delegate.getReporter();
                    AdLoader primary = pair.primaryLoader;
                    rival = pair.secondaryLoader;
                    // Delegate comparisons use sort eCPM, while the floor and currentLoader
                    // comparisons further down use getEcpm.
                    double ecpm = loader.getSortEcpm();
                    if (primary != null) {
                        double primaryEcpm = primary.getSortEcpm();
                        DebugLog.debug(logKey,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + primary.getPositionId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + primaryEcpm);
                        // Below the primary: a successful primary ends the comparison as a loss,
                        // an unsuccessful one falls back to the secondary.
                        if (!(ecpm >= primaryEcpm)) {
                            if (!primary.isSuccess) {
                                if (rival == null) {
                                    DebugLog.debug(logKey,
                                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    primary = null;
                                    matched = 1;
                                } else {
                                    double secondaryEcpm = rival.getSortEcpm();
                                    DebugLog.debug(logKey,
                                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + rival.getPositionId()
                                            + StringDecoder.decode(new byte[]{},
                                            new byte[]{}) + secondaryEcpm);
                                    if (ecpm >= secondaryEcpm) {
                                        DebugLog.debug(logKey,
                                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        primary = rival;
                                        matched = 1;
                                    } else {
                                        primary = null;
                                        matched = 0;
                                    }
                                }
                            } else {
                                primary = null;
                                matched = 0;
                            }
                        } else {
                            DebugLog.debug(logKey,
                                    logTag + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            matched = 1;
                        }
                        // After this assignment rival is the primary when the candidate beat it,
                        // the secondary when that was beaten instead, and null otherwise; it later
                        // serves as the candidate's competitor.
                        rival = primary;
                    } else if (rival != null) {
                        double secondaryEcpm = rival.getSortEcpm();
                        DebugLog.debug(logKey,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + rival.getPositionId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + secondaryEcpm);
                        if (ecpm >= secondaryEcpm) {
                            DebugLog.debug(logKey,
                                    logTag + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            matched = 1;
                        } else {
                            rival = null;
                            matched = 0;
                        }
                    } else {
                        rival = null;
                        matched = 0;
                    }
                } else {
                    rival = null;
                    matched = 0;
                }
            } else {
                rival = null;
                matched = 0;
            }
            // A loss against the delegate ends evaluation without touching the head, mainHandler
            // or finished, so a later call can try again.
            if (matched == 0) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else {
            matched = 0;
            rival = null;
        }
        // With a candidate, a floor price on the slot is checked first. Below the floor the
        // candidate is dropped, bid losses are reported and currentLoader goes to the head; at or
        // above the floor, or with a floor flag but no price, compareWithCurrent lets the
        // candidate be compared with currentLoader.
        if (loader != null) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), trackingEnabled);
            // Both flags come from hasFloorPrice, so without a floor the comparison is enabled
            // directly and the floor block is skipped.
            boolean compareWithCurrent = !this.adSlot.hasFloorPrice();
            boolean floorEnabled = this.adSlot.hasFloorPrice();
            Double floorPrice = this.adSlot.getFloorPrice();
            if (floorEnabled) {
                if (floorPrice != null && loader.getEcpm() < floorPrice) {
                    DebugLog.infoAndSave(logKey,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.sourceName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adSlot.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            trackingEnabled);
                    // Below the floor price: every bidding loader in the chain is told it lost.
                    for (AdLoader chainLoader = loader; chainLoader != null; chainLoader = chainLoader.getNext()) {
                        // The walk starts at the candidate, not at head, so only it and the
                        // loaders after it are told; server bidders are told in any state,
                        // client-side bidders only when they finished successfully.
                        if (chainLoader.isBidding()) {
                            if (chainLoader.isServerBidding()) {
                                chainLoader.reportBidLoss(loader);
                            } else if (chainLoader.isFinished && chainLoader.isSuccess) {
                                chainLoader.reportBidLoss(loader);
                            }
                        }
                    }
                    // Clearing pendingBidding and setting resultHandled keeps the pending-bid
                    // branch below from running or logging an error.
                    loading = false;
                    resultHandled = true;
                    pendingBidding = false;
                    AdLoader currentLoader = this.currentLoader;
                    if (currentLoader != null) {
                        // currentLoader is logged out of its own waterfall before being appended
                        // here as the round's result.
                        AdWaterfall waterfall = currentLoader.getWaterfall();
                        if (waterfall != null) {
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            waterfall.logDetach(this.currentLoader, false);
                        }
                        appendLoader(this.currentLoader);
                    }
                } else {
                    DebugLog.infoAndSave(logKey,
                            logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.adSlot.getFloorPrice(), trackingEnabled);
                    compareWithCurrent = true;
                }
            }
            if (compareWithCurrent) {
                // Reached with matched 0 only when ignoreDelegate is set, because the delegate
                // path returned on 0, so in practice this branch runs for ignoreDelegate without
                // cacheMode; the other cases take the direct branch further down. currentLoader
                // must be non-null here.
                if (matched == 0 && (!ignoreDelegate || !cacheMode)) {
                    DebugLog.infoAndSave(logKey,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader.getEcpm(), trackingEnabled);
                    // Ties go to the candidate. Its competitor is the next-best loader when that
                    // one outbids currentLoader, else currentLoader: candidate 10, current 6,
                    // next-best 7 gives the 7 loader; next-best 5 gives currentLoader.
                    if (loader.getEcpm() >= this.currentLoader.getEcpm()) {
                        DebugLog.infoAndSave(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                        AdLoader nextLoader = findNextLoader(loader);
                        AdLoader currentLoader = this.currentLoader;
                        loader.setCompetitor(nextLoader == null || !(nextLoader.getEcpm() > this.currentLoader.getEcpm())
                                ? currentLoader : nextLoader);
                        // A server bidder now at the head still needs its auction result, which
                        // the pendingBidding block handles after the head is updated.
                        if (loader.isBidding() && loader.isServerBidding()) {
                            pendingBidding = true;
                        }
                        appendLoader(loader);
                    } else {
                        DebugLog.infoAndSave(logKey,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}), trackingEnabled);
                        // Candidate lost to currentLoader. If its sort eCPM still meets the floor
                        // it is kept aside: a server bidder that has not yet succeeded becomes
                        // delayedLoader and is restarted after expireTime, while a successful
                        // non-server loader is cached and the listener told. currentLoader then
                        // goes to the head either way.
                        resultHandled = true;
                        if (this.adSlot.hasFloorPrice() && this.adSlot.getFloorPrice() != null
                                && loader.getSortEcpm() >= this.adSlot.getFloorPrice()) {
                            DebugLog.infoAndSave(logKey,
                                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.adSlot.getFloorPrice(), trackingEnabled);
                            trace.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            logDetach(loader, false);
                            loader.setCompetitor(null);
                            if (loader.isServerBidding()) {
                                if (!loader.isSuccess) {
                                    finished = true;
                                    delayedLoader = loader;
                                    AdLoader pendingLoader = loader;
                                    // The loader is captured in a local so the posted task
                                    // restarts with this loader even if delayedLoader changes
                                    // before it runs.
                                    mainHandler.postDelayed(() -> startLoadingWith(pendingLoader), expireTime);
                                    ((BiddingAdLoader) loader).finishLoad();
                                }
                            } else if (loader.isSuccess) {
                                DebugLog.infoAndSave(logKey,
                                        logTag + StringDecoder.decode(new byte[]{},
                                        new byte[]{}), trackingEnabled);
                                cacheLoader(placementKey, loader);
                                notifyListener(loader);
                            }
                        }
                        AdLoader currentLoader = this.currentLoader;
                        if (currentLoader != null) {
                            AdWaterfall waterfall = currentLoader.getWaterfall();
                            if (waterfall != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.logDetach(this.currentLoader, false);
                            }
                        }
                        appendLoader(this.currentLoader);
                    }
                } else {
                    // Here the candidate either beat the delegate or runs under ignoreDelegate
                    // with cacheMode, and it goes to the head without a comparison against
                    // currentLoader.
                    if (matched != 0) {
                        DebugLog.infoAndSave(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                    }
                    if (ignoreDelegate && cacheMode) {
                        DebugLog.infoAndSave(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                    }
                    AdLoader nextLoader = findNextLoader(loader);
                    // The competitor is the beaten delegate loader only when it finished
                    // successfully and outbids this chain's next-best loader, or there is none;
                    // otherwise it is the next-best loader, possibly null. Example: rival 9
                    // finished and successful with next-best 7 gives rival; with next-best 9.5
                    // gives the next-best.
                    loader.setCompetitor(rival == null || !rival.isFinished || !rival.isSuccess
                            || nextLoader != null && !(rival.getEcpm() > nextLoader.getEcpm()) ? nextLoader : rival);
                    if (loader.isBidding() && loader.isServerBidding()) {
                        pendingBidding = true;
                    }
                    appendLoader(loader);
                }
            }
        } else {
            // No candidate: with cacheMode the round is handed back to onEmpty unfinished;
            // otherwise currentLoader is put at the head as the result.
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            if (cacheMode) {
                onEmpty();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loading, trackingEnabled);
            resultHandled = true;
            AdLoader currentLoader = this.currentLoader;
            if (currentLoader != null) {
                AdWaterfall waterfall = currentLoader.getWaterfall();
                if (waterfall != null) {
                    trace.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    waterfall.logDetach(this.currentLoader, false);
                }
            }
            appendLoader(this.currentLoader);
        }
        // Every pending callback and message on mainHandler is dropped here, whichever branch
        // above ran.
        mainHandler.removeCallbacksAndMessages(null);
        // A server bidder at the head has its result locked; if it has not succeeded yet, the
        // round is marked finished, startLoading is posted after expireTime to restart with it as
        // activeLoader, and its bid finish time is stamped.
        if (pendingBidding) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), trackingEnabled);
            AdLoader takenLoader = takeLoader();
            if (takenLoader == null) {
                if (!resultHandled) {
                    DebugLog.error(logKey,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                takenLoader.lockResult();
            }
            // A server-side bid still waiting for its result is started after the expire delay.
            if (takenLoader instanceof BiddingAdLoader && takenLoader.isBidding() && takenLoader.isServerBidding() && !takenLoader.isSuccess) {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), trackingEnabled);
                activeLoader = takenLoader;
                finished = true;
                mainHandler.postDelayed(() -> startLoading(), expireTime);
                ((BiddingAdLoader) activeLoader).finishLoad();
                activeLoader.getStatistics().setBidFinishTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        // Normal completion: the head replaces currentLoader when it is a bidder or ready, its
        // result is locked, completeLoading may swap in the preloaded loader, and logDetach is
        // applied to the old head before reportLoaded is posted and finished set.
        AdLoader headLoader = head;
        if (headLoader != null) {
            if (headLoader.isBidding() || headLoader.isReady()) {
                onAdReplaced(headLoader, this.currentLoader);
            }
            headLoader.lockResult();
        }
        completeLoading();
        String headInfo = headLoader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + headLoader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + headLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + headLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + headInfo, trackingEnabled);
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}), trackingEnabled);
        logDetach(headLoader, false);
        // head is read again because completeLoading may have cleared the chain and appended a
        // different loader.
        AdLoader newHeadLoader = head;
        String newHeadInfo = newHeadLoader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + newHeadLoader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newHeadLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newHeadLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeadInfo, trackingEnabled);
        ThreadUtil.postToMainThread(() -> reportLoaded());
        // finished is set after completeLoading ran, because completeLoading returns at once when
        // the flag is already true.
        finished = true;
        AdLoadController2 adSlot = this.adSlot;
        if (adSlot != null) {
            adSlot.dispatchEvent(placementKey);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restarts a round: puts the given loader, if any, at the head, clears hasShownAd and
     * loaderFilled, sets ready, and schedules the pass matching the mode, evaluateLoadResults when
     * bidding and executeWaterfallLogic otherwise. Callers are startLoading, startLoadingWith,
     * onLoaderFinished2 and startAdRequest.
     */
    private void beginLoad(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        if (adLoader != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoader(adLoader);
        }

        hasShownAd = false;
        // Clearing loaderFilled makes getPreloadedLoader and selectBestLoader return null until a
        // pass fills the round again.
        loaderFilled = false;
        ready = true;

        if (biddingEnabled) {
            runDeferred();
        } else {
            scheduleProcessAdRequest();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714356973058L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted at the end of evaluateLoadResults; describes the head in the slot log and tells the
     * listener. With no head the listener is still notified.
     */
    private void reportLoaded() {
        long t = System.currentTimeMillis();
        AdLoader adLoader = takeLoader();
        if (adSlot != null && adLoader != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceName());
            adSlot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getLoaderInfo());
            adSlot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adLoader.getPositionInfo());
            adSlot.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adSlot.getStatusCode());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getBidPrice());
        }
        String adBid = adLoader != null ? String.valueOf(adLoader.getBidPrice()) : "";
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adBid
                + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        TaskEventHandler listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714356973059L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-bidding decision pass scheduled by scheduleProcessAdRequest. It chooses between
     * currentLoader, the best showable loader (competitorLoader) and the loader from
     * findAvailableLoader (backupLoader), puts the winner at the head and ends in onLoadFinished.
     * It returns early when shown is set, when the chain is invalid, when no price-qualified
     * competitor exists on the non-bidding branch, or when the chain is not ready.
     */
    private void executeWaterfallLogic() {
        long localStartTime = System.currentTimeMillis();
        if (shown) {
            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSlot() != null)
                getAdSlot().dispatchEvent(placementKey);

            long localEndTime = System.currentTimeMillis() - localStartTime;
            if (localEndTime > 1714356973059L)
                System.out.println(localEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // close, not closed, is the flag consulted here and in the readiness check below.
        if (!close && !validateChain()) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
            long localEndTime = System.currentTimeMillis() - localStartTime;
            if (localEndTime > 1714356973059L)
                System.out.println(localEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader backupLoader = findAvailableLoader(), competitorLoader = findBestLoader();

        if (competitorLoader == null) {
            // 竞争广告加载器为空
            DebugLog.info(logKey, logTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 竞争加载器不为空
            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + competitorLoader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + competitorLoader.getEcpm());
        }
        boolean winloder;
        boolean bidper;
        // With biddingMode2_ off, only a competitor whose eCPM reaches a received bidPrice can
        // proceed: bidPrice 2.5 with competitor 3.0 passes, while the initial -1 or a missing
        // competitor returns. winloder stays false, so only the bidper branch below runs in this
        // mode.
        if (!biddingMode2_) {
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double ecpm;
            if (bidPrice >= 0 && competitorLoader != null
                    && (ecpm = competitorLoader.getEcpm()) >= bidPrice) {
                DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ecpm
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bidPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                bidper = true;
            } else {
                bidper = false;
            }
            if (!bidper) {
                DebugLog.debugSplit(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1714356973059L)
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            winloder = false;
        } else {
            // currentLoader wins outright when its floor price is above the available loader's
            // eCPM and fallbackEnabled_ is off: floor 5 against backup 4 wins. currentLoader must
            // be non-null whenever backupLoader exists and fallbackEnabled_ is off.
            winloder = ((backupLoader != null)
                    && !fallbackEnabled_
                    && (this.currentLoader.getFloorPrice() > backupLoader.getEcpm()));
            if (winloder) {
                DebugLog.infoAndSave(logKey, logTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + this.currentLoader.getFloorPrice()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + backupLoader.getEcpm()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        trackingEnabled);
            } else if (backupLoader == null) {
                DebugLog.debugSplit(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            bidper = false;
        }
        // Three outcomes: currentLoader wins on floor price, the price-qualified competitor wins,
        // or, in bidding mode only, a plain eCPM comparison decides. loaderFilled is set whenever
        // currentLoader is the result.
        if (winloder) {
            DebugLog.infoAndSave(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.currentLoader.getFloorPrice()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + backupLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    trackingEnabled);
            loaderFilled = true;
            AdWaterfall adAdWaterfallpanel = this.currentLoader.getWaterfall();
            if (adAdWaterfallpanel != null) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adAdWaterfallpanel.logDetach(this.currentLoader, false);
            }
            appendLoader(this.currentLoader);
        } else if (bidper) {
            // initialized2 marks that a reusable, ready competitor took the head; it enables the
            // preload check after the branches.
            if (competitorLoader.isReusable()
                    && competitorLoader.isReady())
                initialized2 = true;
            appendLoader(competitorLoader);
        } else {
            // Reached only with biddingMode2_ on and no floor win, so an unready chain here waits
            // for a later callback.
            if (!isChainReady() && !close) {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        trackingEnabled);
                long endTime = System.currentTimeMillis() - localStartTime;
                if (endTime > 1714356973059L)
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (competitorLoader != null) {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                // In bidding mode with fallbackEnabled_ the competitor wins without any price
                // comparison.
                if (biddingMode2_ && fallbackEnabled_) {
                    DebugLog.infoAndSave(logKey,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            trackingEnabled);
                    if (competitorLoader.isReusable()
                            && competitorLoader.isReady())
                        initialized2 = true;
                    appendLoader(competitorLoader);
                } else {
                    // 比较竞争加载器与当前加载器的价格
                    DebugLog.infoAndSave(logKey, logTag
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + competitorLoader.getEcpm()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.currentLoader.getEcpm(),
                            trackingEnabled);
                    // Ties go to the competitor; otherwise currentLoader is logged out of its
                    // waterfall and appended as the filled result.
                    if (competitorLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        DebugLog.infoAndSave(logKey, logTag
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                trackingEnabled);
                        if (competitorLoader.isReusable()
                                && competitorLoader.isReady())
                            initialized2 = true;
                        appendLoader(competitorLoader);
                    } else {
                        DebugLog.infoAndSave(logKey, logTag
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                                trackingEnabled);
                        loaderFilled = true;
                        AdLoader loader = this.currentLoader;
                        if (loader != null) {
                            AdWaterfall adWaterfallPanel = loader.getWaterfall();
                            if (adWaterfallPanel != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                adWaterfallPanel.logDetach(this.currentLoader, false);
                            }
                        }
                        appendLoader(this.currentLoader);
                    }
                }
            } else {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                // No competitor: fallbackEnabled_ starts a fresh request instead of finishing, so
                // onLoadFinished is not called on this path.
                if (fallbackEnabled_) {
                    startAdRequest();
                    long endTime = System.currentTimeMillis() - localStartTime;
                    if (endTime > 1714356973059L)
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    DebugLog.infoAndSave(logKey, logTag
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey,
                            trackingEnabled);
                    loaderFilled = true;
                    AdLoader loader = this.currentLoader;
                    if (loader != null) {
                        AdWaterfall adWaterfallPanel = loader.getWaterfall();
                        if (adWaterfallPanel != null) {
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            adWaterfallPanel.logDetach(this.currentLoader, false);
                        }
                    }
                    appendLoader(this.currentLoader);
                }
            }
        }

        // initialized2 is never cleared in this class, so once set every later pass recomputes
        // loaderFilled from findBestLoader and may adopt a reusable, ready preloaded bidder as
        // activeLoader.
        if (initialized2) {
            AdLoader localLoader = findBestLoader();
            loaderFilled = (localLoader != null);
            AdLoader preLoader = getPreloadedLoader();
            if (preLoader instanceof BiddingAdLoader
                    && preLoader.isReusable() && preLoader.isReady())
                activeLoader = preLoader;
        }
        onLoadFinished();
        long endTime = System.currentTimeMillis() - localStartTime;
        if (endTime > 1714356973059L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted by onLoaderFinished2 after an activeLoader fill; logs the head's details to the slot
     * and tells the listener. It describes the head from takeLoader, while notifyAdLoaded2
     * describes currentLoader.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();
        if (adSlot != null) {
            AdLoader loader = takeLoader();
            if (loader != null) {
                adSlot.appendLog(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType());
                adSlot.appendLog(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                adSlot.appendLog(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType());
                adSlot.appendLog(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getTraceId());
                adSlot.appendLog(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDescription());
            }
        }

        if (listener != null) {
            AdLoader loader = takeLoader();
            String at = "";
            if (loader != null) {
                at = loader.getDescription();
            }
            AdLog.logIfEnabled(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + at + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread step for a price event from update(); forwards the event's ecpm to
     * onPriceUpdate.
     */
    private void handleDelay(AdSlot2 adSlot2) {
        long startTime = System.currentTimeMillis();
        onPriceUpdate(adSlot2.ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted with a delay by evaluateLoadResults and called by applyDispatcher; sets isDisabled
     * and restarts the round with activeLoader, read when the task runs, at the head.
     */
    private void startLoading() {
        long startTime = System.currentTimeMillis();
        this.isDisabled = true;
        AdLog.logIfEnabled(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
        beginLoad(this.activeLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as startLoading but with a loader captured when the task was posted, so later changes
     * to activeLoader or delayedLoader do not affect it.
     */
    private void startLoadingWith(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        this.isDisabled = true;
        AdLog.logIfEnabled(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
        beginLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bidding-mode reload check: the slot is asked to load again only when the round is over
     * (closed, or isAllLoadersDone) and nothing else is pending, meaning there is no delegate,
     * bidding runs without a fallback dispatcher, or the fallback has finished or is reporting.
     * Example: closed with a delegate and an unfinished, non-reporting fallback does nothing.
     */
    private void updateStatus() {
        long startTime = System.currentTimeMillis();
        AdLog.debug(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isAddedAll = this.closed || isAllLoadersDone();
        boolean hasNotLoadedAd = (this.delegate == null);
        boolean biddingWithoutFallback = false;
        if (this.biddingMode && this.fallbackLoader == null) {
            biddingWithoutFallback = true;
        }
        boolean fallbackDone = false;
        BaseAdDispatcher baseAdDispatcher = this.fallbackLoader;
        if (baseAdDispatcher != null && (baseAdDispatcher.isFinished() || this.fallbackLoader.reportEnabled)) {
            fallbackDone = true;
        }
        boolean shouldRelease = hasNotLoadedAd || biddingWithoutFallback || fallbackDone;
        AdLog.debug(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + isAddedAll + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldRelease);
        if (isAddedAll && shouldRelease) {
            getAdSlot().loadAd(this.placementId);
            AdLog.debug(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tracker's own map rather than a copy, so entries written through it change what
     * handleLoader sees.
     */
    public static Map getLoaderMap(AbstractAdLoadTracker abstractAdLoadTracker) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = abstractAdLoadTracker.loaderFlags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Posts MSG_LOADED (what 1) with the loader as obj after expireTime; handleLoader removes it
     * by the same what and object when the loader reports in time.
     */
    private void sendLoadMessage(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        messageHandler.sendMessageDelayed(Message.obtain(messageHandler, 1, adLoader), this.expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973058L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Finds the loader to use as adLoader's runner-up, skipping adLoader itself. Walking from head
     * it remembers the highest-priced loader whose preload finished successfully, but returns at
     * once a loader that finished loading successfully with a price when nothing is remembered yet
     * or its price beats the remembered one. Otherwise the remembered loader or null is returned;
     * loaders with a null bidPrice are never remembered. Example: preloaded A at 3, then finished
     * B at 5 returns B; B at 2 returns A.
     */
    private AdLoader findNextLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader2 = this.head;
        AdLoader loader = null;
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973058L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (adLoader2 == null) {
                adLoader2 = loader;
                break;
            }
            if (adLoader2 != adLoader) {
                if (adLoader2.isLoadFinished() && adLoader2.isLoadSucceeded()) {
                    if (loader == null && adLoader2.bidPrice != null) {
                        break;
                    }
                    Double price = adLoader2.bidPrice;
                    if (price != null && price > loader.bidPrice) {
                        break;
                    }
                }
                if (adLoader2.preloadDone && adLoader2.preloadSucceeded) {
                    if (loader != null || adLoader2.bidPrice == null) {
                        Double price = adLoader2.bidPrice;
                        if (price != null && price > loader.bidPrice) {
                            loader = adLoader2;
                        }
                    } else {
                        loader = adLoader2;
                    }
                }
            }
            adLoader2 = adLoader2.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    /**
     * True only when each loader's preload finished without success and none holds a finished,
     * successful, usable load; the first loader still waiting or holding an ad gives false. An
     * empty chain counts as done.
     */
    private boolean isAllLoadersDone() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        while (adLoader != null) {
            if (adLoader.isLoadFinished() && adLoader.isLoadSucceeded() && adLoader.isUsable()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973058L) {
                    System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (adLoader.preloadDone) {
                if (adLoader.preloadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973058L) {
                        System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                adLoader = adLoader.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973058L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973058L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Promotes the preloaded loader (head's next, offered only once loaderFilled is set) to be the
     * only entry: every other loader that finished successfully, or finished with a successful
     * preload, gets it via setWinner, the chain is cleared and the preloaded loader appended, and
     * finished is set. Does nothing when already finished, with no head, or with no preloaded
     * loader.
     */
    private void completeLoading() {
        long startTime = System.currentTimeMillis();
        if (this.finished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.info(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader preloadedLoader = getPreloadedLoader();
        if (preloadedLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973059L) {
                System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoader adLoader = this.head; adLoader != null; adLoader = adLoader.getNext()) {
            if (adLoader != preloadedLoader) {
                if (adLoader.isLoadFinished()) {
                    if (adLoader.isLoadSucceeded()) {
                        adLoader.setWinner(preloadedLoader);
                    } else {
                        if (adLoader.preloadDone && adLoader.preloadSucceeded) {
                            adLoader.setWinner(preloadedLoader);
                        }
                    }
                }
            }
        }
        // clearHead runs after the setWinner loop because that loop walks the chain from head.
        clearHead(false);
        appendLoader(preloadedLoader);
        AdLog.info(this.logKey, this.logTag + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.finished = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * processLoader calls this before a result is dispatched, onLoaderFinished only after
     * dispatch.
     */
    private void enableLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoader.setEnabled(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973058L) {
            System.out.println(elapsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载成功：将当前 loader 的信息写入日志并通知监听器。
     */
    private void notifyAdLoaded2() {
        long startTime = System.currentTimeMillis();  // 开始时间

        // Reads currentLoader when the posted task runs, not when onLoadFinished posted it.
        AdLoader loader = currentLoader;
        if (adSlot != null && loader != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getType());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getId());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.isInitialized());
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName());
        }
        String flow = (loader != null) ? loader.getName() : "";
        DebugLog.infoAndSave(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        flow +
                        StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        if (listener != null) {
            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();  // 结束时间
        long duration = endTime - startTime;  // 执行时长（毫秒）
        if (duration > 1714356973059L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载失败：写入日志并通知监听器。
     */
    private void notifyAdFailed() {

        long startTime = System.currentTimeMillis();  // 开始时间

        // Posted by startAdRequest when pollAvailable found no loader; the slot log line and the
        // listener's failure message are fixed strings.
        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();  // 结束时间
        long duration = endTime - startTime;  // 执行时长（毫秒）
        if (duration > 1714356973059L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将子任务的日志缓冲追加到跟踪缓冲区。
     */
    private void appendReport(BaseAdDispatcher childTask) {

        long startTime = System.currentTimeMillis();  // 开始时间

        // A null child or a child without a log buffer adds nothing to trace.
        StringBuffer childDetails = null;
        if (childTask != null) {
            childDetails = childTask.getLogBuffer();
        }
        if (childDetails != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(childDetails).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();  // 结束时间
        long duration = endTime - startTime;  // 执行时长（毫秒）
        if (duration > 1714356973059L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 价格更新：记录新价格；当前最佳 loader 的 eCPM 不低于该价格时将其重新插入并调度。
     */
    private void onPriceUpdate(double newPrice) {

        long startTime = System.currentTimeMillis();  // 开始时间

        // Stored before any early return, so executeWaterfallLogic's price check sees the newest
        // value even when this call does nothing else.
        bidPrice = newPrice;

        // 如果广告已展示，不做处理
        if (hasShownAd) {
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();  // 结束时间
            long duration = endTime - startTime;  // 执行时长（毫秒）
            if (duration > 1714356973059L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 已关闭时不处理
        if (closed) {
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();  // 结束时间
            long duration = endTime - startTime;  // 执行时长（毫秒）
            if (duration > 1714356973059L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!closed) {
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();  // 结束时间
            long duration = endTime - startTime;  // 执行时长（毫秒）
            if (duration > 1714356973059L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 获取当前最佳广告
        AdLoader currentBest = findBestLoader();

        if (currentBest != null) {
            // eCPM 不低于新价格且价格非负时才调度
            if (currentBest.getEcpm() >= newPrice && newPrice >= 0) {
                DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBest.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                appendLoader(currentBest);

                // 获取最终获胜者并调度
                runDeferred();
            } else {
                // eCPM 低于新价格或价格为负：仅记录日志
                DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentBest.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // 没有候选广告：仅记录日志
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();  // 结束时间
        long duration = endTime - startTime;  // 执行时长（毫秒）
        if (duration > 1714356973059L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 已填充且 head 存在时返回 head 的下一个 loader，否则返回 null。
     */
    public AdLoader getPreloadedLoader() {

        long startTime = System.currentTimeMillis();  // 开始时间

        // Returns null until a pass has set loaderFilled, even if head and its next loader exist;
        // beginLoad clears the flag again at each restart.
        if (loaderFilled && head != null) {
            AdLoader result = head.getNextLoader();
            long endTime = System.currentTimeMillis();  // 结束时间
            long duration = endTime - startTime;  // 执行时长（毫秒）
            if (duration > 1714356973058L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();  // 结束时间
        long duration = endTime - startTime;  // 执行时长（毫秒）
        if (duration > 1714356973058L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * loader 加载完成：记录日志与跟踪信息，按竞价开关分发处理，必要时继续拉取。
     */
    @Override
    public void doLoad(AdLoader loader) {

        long startTime = System.currentTimeMillis();  // 开始时间

        // Requires a non-null loader; startAdRequest reaches this through a posted task for the
        // loader pollAvailable returned.
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isLoadSuccess() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        // 追踪：记录 Loader 完成加载
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 根据竞价开关处理加载结果
        if (biddingEnabled) {
            handleLoader(loader);
        } else {
            onLoaderFinished2(loader);
        }

        // 检查是否需要继续拉取
        if (!closed || biddingMode) {
            onEmpty();
        }

        long endTime = System.currentTimeMillis();  // 结束时间
        long duration = endTime - startTime;  // 执行时长（毫秒）
        if (duration > 1714356973059L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader selectBestLoader(boolean flag) {
        long s = System.currentTimeMillis();

        // Nothing is offered until a pass has filled the round. With a head, the result comes
        // through the head's resolveLoader; without one, and only when flag is set, pollAvailable
        // supplies a loader that is appended and then read back through takeLoader so the caller
        // gets what the head now holds.
        if (!loaderFilled) {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        AdLoader loader = this.head;
        if (loader != null) {
            loader = loader.resolveLoader();

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }

        if (!flag) {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        loader = pollAvailable(false);
        if (loader != null) {
            DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), this.trackingEnabled);

            appendLoader(loader);

            loader = takeLoader();

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public void onStart() {
        long s = System.currentTimeMillis();

        // onLoaderFinished2 calls this once isAllLoadersDone holds and the head has been cleared;
        // config must already be set.
        config.onShow();

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 处理某个加载器的加载结果，并决定下一步的加载流程。
     */
    public void onLoaderFinished2(AdLoader loader) {
        long s = System.currentTimeMillis();

        // A released tracker ignores late results entirely.
        if (released) {
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 处理当前活跃加载器完成逻辑
        if (activeLoader != null && loader == activeLoader) {
            if (this.biddingMode) {
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);

                if (loader.isLoadFinished() && loader.isLoaded()) {
                    if (loader.filled) {
                        this.loaders.add(loader);
                    }
                }

                long e = System.currentTimeMillis();
                long t = e - s;
                if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            if (loader.isLoadFinished() && loader.isLoaded()) {
                // All pending mainHandler tasks, including the delayed startLoading restart, are
                // cancelled because this result arrived.
                mainHandler.removeCallbacksAndMessages(null);

                if (loader.filled) {
                    notifyRemoved(loader);

                    onAdReplaced(loader, currentLoader);

                    AdLoader nextLoader = takeLoader();
                    String info = "";
                    if (nextLoader != null) {
                        info = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoadDetail() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, this.trackingEnabled);

                    DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
                    tryFill(nextLoader);

                    nextLoader = takeLoader();
                    info = "";
                    if (nextLoader != null) {
                        info = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoadDetail() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + info, this.trackingEnabled);

                    ThreadUtil.postToMainThread(() -> notifyAdLoaded());
                    // 标记已展示广告
                    this.hasShownAd = true;
                    if (adSlot != null) {
                        adSlot.dispatchEvent(this.placementKey);
                    }

                    long e = System.currentTimeMillis();
                    long t = e - s;
                    if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                DebugLog.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceId());
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceId(), this.trackingEnabled);
                // The restart keeps activeLoader at the head, so its next completion comes back
                // through this block.
                beginLoad(activeLoader);
            }
        }

        // 处理延迟加载器逻辑
        if (delayedLoader != null && loader == delayedLoader) {
            // A filled delayed loader is cached and forgotten; an unfilled one stays as
            // delayedLoader, and either way the general handling below is skipped.
            if (loader.filled) {
                mainHandler.removeCallbacksAndMessages(null);

                this.cacheLoader(this.placementKey, loader);
                delayedLoader = null;

                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            } else {
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 处理关闭状态下的逻辑
        if (closed) {
            // Late results on a closed tracker are reported as code-500 failures with finish and
            // loaded times stamped, unless failureReported is already set on the loader.
            if (loader.isLoaded() && loader.isStatisticsEnabled() && !loader.failureReported) {
                long endTime = SystemClock.uptimeMillis();
                loader.getStatistics().setFinishTime(endTime);
                if (loader.isLoaded()) {
                    loader.getStatistics().setLoadedTime(endTime);
                }

                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
                EventReporter4.reportFailure(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            }

            // Only with reloadAfterClose does a late result on a closed tracker lead to
            // ensureLoaded.
            if (this.reloadAfterClose) {
                ensureLoaded();
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A showable result triggers re-selection: the loader from findAvailableLoader is moved to
        // the head, and if the chain is valid the round completes; an invalid chain leaves it
        // waiting for more callbacks.
        if (canShowLoader(loader)) {
            if (loader.filled) {
                // 将加载器标记为已移除
                notifyRemoved(loader);
            }

            // 获取最佳加载器
            AdLoader bestLoader = findAvailableLoader();
            if (bestLoader != null) {
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);

                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                logDetach(bestLoader, false);
                appendLoader(bestLoader);
            }

            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (bestLoader != null) {
                    // loaderFilled is set before completeLoading because completeLoading gets its
                    // winner from getPreloadedLoader, which needs the flag.
                    this.loaderFilled = true;
                    DebugLog.infoAndSave(this.logKey, this.logTag + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType(), this.trackingEnabled);
                }
                completeLoading();
            } else {
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            }
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Otherwise the round can still complete when the chain is valid and some loader is
        // available.
        if (validateChain() && hasAvailableAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            this.loaderFilled = true;
            completeLoading();
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // With every loader done and none usable, pending tasks are cancelled, the head is cleared
        // and config's show step runs through onStart.
        if (isAllLoadersDone()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);

            clearHead(true);

            onStart();
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoader findBestLoader() {
        long l2 = System.currentTimeMillis();
        AdLoader adLoader = this.head;
        AdLoader adLoader2 = null;
        if (adLoader == null) {
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1714356973058L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int n10;
        // Walks at most 25 loaders and keeps the highest-priced one that is loaded, valid and showable
        for (n10 = 25; adLoader != null && n10 > 0; n10--, adLoader = adLoader.getNext()) {
            if (this.canShowLoader(adLoader) && adLoader.loadSuccess && adLoader.valid) {
                // Loaders with no bidPrice are never picked, and a later loader replaces the kept
                // one only with a strictly higher price, so prices 3, 5, 5 select the first 5.
                if (adLoader2 != null || adLoader.bidPrice == null) {
                    Double d = adLoader.bidPrice;
                    if (d == null || !(d > adLoader2.bidPrice)) {
                        continue;
                    }
                }
                adLoader2 = adLoader;
            }
        }
        // As in isChainReady, a walk that used all 25 visits is logged with a stack trace when
        // filtering is on.
        if (n10 == 0 && DebugLog.isFilterEnabled()) {
            DebugLog.debugWithThrowable(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }
        long l10 = System.currentTimeMillis() - l2;
        if (l10 > 1714356973058L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader2;
    }

    @Override
    public void onEmpty() {
        long l2 = System.currentTimeMillis();
        // Decides whether to ask the slot for the next load. Bidding trackers defer entirely to
        // updateStatus. Otherwise, with a fallback dispatcher the tracker must be in biddingMode
        // and the fallback released or holding a valid chain; without one it must be in
        // biddingMode or closed.
        if (this.biddingEnabled) {
            this.updateStatus();
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1714356973059L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // fallbackLoader is read through its AdWaterfall type here, so released and validateChain
        // refer to the dispatcher's own chain.
        AdWaterfall delegate = this.fallbackLoader;
        if (delegate != null) {
            if (!this.biddingMode) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l4 = System.currentTimeMillis() - l2;
                if (l4 > 1714356973059L) {
                    System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!delegate.released && !delegate.validateChain()) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l11 = System.currentTimeMillis() - l2;
                if (l11 > 1714356973059L) {
                    System.out.println(l11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.biddingMode && !this.closed) {
            DebugLog.debugSplit(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l15 = System.currentTimeMillis() - l2;
            if (l15 > 1714356973059L) {
                System.out.println(l15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.initialized) {
            if (this.hasShownAd && this.takeLoader() != null) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.getAdSlot().loadAd(this.placementId);
                long l20 = System.currentTimeMillis() - l2;
                if (l20 > 1714356973059L) {
                    System.out.println(l20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.ready) {
                DebugLog.debugSplit(this.logKey,
                        this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l25 = System.currentTimeMillis() - l2;
                if (l25 > 1714356973059L) {
                    System.out.println(l25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Final gate: an open tracker with an invalid chain of its own does not reload.
        if (!this.closed && !this.validateChain()) {
            DebugLog.debugSplit(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l31 = System.currentTimeMillis() - l2;
            if (l31 > 1714356973059L) {
                System.out.println(l31 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.debugSplit(this.logKey,
                this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getAdSlot().loadAd(this.placementId);
        long l37 = System.currentTimeMillis() - l2;
        if (l37 > 1714356973059L) {
            System.out.println(l37 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRelease() {
        long l2 = System.currentTimeMillis();
        // loaders is cleared even when the config has not expired and nothing else happens.
        this.loaders.clear();
        if (!this.config.isExpired()) {
            long l3 = System.currentTimeMillis() - l2;
            if (l3 > 1714356973058L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader adLoader = this.head;
        DebugLog.info(this.logKey,
                new StringBuilder().append(this.logTag)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.biddingEnabled
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        // On expiry each loader in the chain is logged with its state and loaded again, with one
        // attempt counted per loader on the slot; config's runnable then fires after expireTime.
        for (; adLoader != null; adLoader = adLoader.getNext()) {
            String state = adLoader.isSuccess()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : adLoader.isFailed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : adLoader.isLoading()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.infoAndSave(this.logKey,
                    this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + state + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            adLoader.load();
            this.getAdSlot().incrementAttempts(this.placementId);
        }
        this.mainHandler.postDelayed(this.config.createRunnable(), this.expireTime);
        new AdRequestTracker.Task(this.context).start();
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973058L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void processLoader(AdLoader adLoader) {
        long l2 = System.currentTimeMillis();
        // A closed tracker zeroes the loader's price before reset and dispatch, and sets its state
        // after dispatch.
        if (this.closed) {
            adLoader.setPrice(0.0);
        }
        adLoader.reset();
        this.enableLoader(adLoader);
        // Dispatch follows the same biddingEnabled split as doLoad and onLoaderFinished, but
        // without the onEmpty follow-up.
        if (this.biddingEnabled) {
            this.handleLoader(adLoader);
        } else {
            this.onLoaderFinished2(adLoader);
        }
        if (this.closed) {
            adLoader.setState(2);
        }
        long l10 = System.currentTimeMillis() - l2;
        if (l10 > 1714356973058L) {
            System.out.println(l10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(AdWaterfall delegate) {
        long l2 = System.currentTimeMillis();
        this.delegate = delegate;
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973059L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getDelegate() {
        long l2 = System.currentTimeMillis();
        AdWaterfall adWaterfall = this.delegate;
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973059L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    public void runDeferred() {
        long l2 = System.currentTimeMillis();
        // evaluateLoadResults runs through ThreadUtil.runOnMainThread, as scheduleProcessAdRequest
        // does for executeWaterfallLogic. Each call evaluates again; once finished is set,
        // evaluation only re-caches currentLoader.
        ThreadUtil.runOnMainThread(() -> evaluateLoadResults(), false);
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973058L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Whether this round's result has been picked (the tracker is finished). */
    public boolean isDone() {
        return finished;
    }

    public void setConfig(AdTaskCallbacks adTaskCallbacks) {
        long l2 = System.currentTimeMillis();
        this.config = adTaskCallbacks;
        // hasLoadController records whether config is one of the two controller types.
        this.hasLoadController = adTaskCallbacks instanceof AdLoadHandler || adTaskCallbacks instanceof BiddingController;
        long l4 = System.currentTimeMillis() - l2;
        if (l4 > 1714356973058L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理当前 AdLoader 的加载流程
     *
     * @param loader 需要请求广告的加载器
     */
    public void handleLoader(AdLoader loader) {
        long l = System.currentTimeMillis();

        if (released) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // flag is null for a loader never parked, FALSE while its bid wait runs, TRUE after the
        // wait expired.
        Boolean flag = loaderFlags.get(loader);

        // A server bidder whose success arrives after its wait expired, or any bidder finishing
        // after close, is only cached for later use instead of entering the competition; the slot
        // event fires if an ad was already shown.
        if (loader.loadSucceeded) {
            boolean shouldFill;
            if (loader.isServerBidding() && Boolean.TRUE.equals(flag)) {
                loaderFlags.remove(loader);
                shouldFill = true;
            } else {
                shouldFill = (loader.isBidding() || loader.isClientBidding()) && closed;
            }

            // 准备填充广告
            if (shouldFill) {
                AdLog.warn(logKey, logKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());

                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logDetach(loader, false);

                // 将加载器放入缓存
                cacheLoader(placementKey, loader);

                if (hasShownAd && adSlot != null) adSlot.dispatchEvent(placementKey);
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1714356973058L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Other results on a closed tracker: an unparked server bid that has a result is reported
        // as a code-500 failure with finish times stamped, then updateStatus decides on a reload.
        if (closed) {
            if (loader.isServerBidding() && loader.hasBidResult() && !loaderFlags.containsKey(loader)) {
                long l1 = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadFinishTime(l1);
                if (loader.isServerBidding()) {
                    loader.getStatistics().setBidFinishTime(l1);
                }

                AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);

                EventReporter4.reportFailure(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            }
            updateStatus();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 出价低于底价时，标记为已结束并丢弃
        if (adSlot.isCached() && loader.isBidding()) {
            // With a cached ad in the slot, a bidder below the slot's bid limit is marked
            // finished, unsuccessful and discarded, so canShowLoader and the parking step below
            // skip it. Example: limit 4.0 and bid 3.5 is discarded; bid 4.0 is kept.
            Double minEcpm = adSlot.getBidLimitEcpm();
            if (loader.getEcpm() < minEcpm) {
                loader.finished = true;
                loader.loadSucceeded = false;
                loader.discarded = true;
            }
        }
        // A slot that is already showing cancels every pending mainHandler task before
        // config.onClose runs.
        if (adSlot.isShowing()) {
            mainHandler.removeCallbacksAndMessages(null);
            config.onClose();
        }

        // First sight of an unfinished server bid: it is parked as FALSE with a timeout message,
        // its start time stamped, and processing stops until it reports again.
        if (!loaderFlags.containsKey(loader) && loader instanceof BiddingAdLoader &&
                loader.isBidding() && loader.isServerBidding() && !loader.loadSucceeded && !loader.discarded) {
            loaderFlags.put(loader, Boolean.FALSE);
            sendLoadMessage(loader);
            AdLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).finishLoad();
            loader.getStatistics().setStartTime(SystemClock.uptimeMillis());
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Past this point the loader is no longer waiting, so its timeout message and flag are
        // dropped.
        messageHandler.removeMessages(1, loader);
        loaderFlags.remove(loader);
        // A showable result is cached and added to the collection, then the best loader overall is
        // observed and becomes the head unless an ad was already shown. With any loader available
        // the round is marked filled and evaluateLoadResults scheduled.
        if (canShowLoader(loader)) {
            if (loader.loadSucceeded) {
                notifyRemoved(loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                logDetach(loader, false);
                cacheLoader(placementKey, loader);

                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                addLoader(loader);
            }

            AdLoader nextLoader = findBestLoader();
            if (nextLoader != null) {
                nextLoader.registerObserver(this);
                AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm(), trackingEnabled);

                if (!hasShownAd) {
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logDetach(nextLoader, false);
                    appendLoader(nextLoader);
                }
            }
            if (hasAvailableAd()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    loaderFilled = true;
                    AdLog.infoAndSave(logKey, logTag + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority(), trackingEnabled);
                }
                runDeferred();
            } else {
                AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-showable result: if nothing usable remains and every loader is done, the round
        // ends through config.onLoad; if an ad is available and a best loader exists, evaluation
        // is scheduled.
        if (!hasAvailableAd() || findBestLoader() == null) {
            if (isAllLoadersDone()) {
                mainHandler.removeCallbacksAndMessages(null);
                AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
                config.onLoad();
            }
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mainHandler.removeCallbacksAndMessages(null);
        loaderFilled = true;

        runDeferred();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1714356973058L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startAdRequest() {
        long l = System.currentTimeMillis();
        // Restarts the round through beginLoad with no loader, then hands the loader from
        // pollAvailable to a posted doLoad, or posts notifyAdFailed when none exists.
        onEmpty();
        beginLoad(null);

        AdLoader bestLoader = pollAvailable(false);
        if (bestLoader != null) {

            // 标记正在请求广告
            running = true;

            AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            ThreadUtil.postToMainThread(() -> doLoad(bestLoader));
        } else {

            AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, trackingEnabled);
            AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            ThreadUtil.postToMainThread(()-> notifyAdFailed());
        }

        // hasShownAd is set after beginLoad cleared it, so onPriceUpdate ignores later prices for
        // this request.
        hasShownAd = true;

        if (null != adSlot) {
            adSlot.dispatchEvent(placementKey);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1714356973058L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAvailableAd() {
        long l = System.currentTimeMillis();
        boolean loader = findAvailableLoader() != null;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1714356973058L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 判断加载器是否可用于展示：<br/>
     *   1. 竞价类加载器已有竞价结果且未被丢弃 <br/>
     *   2. 已结束且加载成功
     *
     * @return true-可展示
     */
    public boolean canShowLoader(AdLoader loader) {
        long l = System.currentTimeMillis();

        // 条件1
        if (loader.isBidding() && loader.isServerBidding() && loader.hasBidResult() && !loader.discarded) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 条件2
        boolean result = loader.finished && loader.loadSucceeded;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1714356973058L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderFinished(AdLoader loader) {
        long l = System.currentTimeMillis();
        // Mirrors doLoad for loader callbacks, but re-enables the loader after dispatch and the
        // onEmpty follow-up.
        DebugLog.infoAndSave(logKey,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logTag, loader.getIndex(), loader.sourceTag, loader.getSourceName(), loader.getConfig().getName()),
                trackingEnabled);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (biddingEnabled) {
            handleLoader(loader);
        } else {
            onLoaderFinished2(loader);
        }
        if (!closed || biddingMode) {
            onEmpty();
        }

        enableLoader(loader);

        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973058L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleProcessAdRequest() {
        long l = System.currentTimeMillis();
        // Runs executeWaterfallLogic through ThreadUtil.runOnMainThread; beginLoad and update()
        // use it on the non-bidding path.
        ThreadUtil.runOnMainThread(() -> executeWaterfallLogic(), false);
        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973058L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long l = System.currentTimeMillis();
        // Releases the base waterfall first, then the delegate, then cancels pending mainHandler
        // tasks.
        super.release();
        AdWaterfall delegate = this.delegate;
        if (delegate != null) {
            delegate.release();
        }
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973059L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called with the loader taking over first and the replaced loader (currentLoader) second,
     * from onLoadFinished, onLoaderFinished2 and evaluateLoadResults.
     */
    public abstract void onAdReplaced(final AdLoader loader1, final AdLoader loader2);

    @Override
    public void update(Observable observable, Object event) {
        long l = System.currentTimeMillis();
        // Only AdSlot2 events are acted on. The slotId is matched against four fixed keys in order
        // and an unmatched key is ignored; the keys select re-evaluate and reload, install a new
        // dispatcher, apply a new price, or re-evaluate only.
        if (!(event instanceof AdSlot2)) {
            long currentTimeMillis = System.currentTimeMillis() - l;
            if (currentTimeMillis > 1714356973059L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSlot2 ad = (AdSlot2) event;
        String key = ad.slotId;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugSplit(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runDeferred();
            } else {
                scheduleProcessAdRequest();
            }
            // Unlike the last key, this one also asks onEmpty whether the slot should load again.
            onEmpty();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            // The dispatcher's log is copied into trace before applyDispatcher replaces
            // fallbackLoader with it.
            appendReport(ad.config);
            applyDispatcher(ad.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugSplit(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.ecpm);
            // Price changes are applied on the main thread through handleDelay.
            ThreadUtil.postToMainThread(()
                    -> handleDelay(ad));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugSplit(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (biddingEnabled) {
                runDeferred();
            } else {
                scheduleProcessAdRequest();
            }
        }
        long currentTimeMillis = System.currentTimeMillis() - l;
        if (currentTimeMillis > 1714356973059L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
