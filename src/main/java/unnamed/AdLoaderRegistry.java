/*
 * Declares lookup, registration and counting of loaders keyed by channel name, on top of
 * CounterStore. Each default method only forwards to an abstract one, so an implementation's
 * behaviour comes from the abstract methods alone.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends CounterStore {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader findLoaderByPrefix(String prefix);

    AdLoader findLoaderByName(String name);

    AdLoader[] findLoadersByName(String name, @Nullable AdLoader excluded, boolean isMainLoader);

    void addLoader(String channelName, AdLoader adLoader);

    void registerLoader(String channelName, AdLoader adLoader);

    void removeLoaders(String channelName);

    boolean hasLoader(String channelName, boolean useWrapping);

    AdLoader findLoaderByName(String loaderName, @Nullable AdLoader excluded, boolean useWrapping);

    int getLoaderCount(String channelName, boolean useWrapping);

    default AdLoader get(String name) {
        return findLoaderByName(name);
    }

    /**
     * Returns getLoaderCount unchanged, so the cached ad count equals the loader count.
     */
    default int getCachedAdCount(String channelName, boolean useWrapping) {
        return getLoaderCount(channelName, useWrapping);
    }

    default AdLoader pickPoolLoader(String loaderName, @Nullable AdLoader excluded, boolean useWrapping) {
        return findLoaderByName(loaderName, excluded, useWrapping);
    }

    default AdLoader[] pickPoolLoaders(String name, @Nullable AdLoader excluded, boolean isMainLoader) {
        return findLoadersByName(name, excluded, isMainLoader);
    }

    /**
     * Forwards to registerLoader rather than addLoader, so a replacement follows registration
     * rules.
     */
    default void replaceLoader(String channelName, AdLoader adLoader) {
        registerLoader(channelName, adLoader);
    }
}
