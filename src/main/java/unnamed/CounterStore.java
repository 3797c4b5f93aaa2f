/*
 * Declares a store of cached ad loaders grouped into sorted sets under string keys, with a way to
 * copy its contents into another store, record an AdLoader under a key, and look one up again by
 * key format, cache key and type.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface CounterStore {

    void copyTo(String sourceKeyFormat, CounterStore destStore);

    String getNameFor(String key);

    Set<CachedAdLoader> getItems(String key);

    Collection<? extends SortedSet<CachedAdLoader>> getAllSets();

    /**
     * Delegates to getAllSets, so an implementation only has to supply that method.
     */
    default Collection<? extends SortedSet<CachedAdLoader>> values() {
        return getAllSets();
    }

    Set<CachedAdLoader> getItemsFiltered(String key, boolean filter);

    /**
     * Delegates unchanged to getItemsFiltered, passing both arguments through.
     */
    default Set<CachedAdLoader> getCachedLoaders(String key, boolean filter) {
        return getItemsFiltered(key, filter);
    }

    void recordLoader(String key, AdLoader loader);

    AdLoader findLoader(String sourceKeyFormat, String cacheKey, int type);

}
