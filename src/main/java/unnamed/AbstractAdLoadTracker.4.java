package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {

    private static final int MAX_ATTEMPTS = 25;
    /**
     * 当前广告加载器
     */
    public AdLoader currentLoader;

    public boolean close;

    public boolean fallbackEnabled_;

    public boolean biddingMode2_;
    private boolean initialized2;
    public boolean shown;
    private AdLoader activeLoader;

    /**
     * 竞价门槛，小于 0 时不做竞价判断
     */
    private double bidPrice = -1;

    private void executeWaterfallLogic() {
        long localStartTime = System.currentTimeMillis();
        if (shown) {
            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdSlot() != null)
                getAdSlot().notifyShown(placementKey);

            long localEndTime = System.currentTimeMillis() - localStartTime;
            if (localEndTime > 1714356973059L)
                System.out.println(localEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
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
        AdLoader backupLoader = findBestLoader2(), competitorLoader = findBestLoader();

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
                adAdWaterfallpanel.releaseLoader(this.currentLoader, false);
            }
            appendLoader(this.currentLoader);
        } else if (bidper) {
            if (competitorLoader.isReusable()
                    && competitorLoader.isReady())
                initialized2 = true;
            appendLoader(competitorLoader);
        } else {
            if (!isLoadComplete() && !close) {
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
                                adWaterfallPanel.releaseLoader(this.currentLoader, false);
                            }
                        }
                        appendLoader(this.currentLoader);
                    }
                }
            } else {
                DebugLog.infoAndSave(logKey,
                        logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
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
                            adWaterfallPanel.releaseLoader(this.currentLoader, false);
                        }
                    }
                    appendLoader(this.currentLoader);
                }
            }
        }

        if (initialized2) {
            AdLoader localLoader = findBestLoader();
            loaderFilled = (localLoader != null);
            AdLoader preLoader = getPreloadedLoader();
            if (preLoader instanceof ReloadableAdLoader
                    && preLoader.isReusable() && preLoader.isReady())
                activeLoader = preLoader;
        }
        finishWaterfall();
        long endTime = System.currentTimeMillis() - localStartTime;
        if (endTime > 1714356973059L)
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
