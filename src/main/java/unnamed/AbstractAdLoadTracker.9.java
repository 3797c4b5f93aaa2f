package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean hasShownAd;             // 是否已发起展示流程
    public boolean closed;
    private static final int MAX_ATTEMPTS = 25;
    private AdConfig2 config;
    // 加载任务标记
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();

    /**
     * 处理当前 AdLoader 的加载流程
     *
     * @param loader 需要请求广告的加载器
     */
    public void handleLoader(AdLoader loader) {
        long l = System.currentTimeMillis();

        if (canShowLoader2()) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Boolean flag = loaderFlags.get(loader);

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
                prepareLoader(loader);

                // 将加载器放入缓存
                cacheLoader(placementKey, loader);

                if (hasShownAd && adCallback != null) adCallback.dispatchEvent(placementKey);
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1714356973058L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (closed) {
            if (loader.isServerBidding() && loader.hasBidResult() && !loaderFlags.containsKey(loader)) {
                long l1 = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadFinishTime(l1);
                if (loader.isServerBidding()) {
                    loader.getStatistics().setBidFinishTime(l1);
                }

                AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);

                EventReporter.reportFailure(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            }
            refreshAdState();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 出价低于底价时，标记为已结束并丢弃
        if (adCallback.isCached() && loader.isBidding()) {
            Double minEcpm = adCallback.getBidLimitEcpm();
            if (loader.getEcpm() < minEcpm) {
                loader.finished = true;
                loader.loadSucceeded = false;
                loader.discarded = true;
            }
        }
        if (isFlag2Set()) {
            mainHandler.removeCallbacksAndMessages(null);
            config.onClose();
        }

        if (!loaderFlags.containsKey(loader) && loader instanceof ReloadableAdLoader &&
                loader.isBidding() && loader.isServerBidding() && !loader.loadSucceeded && !loader.discarded) {
            loaderFlags.put(loader, Boolean.FALSE);
            sendLoadMessage(loader);
            AdLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((ReloadableAdLoader) loader).finishLoad();
            loader.requestStatistics.setRequestStartTime(SystemClock.uptimeMillis());
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1714356973058L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadHandler.removeMessages(1, loader);
        loaderFlags.remove(loader);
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
            if (hasPendingAd()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    loaderFilled = true;
                    AdLog.infoAndSave(logKey, logTag + nextLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getSourceInfo().getSourceId()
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
        if (!hasPendingAd() || findBestLoader() == null) {
            if (isLoadStalled()) {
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
        onEmpty();
        startAdWaterfall(null);

        AdLoader bestLoader = pollRequestLoader();
        if (bestLoader != null) {

            // 标记正在请求广告
            running = true;

            AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            ThreadUtil.postToMainThread(() -> dispatchLoader(bestLoader));
        } else {

            AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, trackingEnabled);
            AdLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
            ThreadUtil.postToMainThread(()-> notifyAdFailed());
        }

        hasShownAd = true;

        if (null != adCallback) {
            adCallback.dispatchEvent(placementKey);
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1714356973058L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAvailableAd() {
        long l = System.currentTimeMillis();
        boolean loader = findBestLoader2() != null;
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
}
