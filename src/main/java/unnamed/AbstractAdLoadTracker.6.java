package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载过程跟踪器
 * <p>
 * 职责：
 * 1. 在 loader 加载完成、成功或失败时写日志并通知监听器
 * 2. 按竞价价格与 loader 的 eCPM 决定是否调度
 */
public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {
    private static final int MAX_ATTEMPTS = 25;

    public boolean biddingMode;

    public boolean closed;

    public boolean hasShownAd;

    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    // 当前竞价价格，初始为 -1
    private double bidPrice = -1.0;



    /**
     * 加载成功：将当前 loader 的信息写入日志并通知监听器。
     */
    private void notifyAdLoaded2() {
        long startTime = System.currentTimeMillis();  // 开始时间

        AdLoader loader = getCurrentLoader();
        if (adSlot != null && loader != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getLabel());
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
        if (adListener != null) {
            adListener.onAdLoaded();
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

        if (adSlot != null) {
            adSlot.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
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

        if (!isClosed()) {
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
                dispatchWinner();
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

}
