/*
 * Holds a group's ad sources and a numeric type; the group counts as reward video only when type
 * is 1, and it has an available ad when any source reports itself active.
 */
package unnamed;

import java.util.List;

/**
 * 广告组
 */
public class AdGroup {
    /**
     * 广告源列表
     */
    private List<DataItem> adSources;
    /**
     * 广告类型
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 当前广告组中是否有可用的广告源
     *
     * @return true有广告源，否则无广告源
     */
    public boolean hasAvailableAd() {
        // Stops at the first active source, so an empty list gives false; if setAdSources was
        // never called, the null list throws NullPointerException here.
        for (DataItem adSource : adSources) {
            if (adSource.isActive()) {
                return true;
            }
        }
        return false;
    }

    public void setAdSources(List<DataItem> adSources) {
        this.adSources = adSources;
    }

    /**
     * 是否是激励视频广告组
     */
    public boolean isRewardVideo() {
        return type == 1;
    }

    /**
     * 获取所有广告源
     */
    public List<DataItem> getAdSources() {
        return adSources;
    }
}
