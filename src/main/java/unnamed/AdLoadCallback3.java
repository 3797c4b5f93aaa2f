package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback3 {

    /**
     * 广告加载结果回调
     * @param strategy 策略对应实体
     * @param loader 对应的加载器
     */
    void onAdLoadResult(AdPositionStrategy strategy, AdLoader loader);
}
