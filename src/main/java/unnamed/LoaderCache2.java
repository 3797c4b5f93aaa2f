/*
 * Adapts a keyed, pool-style loader interface onto the inherited AdCacheManager storage. Almost
 * every method prefixes the caller's key with the result of StringDecoder.decode before calling an
 * inherited cache operation, so callers use plain keys while the base class sees prefixed ones.
 * The exceptions are recordLoader, which routes through this class's own addLoader, and
 * onKeyEmpty, which triggers a preload. Lookups build an AdConfigHolder request whose flags choose
 * which cached loader acquireLoader or acquireLoaders returns. Each method times itself with
 * System.currentTimeMillis and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Implements AdLoaderPool on top of AdCacheManager, so the per-key loader sets kept by the base
 * class are shared by every method below.
 */
public final class LoaderCache2 extends AdCacheManager implements AdLoaderPool {

    /**
     * Appends a decoded suffix to the logTag inherited from the base class; this only works
     * because the superclass's no-argument constructor has already run and set logTag.
     */
    public LoaderCache2() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reads from the other store with the unprefixed key, so that store applies its own key
     * handling. The returned set is then added here under this class's prefixed key.
     */
    @Override
    public void copyTo(String keyOriginal, CounterStore cacheAfter) {
        long startTime;
        startTime = System.currentTimeMillis();
        final Set<CachedAdLoader> items = cacheAfter.getItems(keyOriginal);
        addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal, items);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the inherited loaderSets map directly rather than through a base-class accessor. When
     * no set exists for the prefixed key, the result is only the builder's initial decoded text;
     * otherwise it holds the key followed by each loader's describe() output and a separator.
     */
    @Override
    public String getNameFor(String keyOriginal) {
        String result;
        long startTime;
        startTime = System.currentTimeMillis();
        final String prefixedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal;
        final StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ConcurrentSkipListSet<CachedAdLoader> loaderSet = loaderSets.get(prefixedKey);
        if (loaderSet != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(prefixedKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Iterates the ConcurrentSkipListSet in its sorted order; the iteration is weakly
            // consistent, so concurrent adds or removes may or may not appear in the text.
            for (CachedAdLoader loaderWrapper : loaderSet) {
                builder.append(loaderWrapper.loader.describe()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        result = builder.toString();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Requests a loaded, non-full-screen loader with no specific loader supplied, leaving
     * acquireLoader to pick one from the prefixed key's set; only the auto-show flag comes from
     * the caller.
     */
    @Override
    public AdLoader getLoader(String keyOriginal, boolean needAutoShow) {
        long startTime;
        startTime = System.currentTimeMillis();
        final AdConfigHolder request = AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal).setLoaded(true).setLoader(null).setFullScreen(false).setAutoShow(needAutoShow).build();
        final AdLoader loader = acquireLoader(request);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<CachedAdLoader> getItems(String keyOriginal) {
        long startTime;
        startTime = System.currentTimeMillis();
        final Set<CachedAdLoader> items = this.getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Only a positive interval starts a preload. Zero or negative values fall through to the
     * timing check alone.
     */
    @Override
    public void onKeyEmpty(int intervalForPrefetch) {
        long startTime;
        startTime = System.currentTimeMillis();
        if (intervalForPrefetch > 0) {
            LogUtils.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalForPrefetch + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Converts the interval itself to a string to use as the position id, and passes an
            // empty second argument.
            PositionPreloader.getInstance().tryLoadPosition(String.valueOf(intervalForPrefetch), "");
        }
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's getAllSets2 result through a raw Collection, so the element type is
     * not checked when it is narrowed to the declared return type.
     */
    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllSets() {
        long startTime;
        startTime = System.currentTimeMillis();
        final Collection allSets = getAllSets2();
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    /**
     * Passes the preload flag straight to the inherited getLoaders together with the prefixed
     * position id.
     */
    @Override
    public Set<CachedAdLoader> getItemsFiltered(String posId, boolean preload) {
        long startTime;
        startTime = System.currentTimeMillis();
        final Set<CachedAdLoader> items = this.getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId, preload);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Same request as getLoader, except the caller supplies the loader and the full-screen flag;
     * loaderAfter may be null.
     */
    @Override
    public AdLoader getOrCreateLoader(String keyOriginal, @Nullable AdLoader loaderAfter, boolean isFullScreenType, boolean needAutoShow) {
        long startTime;
        startTime = System.currentTimeMillis();
        final AdConfigHolder request = AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal).setLoaded(true).setLoader(loaderAfter).setFullScreen(isFullScreenType).setAutoShow(needAutoShow).build();
        final AdLoader result = acquireLoader(request);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears every entry stored under the prefixed key in the base class.
     */
    @Override
    public void removeLoader(String keyOriginal) {
        long startTime;
        startTime = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls this class's own addLoader, which applies the prefix and prepareForCache, so adRole
     * must be passed here unprefixed or the key would be prefixed twice.
     */
    @Override
    public void recordLoader(String adRole, AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        addLoader(adRole, loader);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the inherited two-argument removeLoader overload with the prefixed key and the
     * given loader; the one-argument removeLoader above is a different method.
     */
    @Override
    public void putLoader(String keyOriginal, AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal, loader);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Placement id and scene go to findLoaderByType unchanged; only the key is prefixed.
     */
    @Override
    public AdLoader findLoader(String keyOriginal, String placementId, int scene) {
        long startTime;
        startTime = System.currentTimeMillis();
        final AdLoader loader = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal, placementId, scene);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * prepareForCache runs on the loader before it is stored, so the loader is already prepared by
     * the time it becomes visible in the shared set.
     */
    @Override
    public void addLoader(String keyOriginal, AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        // Dereferences loader with no null check, so a null loader throws here before anything is
        // added.
        loader.prepareForCache();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal, loader);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the inherited hasAnyLoader result for the prefixed key.
     */
    @Override
    public boolean hasLoader(String keyOriginal) {
        long startTime;
        startTime = System.currentTimeMillis();
        final boolean hasFree = hasAnyLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFree;
    }

    /**
     * Unlike getLoader, this request has its loaded flag set to false and sets no auto-show flag,
     * so a different selection is made from the same prefixed set.
     */
    @Override
    public AdLoader getCachedLoader(String keyOriginal) {
        long startTime;
        startTime = System.currentTimeMillis();
        final AdConfigHolder request = AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal).setLoaded(false).setLoader(null).setFullScreen(false).build();
        final AdLoader loader = acquireLoader(request);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Despite the method's name, the returned value is the count from the inherited countLoaders
     * for the prefixed key and auto-show flag.
     */
    @Override
    public int getLoaderPriority(String keyOriginal, boolean needAutoShow) {
        long startTime;
        startTime = System.currentTimeMillis();
        final int count = this.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal, needAutoShow);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Builds a loaded request with placement id and ad type both null, filterList as the loader,
     * and auto-show fixed to true. The caller's boolean is passed as the full-screen flag, and
     * acquireLoaders returns an array rather than a single loader.
     */
    @Override
    public AdLoader[] getLoaders(String keyOriginal, @Nullable AdLoader filterList, boolean needAutoShow) {
        long startTime;
        startTime = System.currentTimeMillis();
        final AdConfigHolder request = AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyOriginal).setLoaded(true).setPlacementId(null).setAdType(null).setLoader(filterList).setFullScreen(needAutoShow).setAutoShow(true).build();
        final AdLoader[] loaders = acquireLoaders(request);
        long elapsed;
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973107L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Hands the supplied tag to the base class unchanged, without the decoded suffix that the
     * no-argument constructor appends.
     */
    public LoaderCache2(String logTag) {
        super(logTag);
    }
}
