package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface LoaderCache extends CounterStore {
    /**
     * 移除缓存key
     *
     * @param key 缓存key
     */
    void removeKey(String key);

    /**
     * 是否存在指定key的缓存
     *
     * @param key 缓存key
     */
    boolean containsKey(String key);

    /**
     * 添加一个广告加载器到缓存map
     *
     * @param key    缓存key
     * @param loader 广告加载器
     */
    void putLoader(String key, AdLoader loader);

    /**
     * 获取已加载的广告加载器
     */
    AdLoader getLoader(String key, boolean isHighest);

    /**
     * 获取广告加载器数组
     *
     * @param key            缓存key
     * @param loaderToLoad   待加载的广告加载器，可为 null
     * @param isHighFirst    排序方式
     * @return 广告加载器数组
     */
    AdLoader[] getLoaders(String key, @Nullable AdLoader loaderToLoad, boolean isHighFirst);

    /**
     * 添加广告加载器
     *
     * @param key    缓存key
     * @param loader 广告加载器
     */
    void addLoader(String key, AdLoader loader);

    /**
     * 返回key的值的首个广告对象
     */
    AdLoader getFirstLoader(String key);

    /**
     * 获取或兜底<br/>
     *
     * @param key           缓存key
     * @param loaderToLoad  待加载的广告加载器，可为 null
     * @return 广告加载器
     */
    AdLoader getOrFallback(String key, @Nullable AdLoader loaderToLoad, boolean highPriority, boolean showOrHide);

    default AdLoader get(String key) {
        return getFirstLoader(key);
    }

    default AdLoader getCachedLoader(String key) {
        return getFirstLoader(key);
    }

    default boolean hasCache(String key) {
        return containsKey(key);
    }

    default AdLoader pickPositionLoader(String key, @Nullable AdLoader loaderToLoad, boolean highPriority, boolean showOrHide) {
        return getOrFallback(key, loaderToLoad, highPriority, showOrHide);
    }

    default AdLoader[] pickPositionLoaders(String key, @Nullable AdLoader loaderToLoad, boolean isHighFirst) {
        return getLoaders(key, loaderToLoad, isHighFirst);
    }

    default void addToPool(String key, AdLoader loader) {
        addLoader(key, loader);
    }
}
