/*
 * Registry facade over the inherited AdLoaderManager storage. Each key-taking method puts a
 * decoded prefix before the caller's key and delegates to an inherited method such as addLoader3,
 * getLoaders, acquireLoader or clearKey. Callers use bare names while storage holds prefixed keys.
 * Single and multiple lookups build an AdConfigHolder request through its builder, with flags that
 * decide whether a loaded loader is wanted. Each method times itself and prints only past a fixed
 * limit.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache3 extends AdLoaderManager implements AdLoaderRegistry {

    /**
     * Extends the inherited logTag with a decoded suffix; the String constructor further down
     * leaves logTag to the superclass.
     */
    public AdLoaderCache3(){
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});

    }

    /**
     * The int argument is unused. The call logs, then asks the PoolCacheManager singleton to run
     * loadHighEcpmConfig.
     */
    @Override
    public void onKeyEmpty(int i) {
        long startTime = System.currentTimeMillis();
        try {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PoolCacheManager.getInstance().loadHighEcpmConfig();
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Prefixes the key and passes the flag through unchanged to getLoaders.
     */
    @Override
    public Set<CachedAdLoader> getItemsFiltered(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        try {
            return getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean hasLoader(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        try {
            return hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Calls prepareForCache on the loader before storing it, which addLoader does not do;
     * recordLoader reaches here as well.
     */
    @Override
    public void registerLoader(String str, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            loader.prepareForCache();
            addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, loader);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getLoaderCount(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        try {
            return countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, z);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false on every call.
     */
    @Override
    public boolean isBlockSwitchOn() {
        long startTime = System.currentTimeMillis();
        try {
            return false;
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973106L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requests a loader by prefixed key with setLoaded(false); all other builder fields keep their
     * defaults.
     */
    @Override
    public AdLoader findLoaderByPrefix(String str) {
        long startTime = System.currentTimeMillis();
        try {
            return acquireLoader(AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setLoaded(false).build());
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973106L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllSets() {
        long startTime = System.currentTimeMillis();
        try {
            return getAllSets2();
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as the three-argument overload with no loader and the flag false.
     */
    @Override
    public AdLoader findLoaderByName(String str) {
        long startTime = System.currentTimeMillis();
        try {
            return findLoaderByName(str, null, false);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973106L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike the single-result lookup, this request clears ad type and placement id and sets
     * auto-show, and acquireLoaders returns an array.
     */
    @Override
    public AdLoader[] findLoadersByName(String str, @Nullable AdLoader loader, boolean z) {
        long startTime = System.currentTimeMillis();
        try {
            return acquireLoaders(AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str)
                .setLoaded(true).setAdType(null).setPlacementId(null)
                .setLoader(loader).setFullScreen(z).setAutoShow(true).build());
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973106L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void removeLoaders(String str) {
        long startTime = System.currentTimeMillis();
        try {
            clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void addLoader(String str, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            addLoader3(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, loader);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only the first argument gets the prefix; str2 and i go to findLoaderByType as they are.
     */
    @Override
    public AdLoader findLoader(String str, String str2, int i) {
        long startTime = System.currentTimeMillis();
        try {
            return findLoaderByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2, i);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Describes one key's stored loaders as text by reading loaderSets directly rather than
     * through a getter.
     */
    @Override
    public String getNameFor(String str) {
        long startTime = System.currentTimeMillis();
        try {
            String curResName = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConcurrentSkipListSet<CachedAdLoader> set = loaderSets.get(curResName);
            // With no set for the key, only the decoded start text is returned. Otherwise the
            // prefixed key follows, then each instance key with a decoded separator after it.
            // Example: loaders a and b give start, key, a, separator, b, separator, in the
            // skip-list set's sorted order.
            if (set != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(curResName);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (CachedAdLoader info : set) {
                    sb.append(info.loader.getInstanceKey());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return sb.toString();
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void recordLoader(String str, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            registerLoader(str, loader);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the other store's items under the bare key and adds them here under the prefixed key.
     */
    @Override
    public void copyTo(String str, CounterStore visitRef) {
        long startTime = System.currentTimeMillis();
        try {
            addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, visitRef.getItems(str));
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the set stored under the prefixed key, as getLoaderSet gives it.
     */
    @Override
    public Set<CachedAdLoader> getItems(String str) {
        long startTime = System.currentTimeMillis();
        try {
            return getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973107L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requests a loaded loader; the loader argument may be null per its annotation, and z becomes
     * the full-screen flag.
     */
    @Override
    public AdLoader findLoaderByName(String str, @Nullable AdLoader loader, boolean z) {
        long startTime = System.currentTimeMillis();
        try {
            return acquireLoader(AdConfigHolder.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + str).setLoaded(true).setLoader(loader).setFullScreen(z).build());
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973106L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the name to the superclass without extending logTag.
     */
    public AdLoaderCache3(String s) {
        super(s);
    }
}
