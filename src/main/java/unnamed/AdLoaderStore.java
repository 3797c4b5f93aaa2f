/*
 * Interface for keeping AdLoader instances per ad position, where a lookup can be narrowed by an
 * ad unit or request id and by an ad source. It extends CounterStore, so implementations also
 * carry those members. The three default methods add no logic: find, pickSharedLoader and
 * pickSharedLoaders pass their arguments unchanged, in the same order, to getLoader,
 * getOrCreateLoader and getLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 广告管理
public interface AdLoaderStore extends CounterStore {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    boolean containsLoader(String positionId, @Nullable String reqId, @Nullable String adSource);

    AdLoader getLoader(String positionId, @Nullable String adUnitId, @Nullable String adSource, boolean create);

    void putLoader(String positionId, AdLoader adLoader);

    /**
     * Both the create and enableCache flags are passed through as given.
     */
    AdLoader getOrCreateLoader(String positionId, @Nullable String adUnitId, @Nullable String adSource, @Nullable AdLoader originLoaderInOut, boolean create, boolean enableCache);

    AdLoader getCachedLoader(String positionId, @Nullable String reqId, @Nullable String adSource);

    boolean isSameLoader(String loaderDescription2, String description2);

    void setLoader(String positionId, AdLoader adLoader);

    AdLoader[] getLoaders(String positionId, @Nullable String description2, @Nullable String adSource, @Nullable AdLoader originLoader, boolean enableCache);

    void clearLoaders(String positionId);

    /**
     * Alias of getLoader with identical arguments.
     */
    default AdLoader find(String positionId, @Nullable String adUnitId, @Nullable String adSource, boolean create) {
        return getLoader(positionId, adUnitId, adSource, create);
    }

    /**
     * Alias of getOrCreateLoader with identical arguments.
     */
    default AdLoader pickSharedLoader(String positionId, @Nullable String adUnitId, @Nullable String adSource, @Nullable AdLoader originLoader, boolean create, boolean enableCache) {
        return getOrCreateLoader(positionId, adUnitId, adSource, originLoader, create, enableCache);
    }

    /**
     * Alias of getLoaders with identical arguments.
     */
    default AdLoader[] pickSharedLoaders(String positionId, @Nullable String description2, @Nullable String adSource, @Nullable AdLoader originLoader, boolean enableCache) {
        return getLoaders(positionId, description2, adSource, originLoader, enableCache);
    }
}
