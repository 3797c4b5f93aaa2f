package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器缓存池
 */
public interface AdLoaderPool extends CounterStore {

    String SDK_KEY = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * 获取指定广告加载器
     *
     * @param s   广告缓存ID
     * @param b   标志位
     * @return 广告加载器
     */
    AdLoader getLoader(String s, boolean b);

    /**
     * 获取广告加载器
     *
     * @param s           广告缓存ID
     * @param adLoader   广告加载器，可为 null
     * @param b          标志位
     * @param b2         标志位
     * @return           广告加载器
     */
    AdLoader getOrCreateLoader(final String s, @Nullable final AdLoader adLoader, final boolean b, final boolean b2);

    /**
     * 移除指定广告加载器
     *
     * @param s   广告缓存ID
     */
    void removeLoader(final String s);

    /**
     * 将指定广告加载器放入池中
     *
     * @param id    广告缓存ID
     * @param adSources 广告加载器
     */
    void putLoader(String id, AdLoader adSources);

    /**
     * 添加广告加载器
     *
     * @param id          广告缓存ID
     * @param adSources   广告加载器
     */
    void addLoader(String id, AdLoader adSources);

    /**
     * 判断池中是否包含指定广告ID的广告加载器
     *
     * @param id that key
     * @return 是否包含
     */
    boolean hasLoader(String id);

    /**
     * 获取缓存的广告加载器
     * 
     * @param id the id
     * @return AdLoader
     */
    AdLoader getCachedLoader(String id);

    /**
     * 获取指定广告加载器的加载优先级
     *
     * @param s        广告ID
     * @param bStatus  标志位
     * @return         广告加载器的优先级
     */
    int getLoaderPriority(String s, boolean bStatus);

    /**
     * 获取广告加载器
     *
     * @param s   广告ID
     * @param adLoader 广告加载器，可为 null
     * @param b   标志位
     * @return 广告加载器
     */
    AdLoader[] getLoaders(String s, @Nullable AdLoader adLoader, boolean b);

    default AdLoader getOrCreate(String s, boolean b) {
        return getLoader(s, b);
    }

    default AdLoader pickPreloadLoader(String s, @Nullable AdLoader adLoader, boolean b, boolean b2) {
        return getOrCreateLoader(s, adLoader, b, b2);
    }

    default AdLoader[] pickPreloadLoaders(String s, @Nullable AdLoader adLoader, boolean b) {
        return getLoaders(s, adLoader, b);
    }

    default void cacheLoader(String id, AdLoader adSources) {
        addLoader(id, adSources);
    }
}
