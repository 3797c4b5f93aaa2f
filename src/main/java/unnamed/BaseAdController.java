/*
 * Ad controller base that tries to start a one-time load when asked whether a task is pending.
 * hasPendingTask calls tryStartLoad, and when that returns true it stores a zero-priced Place in
 * result, which onStart2 later applies to the ad slot. The first result arrives either at once or
 * through a callback registered with PreloadProcessor, and it runs onFirstResult. onFirstResult
 * enables the slot for this placement when PlaceLookup has an entry, seeds a zero price for each
 * configured platform, distributes the prices and sets pending so that later attempts stop. A
 * deferred result also releases the controller once its callback has run.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdController extends AbstractAdController {

    /**
     * The same config object is handed to super, and buildPriceMap reads its ad platforms.
     */
    public final PositionConfigBean positionConfig;
    public final String logTag;
    /**
     * Place applied by onStart2. hasPendingTask sets it when tryStartLoad starts a deferred load,
     * and it stays null until something assigns it.
     */
    public PlaceLookup.Place result;
    public BaseAdController(Settings2 slot, PositionConfigBean config) {
        super(slot, config);
        // Reads placementId as it stands after super(slot, config), so the tag reflects whatever
        // the superclass constructor left there.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        adPositionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = config;
        TimingLogger.INSTANCE.log(adPositionId);
        // canLoad() is evaluated once here, and its value is passed to AdLoadTask.
        adRequester = new AdLoadTask(this, config, slot, canLoad());
    }

    private void finishLoad(ResultCallback7<Boolean> callback, Boolean success) {
        long startTime = System.currentTimeMillis();
        // The callback runs before onRelease, so onFirstResult updates the slot and prices before
        // the controller is released.
        callback.onResult(success);

        onRelease();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private   void  updateSlot(boolean hasBean) {
        long startTime = System.currentTimeMillis();
        if (getAdSlot() != null) {
            // For example, hasBean false disables this placement on the slot, and a null slot
            // skips the update.
            getAdSlot().setEnabledFor(placementId, hasBean);
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onFirstResult(Boolean aBoolean) {
        long startTime = System.currentTimeMillis();
        boolean hasBean = PlaceLookup.hasEntry(sdkType, groupId, getAdFormat());
        updateSlot(hasBean);
        Map<String, Double> priceMap = buildPriceMap();
        // Setting pending after the prices are distributed makes every later tryStartLoad return
        // false at its first check.
        distributePrices(priceMap, this);
        this.pending = true;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, platforms [x, y, x] give {x=0.0, y=0.0}, because a repeated platform overwrites
     * its key. A null config or a null ad config list yields an empty map.
     */
    private Map<String, Double> buildPriceMap() {
        long startTime = System.currentTimeMillis();
        // 创建一个映射，键是广告平台，值为初始价格 0
        Map<String, Double> priceMap = new HashMap<>();
        // 从 positionConfig 中获取配置信息
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : this.positionConfig.getAdConfig()) {
                priceMap.put(item.getAdPlatform(), 0d);
            }
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    @Override
    public void onStart2() {
        long startTime = System.currentTimeMillis();
        // A null slot makes this a no-op.
        if (getAdSlot() != null) {
            getAdSlot().applyConfig(placementId, result);
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasPendingTask() {
        long startTime = System.currentTimeMillis();
        // A started load takes precedence, so super.hasPendingTask is consulted only when
        // tryStartLoad returns false.
        if (tryStartLoad()) {
            result = PlaceLookup.Place.create(groupId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));

            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973064L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = super.hasPendingTask();

        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        super.onRelease();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String result = logTag;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean tryStartLoad() {
        long startTime = System.currentTimeMillis();
        // Three guards stop a new attempt: observers are present, priority is anything other than
        // 1, or a load has already been handled.
        if (hasObservers() || priority != 1|| pending) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973064L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

        ResultCallback7<Boolean> callback = b -> onFirstResult(b);
        
        Catalog cache = AdCacheStore.getStatistics();

        // Cached statistics or a finished preload answer at once. onFirstResult receives whether
        // statistics exist, and false is returned because nothing stays pending, so hasPendingTask
        // falls through to super.
        if (cache != null || PreloadProcessor.getInstance().isLoaded()) {
            callback.onResult(cache != null);
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973064L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 尚无数据且预加载未完成时，登记回调等待结果
        ResultCallback7<Boolean> resultCallback = b -> finishLoad(callback, b);
        OnceResultCallback<Boolean> onceCallback = new OnceResultCallback<>(resultCallback);
        // The deferred chain runs DelayedResultCallback, then OnceResultCallback, then finishLoad,
        // which runs onFirstResult and then onRelease. The finish action removes the delayed
        // callback from PreloadProcessor.
        DelayedResultCallback<Boolean> delayedCallback = new DelayedResultCallback<>(onceCallback::onResult, 60,  false);
        delayedCallback.setFinishAction(()->{
            long forStartTime = System.currentTimeMillis();
            PreloadProcessor.getInstance().removeCallback(delayedCallback);
            
            long forEndTime = System.currentTimeMillis();
            long forDuration = forEndTime - forStartTime;
            if (forDuration > 1714356973064L) {
                System.out.println(forDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The finish action is set before registering, so it is already attached when
        // PreloadProcessor receives the callback.
        PreloadProcessor.getInstance().addCallback(delayedCallback);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True signals that a deferred load was started, which hasPendingTask turns into a
        // zero-priced result.
        return true;
    }    @Override
    public boolean isCacheReady() {
        // Returns true when resultMap is null or empty, and also when every entry is null, in
        // which case it logs a warning. A single non-null Place makes it false. For example,
        // {a=null, b=place} gives false, while {a=null} gives true.
        long startTime = System.currentTimeMillis();
        Map<String, PlaceLookup.Place> resultMap = this.resultMap;

        if (resultMap == null || resultMap.size() == 0) {
            
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973064L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean hasNoTrueValue = true;

        // 检查是否存在非空的 Place 对象
        for (PlaceLookup.Place place : resultMap.values()) {
            if (place != null) {
                hasNoTrueValue = false; // 发现一个非空对象，设置标志为 false
                break; // 找到一个即可跳出循环
            }
        }

        if (hasNoTrueValue) {
            DebugLog.warn(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasNoTrueValue;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973064L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
