/*
 * A lazily created singleton that reads the ad source map from AdCacheStore in its constructor and
 * keeps that map until clear() drops the instance; reinit() rebuilds it by reading again. Lookups
 * uppercase the platform, so only uppercase keys can be found: getConfig("abc") reads the "ABC"
 * entry, and null gives null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Map;

/** The ad sources' ids by platform, read once from {@link AdCacheStore} and kept until cleared. */
public final class AdSourceConfigCache {
    private static volatile AdSourceConfigCache instance;
    private final Map<String, AdSourceIDConfig> configs;

    private AdSourceConfigCache() {
        configs = AdCacheStore.getAdSourceIdConfigs();
    }

    public static AdSourceConfigCache getInstance() {
        if (instance == null) {
            synchronized (AdSourceConfigCache.class) {
                if (instance == null) {
                    instance = new AdSourceConfigCache();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        getInstance();
    }

    /**
     * References obtained earlier still point at the old instance and its map.
     */
    public static synchronized void clear() {
        instance = null;
    }

    public static void reinit() {
        clear();
        getInstance();
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        return configs;
    }

    public AdSourceIDConfig getConfig(String platform) {
        return platform == null ? null : configs.get(platform.toUpperCase());
    }
}
