package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 根据各加载器的回调推进广告加载流程的基类。
 */
public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {

    private static final int MAX_ATTEMPTS = 25;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 当前加载器引用 */
    private AdLoader activeLoader;
    /** 延迟加载的加载器 */
    private AdLoader delayedLoader;
    public AdLoader currentLoader;

    /** closed 分支处理完后是否再调用 ensureLoaded() */
    public boolean reloadAfterClose;
    private AdTaskCallbacks config;

    public boolean hasShownAd;
    public boolean biddingMode;
    public boolean closed;

    @Override
    public AdLoader pickLoader(boolean flag) {
        long s = System.currentTimeMillis();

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

        if (isReleased()) {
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
                mainHandler.removeCallbacksAndMessages(null);

                if (loader.filled) {
                    notifyRemoved(loader);

                    onLoaderSucceeded(loader, currentLoader);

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
                    if (controller != null) {
                        controller.dispatchEvent(this.placementKey);
                    }

                    long e = System.currentTimeMillis();
                    long t = e - s;
                    if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                DebugLog.info(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceId());
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + activeLoader.getSourceId(), this.trackingEnabled);
                beginLoad(activeLoader);
            }
        }

        // 处理延迟加载器逻辑
        if (delayedLoader != null && loader == delayedLoader) {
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

            if (this.reloadAfterClose) {
                ensureLoaded();
            }

            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (canShowLoader(loader)) {
            if (loader.filled) {
                // 将加载器标记为已移除
                notifyRemoved(loader);
            }

            // 获取最佳加载器
            AdLoader bestLoader = findBestLoader2();
            if (bestLoader != null) {
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);

                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                logDetach(bestLoader, false);
                appendLoader(bestLoader);
            }

            if (validateChain()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (bestLoader != null) {
                    this.loaderFilled = true;
                    DebugLog.infoAndSave(this.logKey, this.logTag + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getAdSource().getSourceType(), this.trackingEnabled);
                }
                completeLoad();
            } else {
                DebugLog.infoAndSave(this.logKey, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), this.trackingEnabled);
            }
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (validateChain() && hasAvailableAd()) {
            mainHandler.removeCallbacksAndMessages(null);
            this.loaderFilled = true;
            completeLoad();
            long e = System.currentTimeMillis();
            long t = e - s;
            if (t > 1714356973058L) System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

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

}
