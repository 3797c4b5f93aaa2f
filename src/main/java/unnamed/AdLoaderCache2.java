/*
 * Exposes a loader cache, inherited from the base class, through the store interface. Most calls
 * put a decoded prefix in front of the caller's name and pass the result to a base method such as
 * acquireLoader, getLoaderSet, addLoader3 or clearKey. Lookups describe what they want with an
 * AdConfigHolder builder, setting the loaded flag, ad type, placement and display options, and the
 * base picks the loader. Every overridden method reads the clock before and after its work and
 * prints the elapsed milliseconds only when they exceed a fixed threshold. The sets of loaders by
 * key live in the inherited loaderSets map.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdCacheManager implements AdLoaderStore {

    public AdLoaderCache2() {
        // Adds a decoded suffix to the inherited logTag, so later messages logged with logTag, as
        // in isSameLoader, carry this extra part.
        logTag = logTag + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }


    @Override
    public void copyTo(String adKey, CounterStore counterStore) {
        long start = System.currentTimeMillis();
        // Items are read from counterStore under the raw adKey but stored here under the prefixed
        // key, which is the form getItems builds from the same name.
        String aKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey;
        addLoaders(aKey, counterStore.getItems(adKey));
        long end = System.currentTimeMillis();
        long jo = end - start;
        // Uses the same timing pattern as every method below: the message is printed only when the
        // elapsed time is above the fixed threshold, and the result is never affected.
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsLoader(String loaderName, @Nullable String adKey, @Nullable String adKey2) {
        long start = System.currentTimeMillis();
        // Only loaderName gets the prefix; both nullable keys go to hasMatchingAd unchanged.
        boolean hasLoaderFor = hasMatchingAd(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName, adKey, adKey2);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaderFor;
    }

    @Override
    public String getNameFor(String name) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String kn = StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
        // With no set for the key, the result holds only the first decoded piece. Otherwise the
        // key follows, then each loader's describe() with a separator after it, in the skip list's
        // ascending sort order.
        ConcurrentSkipListSet<CachedAdLoader> list = loaderSets.get(kn);
        if (list != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(kn);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAdLoader cached : list) {
                sb.append(cached.loader.describe());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String name, @Nullable String adKey, @Nullable String placementId, boolean autoShow) {
        long start = System.currentTimeMillis();
        // Asks the base for a loader with the loaded flag set and the caller's autoShow; no
        // candidate loader or fullScreen value is given to the builder.
        AdLoader acquireLoader = acquireLoader(AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + name).setLoaded(true).setAdType(adKey).setPlacementId(placementId).setAutoShow(autoShow).build());
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    @Override
    public Set<CachedAdLoader> getItems(String name) {
        long start = System.currentTimeMillis();
        // Looks the set up under the prefixed name, the same key form that copyTo and setLoader
        // store under.
        Set<CachedAdLoader> loaderSet = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public void putLoader(String loaderName, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName, loader);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllSets() {
        long start = System.currentTimeMillis();
        // Takes no key, so no prefix applies; the base's collection of sets is returned as given.
        Collection<? extends SortedSet<CachedAdLoader>> allSets2 = this.getAllSets2();
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets2;
    }


    @Override
    public Set<CachedAdLoader> getItemsFiltered(String name, boolean filtered) {
        long start = System.currentTimeMillis();
        // The filtered flag goes straight to the base, which decides what it removes.
        Set<CachedAdLoader> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, filtered);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public AdLoader getOrCreateLoader(String name, @Nullable String adType, @Nullable String placementId, @Nullable AdLoader adLoader, boolean fullScreen, boolean autoShow) {
        long start = System.currentTimeMillis();
        // Same request as getLoader, plus a candidate loader and the fullScreen flag, so the base
        // can return the given loader or choose another.
        AdLoader acquireLoader = acquireLoader(AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + (name)).setLoaded(true).setAdType(adType).setPlacementId(placementId).setLoader(adLoader).setFullScreen(fullScreen).setAutoShow(autoShow).build());
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    @Override
    public AdLoader getCachedLoader(String name, @Nullable String adType, @Nullable String placementId) {
        long start = System.currentTimeMillis();
        // The only acquireLoader request built with the loaded flag false; it also leaves
        // autoShow, fullScreen and the candidate loader unset.
        AdLoader acquireLoader = acquireLoader(AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + name).setLoaded(false).setAdType(adType).setPlacementId(placementId).build());
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoader;
    }

    @Override
    public void recordLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Passes the raw key because setLoader adds the prefix itself; prefixing here as well
        // would store the loader under a different key.
        setLoader(key, loader);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String name, String type, int i) {
        long start = System.currentTimeMillis();
        // Only the name is prefixed; type and i reach findLoaderByType unchanged.
        AdLoader findLoaderByType = findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + name, type, i);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findLoaderByType;
    }

    @Override
    public boolean isSameLoader(String adKey, String name) {
        long start = System.currentTimeMillis();
        // A null name returns false before any map lookup, still going through the timing check.
        if (name == null) {
            long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
            return false;
        }
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + (name);
        // A name with no entry in loaderSets skips straight to the final false.
        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<CachedAdLoader> set = loaderSets.get(key);
            if (!(set == null || set.isEmpty())) {
                // pruneInactive runs only on a non-empty set and before the scan below, so the
                // scan sees the set after pruning.
                pruneInactive(set);
            }
            if (AppBootstrap2.isDebug()) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            Set<CachedAdLoader> willStay;
            // When the switch is on, matching runs over a separate HashSet of loaders that
            // isBlockedLoader rejects; otherwise it runs over the live skip-list set itself.
            if (ConfigManager2.getInstance().isBlockedBySwitch()) {
                // Leave out loaders that are still waiting
                willStay = new HashSet<>();
                for (CachedAdLoader cached : set) {
                    if (!isBlockedLoader(cached.loader)) {
                        willStay.add(cached);
                    }
                }
            } else {
                willStay = set;
            }
            // Returns true at the first loader whose load controller reports an ad key equal to
            // adKey; loaders without a controller are skipped. For example, if the set holds
            // loaders whose controllers report "b" and "a" and adKey is "a", the second loader
            // ends the loop with true.
            for (CachedAdLoader cached : willStay) {
                AdLoadController2 controller = cached.loader.getLoadController();
                // equals is called on the controller's key, so a null adKey yields false here
                // rather than a match.
                if (controller != null && controller.getAdKey().equals(adKey)) {
                    long end = System.currentTimeMillis();
                    long jo = end - start;
                    if (jo > 1714356973103L) {
                        System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void setLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The loader is marked as cached before addLoader3 puts it into the shared set, so other
        // threads never find it there unmarked.
        loader.markCached();
        addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String name, @Nullable String adType, @Nullable String placementId, @Nullable AdLoader adLoader, boolean fullScreen) {
        long start = System.currentTimeMillis();
        // Returns an array rather than one loader, and always requests autoShow true; the caller
        // can't turn it off.
        AdLoader[] acquireLoaders = acquireLoaders(AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + name).setLoaded(true).setAdType(adType).setPlacementId(placementId).setLoader(adLoader).setFullScreen(fullScreen).setAutoShow(true).build());
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquireLoaders;
    }

    @Override
    public void clearLoaders(String name) {
        long start = System.currentTimeMillis();
        // Clears everything stored under the prefixed name, the key form that setLoader and copyTo
        // write to.
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long end = System.currentTimeMillis();
        long jo = end - start;
        if (jo > 1714356973103L) {
            System.out.println(jo + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
