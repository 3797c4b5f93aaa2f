package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdSortStrategy {

    /**
     * 广告排序
     *
     * @param dataList ads to sort.
     */
    List<AdSlotState> sortAds(final List<AdSlotState> dataList);

    /**
     * 广告排序
     *
     * @param dataList ads to sort.
     * @param selector A comparison function.
     */
    List<AdSlotState> sortAdsBy(final List<AdSlotState> dataList, final Comparator<AdSlotState> selector);

    /**
     * 广告过滤
     *
     * @param dataList ads to filter.
     */
    List<AdSlotState> filterAds(final List<AdSlotState> dataList);

    List<AdSlotState> getAds();

    /**
     * 设置广告位配置信息
     *
     * @param data 广告位配置信息
     */
    void applyPositionConfig(final PositionConfigBean data);

    /**
     * @param callback callback.
     */
    void requestAds(ResultCallback15<List<AdSlotState>> callback);

    /**
     * @param identity   广告标识
     * @param status     广告状态
     */
    void recordResult(String identity, String status);
}
