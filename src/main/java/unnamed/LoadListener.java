/*
 * onLoaded has an empty default, so implementers must supply only onCacheRefreshed.
 */
package unnamed;

import java.util.HashMap;

/**
 * 广告缓存查询的结果：最优一条缓存，或刷新后的全部缓存
 */
public interface LoadListener {
    default void onLoaded(AdSlotConfig config) {
    }

    void onCacheRefreshed(HashMap<Integer, CachedAdLoader> entries);
}
