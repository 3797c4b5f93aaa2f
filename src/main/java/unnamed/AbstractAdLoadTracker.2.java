package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {
    private static final int DEFAULT_LIMIT = 25;
    private AdLoader delayedLoader;
    private boolean pendingBidding;
    private AdLoader activeLoader;
    public boolean cacheMode;
    public boolean ignoreDelegate;
    public AdWaterfall delegate;
    public boolean forceFinish;
    public boolean finished;
    public AdLoader currentLoader;
    private boolean skipSelection;
    public boolean allLoaded;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Picks the winning loader once the load round is over and hands the result on.
    private void evaluateLoadResults() {
        long currentTimeMillis = System.currentTimeMillis();
        if (finished) {
            if (this.currentLoader != null) {
                AdLoader headLoader = getHeadLoader();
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
                        this.currentLoader.getAdSlot().notifyFinished(placementKey);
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
        if (!allLoaded && !forceFinish && !isLoadComplete()) {
            DebugLog.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), verboseLog);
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
        if (!ignoreDelegate) {
            DebugLog.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), verboseLog);
            if (loader != null) {
                AdWaterfall delegate = this.delegate;
                if (delegate != null) {
                    AdLoaderPair pair = delegate.getReporter();
                    AdLoader primary = pair.primaryLoader;
                    rival = pair.secondaryLoader;
                    double ecpm = loader.getSortEcpm();
                    if (primary != null) {
                        double primaryEcpm = primary.getSortEcpm();
                        DebugLog.debug(logKey,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + primary.getPositionId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + primaryEcpm);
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
        if (loader != null) {
            DebugLog.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), verboseLog);
            boolean compareWithCurrent = !this.adSlot.hasFloorPrice();
            boolean floorEnabled = this.adSlot.hasFloorPrice();
            Double floorPrice = this.adSlot.getFloorPrice();
            if (floorEnabled) {
                if (floorPrice != null && loader.getEcpm() < floorPrice) {
                    DebugLog.info(logKey,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.sourceName + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + this.adSlot.getFloorPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            verboseLog);
                    // Below the floor price: every bidding loader in the chain is told it lost.
                    for (AdLoader chainLoader = loader; chainLoader != null; chainLoader = chainLoader.getNext()) {
                        if (chainLoader.isBidding()) {
                            if (chainLoader.isServerBidding()) {
                                chainLoader.reportBidLoss(loader);
                            } else if (chainLoader.isFinished && chainLoader.isSuccess) {
                                chainLoader.reportBidLoss(loader);
                            }
                        }
                    }
                    setLoading(false);
                    resultHandled = true;
                    pendingBidding = false;
                    AdLoader currentLoader = this.currentLoader;
                    if (currentLoader != null) {
                        AdWaterfall waterfall = currentLoader.getWaterfall();
                        if (waterfall != null) {
                            traceLog.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            waterfall.cancelTask(this.currentLoader, false);
                        }
                        commitLoader(this.currentLoader);
                    }
                } else {
                    DebugLog.info(logKey,
                            logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.adSlot.getFloorPrice(), verboseLog);
                    compareWithCurrent = true;
                }
            }
            if (compareWithCurrent) {
                if (matched == 0 && (!ignoreDelegate || !cacheMode)) {
                    DebugLog.info(logKey,
                            logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.currentLoader.getEcpm(), verboseLog);
                    if (loader.getEcpm() >= this.currentLoader.getEcpm()) {
                        DebugLog.info(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), verboseLog);
                        AdLoader nextLoader = findNextLoader(loader);
                        AdLoader currentLoader = this.currentLoader;
                        loader.setCompetitor(nextLoader == null || !(nextLoader.getEcpm() > this.currentLoader.getEcpm())
                                ? currentLoader : nextLoader);
                        if (loader.isBidding() && loader.isServerBidding()) {
                            pendingBidding = true;
                        }
                        commitLoader(loader);
                    } else {
                        DebugLog.info(logKey,
                                logTag + StringDecoder.decode(new byte[]{},
                                new byte[]{}), verboseLog);
                        resultHandled = true;
                        if (this.adSlot.hasFloorPrice() && this.adSlot.getFloorPrice() != null
                                && loader.getSortEcpm() >= this.adSlot.getFloorPrice()) {
                            DebugLog.info(logKey,
                                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + this.adSlot.getFloorPrice(), verboseLog);
                            traceLog.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            cancelTask(loader, false);
                            loader.setCompetitor(null);
                            if (loader.isServerBidding()) {
                                if (!loader.isSuccess) {
                                    finished = true;
                                    delayedLoader = loader;
                                    AdLoader pendingLoader = loader;
                                    mainHandler.postDelayed(() -> startLoadingWith(pendingLoader), expireTime);
                                    ((BiddingAdLoader) loader).finishLoad();
                                }
                            } else if (loader.isSuccess) {
                                DebugLog.info(logKey,
                                        logTag + StringDecoder.decode(new byte[]{},
                                        new byte[]{}), verboseLog);
                                cacheLoader(placementKey, loader);
                                onLoaderReady(loader);
                            }
                        }
                        AdLoader currentLoader = this.currentLoader;
                        if (currentLoader != null) {
                            AdWaterfall waterfall = currentLoader.getWaterfall();
                            if (waterfall != null) {
                                traceLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                waterfall.cancelTask(this.currentLoader, false);
                            }
                        }
                        commitLoader(this.currentLoader);
                    }
                } else {
                    if (matched != 0) {
                        DebugLog.info(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), verboseLog);
                    }
                    if (ignoreDelegate && cacheMode) {
                        DebugLog.info(logKey,
                                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), verboseLog);
                    }
                    AdLoader nextLoader = findNextLoader(loader);
                    loader.setCompetitor(rival == null || !rival.isFinished || !rival.isSuccess
                            || nextLoader != null && !(rival.getEcpm() > nextLoader.getEcpm()) ? nextLoader : rival);
                    if (loader.isBidding() && loader.isServerBidding()) {
                        pendingBidding = true;
                    }
                    commitLoader(loader);
                }
            }
        } else {
            DebugLog.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), verboseLog);
            if (cacheMode) {
                onEmpty();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            DebugLog.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loadState, verboseLog);
            resultHandled = true;
            AdLoader currentLoader = this.currentLoader;
            if (currentLoader != null) {
                AdWaterfall waterfall = currentLoader.getWaterfall();
                if (waterfall != null) {
                    traceLog.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    waterfall.cancelTask(this.currentLoader, false);
                }
            }
            commitLoader(this.currentLoader);
        }
        cancelTimeout();
        if (pendingBidding) {
            DebugLog.info(logKey,
                    logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), verboseLog);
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
                DebugLog.info(logKey,
                        logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}), verboseLog);
                activeLoader = takenLoader;
                finished = true;
                mainHandler.postDelayed(() -> startLoading(), expireTime);
                ((BiddingAdLoader) activeLoader).finishLoad();
                activeLoader.statistics.setBidEndTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973059L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        AdLoader headLoader = getHeadLoader();
        if (headLoader != null) {
            if (headLoader.isBidding() || headLoader.isReady()) {
                onLoaderChanged(headLoader, this.currentLoader);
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
        DebugLog.info(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + headInfo, verboseLog);
        DebugLog.info(logKey,
                logTag + StringDecoder.decode(new byte[]{},
                new byte[]{}), verboseLog);
        detachLoader(headLoader);
        AdLoader newHeadLoader = getHeadLoader();
        String newHeadInfo = newHeadLoader != null
                ? StringDecoder.decode(new byte[]{},
                new byte[]{}) + newHeadLoader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newHeadLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + newHeadLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog.info(logKey,
                logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeadInfo, verboseLog);
        ThreadHelper.runOnMain(() -> notifyResult());
        finished = true;
        AdSlot adSlot = this.adSlot;
        if (adSlot != null) {
            adSlot.notifyFinished(placementKey);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973059L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
