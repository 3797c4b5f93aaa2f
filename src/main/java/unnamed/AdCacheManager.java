/*
 * Keeps ready ad loaders grouped under string keys: each group is a ConcurrentSkipListSet of
 * CachedAdLoader entries inside a ConcurrentHashMap, and a separate map holds one
 * AdPositionStrategy per key. Loaders enter through addLoader3, putLoaders or addLoaders, which
 * can call trimToLimit to cap a group's idle, trimmable entries. Callers take loaders out through
 * acquireLoader, acquireLoaders or findLoaderByType. The counting, matching and acquiring methods
 * first call pruneInactive, which drops expired and used entries, reports each drop through
 * reportLoaderEvent and passes expired ones to handleExpiredLoader. Most changes happen in place
 * on the shared sets, but removeEntry stores a new set instead.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * getInstance gives one process-wide manager, but both constructors are public. A manager built
 * separately keeps its own maps and shares only the static DefaultInstances objects.
 */
public class AdCacheManager {
    /**
     * Written once, inside the synchronized block. Being volatile lets the unsynchronized first
     * null check in getInstance see a fully built object.
     */
    private static volatile AdCacheManager instance;
    /**
     * Strategy per key, read by getAd and written by putAd. It is independent of loaderSets, and
     * nothing in this class removes entries from it.
     */
    private LinkedTreeMap<String, AdPositionStrategy> adCache = new LinkedTreeMap<>();
    /**
     * Tag for most of this class's DebugLog.info and DebugLog.warn calls. The tagged constructor
     * appends a separator and its suffix to it.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * When true, trimToLimit returns at once, so groups can grow past the configured retry count.
     * No method of this class sets it.
     */
    public boolean stopped = false;
    /**
     * Maps each key to a sorted set of cached loaders. Iteration order, first() and remove() on
     * each set follow CachedAdLoader's ordering, so that ordering decides which entry the acquire
     * methods reach first. ConcurrentHashMap rejects null keys, so a method that does not test its
     * key for null throws NullPointerException from containsKey when given one.
     */
    public final Map<String, ConcurrentSkipListSet<CachedAdLoader>> loaderSets = new ConcurrentHashMap<>();

    /**
     * Double-checked locking. The outer test skips the lock once the instance exists. The inner
     * test, under the class lock, stops two threads that both saw null from each creating a
     * manager.
     */
    public static AdCacheManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdCacheManager.class) {
                    if (instance == null) {
                        instance = new AdCacheManager();
                    }
                }
            }
            AdCacheManager adCacheManager = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // Most methods here time themselves this way. The message prints only when the elapsed
            // milliseconds exceed this fixed threshold, and the returned value is unaffected.
            if (currentTimeMillis2 > 1714356973110L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCacheManager;
        } catch (Throwable th) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1714356973110L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
    }

    /**
     * A null or empty key is answered with null without touching the map. Any other key returns
     * the stored strategy, or null if none was put.
     */
    public AdPositionStrategy getAd(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            AdPositionStrategy adPositionStrategy = this.adCache.get(str);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1714356973110L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPositionStrategy;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714356973110L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Stores or overwrites the strategy for the key. Unlike getAd, it does not check the key
     * first.
     */
    public void putAd(String str, AdPositionStrategy adPositionStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adCache.put(str, adPositionStrategy);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973110L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdCacheManager() {
    }

    /**
     * Returns the live set stored for the key, not a copy, so anything the caller adds or removes
     * changes the cache. A null or unknown key gives null. With cleanExpired true and a non-empty
     * set, expired and used entries are pruned first, which can report events and can leave the
     * set empty.
     */
    public Set<CachedAdLoader> getLoaders(String key, boolean cleanExpired) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<CachedAdLoader> loaders = this.loaderSets.get(key);
            if (cleanExpired && loaders != null && loaders.size() > 0) {
                pruneInactive(loaders);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
    }

    /**
     * Same lookup as getLoaders without pruning, so the returned set may still hold expired or
     * used entries.
     */
    public Set<CachedAdLoader> getLoaderSet(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedAdLoader> loaders = getLoaders(key, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Builds a text listing the ad ids of the loaders under the key, in set order, each followed
     * by a separator. For an unknown key only the leading text comes back. reportLoaderEvent
     * stores this text as the strategy's channel.
     */
    public String describeKey(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder keysBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(key);
        if (lists != null) {
            keysBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            keysBuilder.append(key);
            keysBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CachedAdLoader cachedAdLoader : lists) {
                keysBuilder.append(cachedAdLoader.loader.getAdId());
                keysBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = keysBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Merges a batch into the set for key. First, every non-null entry whose loader is already
     * used is added to accepted. If accepted is non-null and non-empty after that step, entries
     * found in it are kept out of the cache and logged as warnings; otherwise the whole batch is
     * added. The group is then trimmed and the caller's batch set is cleared, so the caller must
     * not rely on the batch afterwards. A null or empty batch is only logged.
     */
    public void putLoaders(String key, Set<CachedAdLoader> cachedAdLoaders, Set<CachedAdLoader> accepted) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cachedAdLoaders == null || cachedAdLoaders.isEmpty()) {
            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (CachedAdLoader entry : cachedAdLoaders) {
                if (!(entry == null || !entry.loader.isUsed() || accepted == null)) {
                    accepted.add(entry);
                }
            }
            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdLoaders.toString());
            // On first use of the key a set is created and registered, so later readers find this
            // same set object.
            ConcurrentSkipListSet<CachedAdLoader> loaders = this.loaderSets.get(key);
            if (loaders == null) {
                ConcurrentSkipListSet<CachedAdLoader> loaders2 = new ConcurrentSkipListSet<>();
                this.loaderSets.put(key, loaders2);
                loaders = loaders2;
            }
            if (accepted != null && accepted.size() != 0) {
                for (CachedAdLoader loader : cachedAdLoaders) {
                    if (!accepted.contains(loader)) {
                        loaders.add(loader);
                    } else {
                        DebugLog.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.loader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                loaders.addAll(cachedAdLoaders);
            }
            // The batch's first loader, in the batch's own iteration order, stands in for the
            // group when trimToLimit asks a controller whether surplus loaders may stay.
            trimToLimit(loaders, cachedAdLoaders.iterator().next().loader);
            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.toString());
            // The batch is emptied after the merge, so the next log line shows it empty and a
            // caller that reuses the set starts from nothing.
            cachedAdLoaders.clear();
            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdLoaders.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Blocked means the loader exists, getLoadState returns 0 and isPinned is false; a null loader
     * is never blocked. Example: state 0 and not pinned gives true, state 0 and pinned gives
     * false, state 2 gives false.
     */
    public boolean isBlockedLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader != null && loader.getLoadState() == 0 && !loader.isPinned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes no accepted set, so putLoaders adds every entry of the batch, including entries whose
     * loader is already used, then trims the group and clears the batch.
     */
    public void addLoaders(String key, Set<CachedAdLoader> cachedAdLoaders) {
        long currentTimeMillis = System.currentTimeMillis();
        putLoaders(key, cachedAdLoaders, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when, after pruning, some loader under the key has getLoadState above 0. A null or
     * unknown key gives false. The list is built only to test whether it is empty.
     */
    private boolean hasActiveLoaders(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!this.loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(key);
            if (lists != null && !lists.isEmpty()) {
                pruneInactive(lists);
            }
            List<CachedAdLoader> cachedAdLoaders = new ArrayList<>();
            if (lists != null) {
                for (CachedAdLoader entry : lists) {
                    AdLoader adLoader = entry.loader;
                    if (adLoader != null && adLoader.getLoadState() > 0) {
                        cachedAdLoaders.add(entry);
                    }
                }
            }
            boolean result = !cachedAdLoaders.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Removes one loader from the key's group. It first tries the set's own remove with a fresh
     * CachedAdLoader from createNow, which succeeds only if CachedAdLoader's comparison treats
     * that probe as the stored entry. Otherwise removeEntry searches by loader identity. A null
     * key, an unknown key or an empty set changes nothing.
     */
    public void removeLoader(String keyName, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName);
        if (keyName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.loaderSets.containsKey(keyName)) {
            ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(keyName);
            if (AppBootstrap2.isDebug()) {
                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
            }
            if (!lists.isEmpty()) {
                CachedAdLoader cachedAdLoader = CachedAdLoader.createNow(adLoader);
                boolean removedFromSkipList = lists.remove(cachedAdLoader);
                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removedFromSkipList);
                if (removedFromSkipList) {
                    DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (adLoader.getController() == null ? "" : adLoader.getController().getAdKey())
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (AppBootstrap2.isDebug()) {
                        DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
                    }
                } else {
                    // Reached when the probe did not match. removeEntry rebuilds the group without
                    // the entry that holds this exact loader, which is why the debug log below
                    // reads the map again instead of the old lists reference.
                    removeEntry(keyName, lists, cachedAdLoader);
                    if (AppBootstrap2.isDebug()) {
                        DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + this.loaderSets.get(keyName).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook called by pruneInactive and acquireLoader when their removals leave a group empty, with
     * the loader type of the last entry they examined. Its body only times itself, so it has no
     * effect on the cache.
     */
    public void onKeyEmpty(int loaderType) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the set into a list, drops the first entry whose loader is the same object as
     * entry.loader, and stores a new set built from the rest under keyName. The map gets a new set
     * even when nothing matched, so callers holding the old set reference no longer see the cached
     * group. A null entry returns before any change.
     */
    private void removeEntry(String keyName, ConcurrentSkipListSet<CachedAdLoader> lists, CachedAdLoader entry) {
        long startTime = System.currentTimeMillis();
        if (entry == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.warn(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdId());
        CachedAdLoader found = null;
        List<CachedAdLoader> list = new ArrayList<>(lists);
        Iterator<CachedAdLoader> it2 = list.iterator();
        while (it2.hasNext()) {
            CachedAdLoader o = it2.next();
            if (o.loader == entry.loader) {
                found = o;
                break;
            }
        }
        if (found != null) {
            list.remove(found);
        }
        this.loaderSets.put(keyName, new ConcurrentSkipListSet<>(list));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The four default* methods return the shared objects held by DefaultInstances. Each call
     * returns the same object.
     */
    public static LoaderCache defaultFc() {
        long startTime = System.currentTimeMillis();
        LoaderCache loaderCache = DefaultInstances.getFcInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderCache;
    }

    public static AdLoaderPool defaultGc() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderPool gcInstance = DefaultInstances.getGcInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return gcInstance;
    }

    public static AdLoaderStore defaultCc() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderStore ccInstance = DefaultInstances.getCcInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ccInstance;
    }

    public static AdLoaderRegistry defaultDc() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderRegistry dcInstance = DefaultInstances.getDcInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dcInstance;
    }

    /**
     * Passes no type or placement filter. Outside the prefix-and-whitelist case, all=true counts
     * any entry left after pruning, and all=false needs an entry with getLoadState above 0.
     */
    public boolean hasLoaders(String key, boolean all) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(key, null, null, all);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counts entries left after pruning that have a non-null loader; with all false, blocked
     * loaders as defined by isBlockedLoader are left out. A null or unknown key gives 0. Example:
     * three entries, one with state 0 and not pinned: all=true gives 3 and all=false gives 2.
     */
    public int countLoaders(String key, boolean all) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (!this.loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(key);
            if (lists != null && !lists.isEmpty()) {
                pruneInactive(lists);
            }
            List<CachedAdLoader> cachedAdLoaders = new ArrayList<>();
            if (lists != null) {
                Iterator<CachedAdLoader> it2 = lists.iterator();
                while (it2.hasNext()) {
                    CachedAdLoader entry = it2.next();
                    AdLoader adLoader = entry.loader;
                    if (adLoader != null) {
                        if (!all) {
                            if (!isBlockedLoader(adLoader)) {
                                cachedAdLoaders.add(entry);
                            }
                        } else {
                            cachedAdLoaders.add(entry);
                        }
                    }
                }
            }
            int size = cachedAdLoaders.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
    }

    /**
     * Lists every group whose key does not start with the StringDecoder prefix, as the key
     * followed by its set's toString, each followed by an empty line. dumpPrefixed covers the
     * remaining keys.
     */
    public String dumpAll() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String name : this.loaderSets.keySet()) {
            if (!name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAdLoader> cachedAdLoaders = this.loaderSets.get(name);
                if (cachedAdLoaders != null) {
                    sb.append(name);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(cachedAdLoaders.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counterpart of dumpAll: lists only keys that start with the same prefix, in the same format.
     */
    public String dumpPrefixed() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String name : this.loaderSets.keySet()) {
            if (name.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<CachedAdLoader> cachedAdLoaders = this.loaderSets.get(name);
                if (cachedAdLoaders != null) {
                    sb.append(name);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(cachedAdLoaders.toString());
                    sb.append("\n");
                    sb.append("\n");
                }
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empties the key's set in place without removing the key, so holders of the set see it empty
     * and later adds reuse it. No events are reported and onKeyEmpty is not called. A null key
     * returns at once.
     */
    public void clearKey(String keyName) {
        long currentTimeMillis = System.currentTimeMillis();
        if (keyName == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.loaderSets.containsKey(keyName)) {
            ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(keyName);
            if (lists != null) {
                lists.clear();
                if (AppBootstrap2.isDebug()) {
                    DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether the key's group, after pruning, still holds a usable loader. If the key
     * starts with the StringDecoder prefix and ConfigManager2 whitelists adType, a loader must
     * match adType by platform or placementId by placement, and unless all is true it must not be
     * blocked. Otherwise, all=true accepts any remaining entry and all=false needs one with
     * getLoadState above 0.
     */
    public boolean hasMatchingLoader(String key, String adType, String placementId, boolean all) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!this.loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(key);
            if (lists != null && !lists.isEmpty()) {
                pruneInactive(lists);
            }
            if (lists == null || lists.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            boolean ismatchedKey = key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && ConfigManager2.getInstance().isInWhitelist(adType);
            if (ismatchedKey) {
                for (CachedAdLoader entry : lists) {
                    AdLoader adLoader = entry.loader;
                    boolean enabled = false;
                    // The condition groups as (all or not blocked) and (platform match or
                    // placement match); an empty platform or placement never matches. Example:
                    // all=false, a loader with state 0, not pinned, and platform equal to adType
                    // is blocked, so it does not count.
                    if ((all || !isBlockedLoader(adLoader)) && (!TextUtils.isEmpty(adLoader.getAdPlatform()) && adLoader.getAdPlatform().equals(adType)
                            || !TextUtils.isEmpty(adLoader.getPlacementId()) && adLoader.getPlacementId().equals(placementId))) {
                        enabled = true;
                    }
                    if (enabled) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973105L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            } else if (all) {
                // The pruned set is known to be non-empty here, so any remaining entry is enough.
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973105L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // Unlike isBlockedLoader, this test ignores isPinned, so a pinned loader with
                // state 0 does not count here.
                Iterator<CachedAdLoader> it2 = lists.iterator();
                while (it2.hasNext()) {
                    if (it2.next().loader.getLoadState() > 0) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973105L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Runs hasMatchingLoader with all=false when the block switch is on and all=true when it is
     * off.
     */
    public boolean hasAnyLoader(String keyName) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(keyName, null, null, !isBlockSwitchOn());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks the set and removes each entry that checkExpired reports as expired or whose loader
     * isUsed; the concurrent set's iterator allows removal during the walk. Expired entries are
     * reported with event type 1 and passed to handleExpiredLoader along with a fallback from
     * findFallbackEntry. Used entries are reported with type 2. A null set does nothing.
     */
    public void pruneInactive(ConcurrentSkipListSet<CachedAdLoader> lists) {
        long startTime = System.currentTimeMillis();
        if (lists == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int priority = -1;
        boolean changed = false;
        for (CachedAdLoader entry : lists) {
            AdLoader adLoader = entry.loader;
            // Updated for every entry visited, not only removed ones, so onKeyEmpty receives the
            // type of the last entry visited.
            priority = adLoader.getLoaderType();
            if (entry.checkExpired()) {
                reportLoaderEvent(adLoader, 1);
                // The fallback is chosen from the groups named by the expired loader's controller,
                // before the entry leaves its set.
                CachedAdLoader fallbackEntry = findFallbackEntry(entry);
                boolean removed = lists.remove(entry);
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriorityValue()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                handleExpiredLoader(entry.loader, fallbackEntry != null ? fallbackEntry.loader : null);
                changed = true;
            } else if (adLoader.isUsed()) {
                // Used loaders are dropped without handleExpiredLoader; only the type 2 report is
                // made.
                reportLoaderEvent(adLoader, 2);
                lists.remove(entry);
                changed = true;
            }
        }
        // Checked only when this call removed something, so a set that was already empty does not
        // trigger the hook.
        if (changed && lists.size() == 0) {
            onKeyEmpty(priority);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks a replacement for an expired entry. It forms three keys from the loader's controller:
     * the StringDecoder prefix plus the status code, the prefix plus the load count text, and the
     * controller's ad key. It takes the first entry of each matching non-empty group and keeps the
     * one with the highest getEcpm. Returns null when nothing matches.
     */
    private CachedAdLoader findFallbackEntry(CachedAdLoader expiredEntry) {
        long startTime = System.currentTimeMillis();
        String str = "";
        String g1StatusKey = expiredEntry.loader.getController() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredEntry.loader.getController().getStatusCode() : "";
        String g1LoadKey = expiredEntry.loader.getController() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredEntry.loader.getController().getLoadCountText() : "";
        if (expiredEntry.loader.getController() != null) {
            str = expiredEntry.loader.getController().getAdKey();
        }
        String g1AdKey = str;
        CachedAdLoader fallbackEntry = null;
        // first() throws NoSuchElementException if a set empties between the size check and the
        // call. The catch ends the search and keeps whatever was found so far.
        try {
            for (String key : this.loaderSets.keySet()) {
                if (key.equals(g1StatusKey) || key.equals(g1LoadKey) || key.equals(g1AdKey)) {
                    ConcurrentSkipListSet<CachedAdLoader> fallbackLists = this.loaderSets.get(key);
                    if (fallbackLists != null) {
                        if (fallbackLists.size() != 0) {
                            if (fallbackEntry == null) {
                                fallbackEntry = fallbackLists.first();
                            } else if (fallbackEntry.loader.getEcpm() < fallbackLists.first().loader.getEcpm()) {
                                // Only a strictly greater ecpm replaces the current pick, so on a
                                // tie the entry from the key met earlier in map iteration stays.
                                fallbackEntry = fallbackLists.first();
                            }
                        }
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackEntry;
    }

    /**
     * Returns the other argument when one is null; otherwise returns the one with the higher
     * getEcpm, favouring adLoader on a tie. Example: ecpm 3.0 and 3.0 returns adLoader, while 2.0
     * and 5.0 returns g1Loader.
     */
    private AdLoader higherScoreLoader(AdLoader adLoader, AdLoader g1Loader) {
        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return g1Loader;
        } else if (g1Loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            AdLoader result = adLoader.getEcpm() >= g1Loader.getEcpm() ? adLoader : g1Loader;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Type- and placement-aware counterpart of hasAnyLoader; the block switch sets all in the same
     * way.
     */
    public boolean hasMatchingAd(String keyName, String adType, String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasMatchingLoader = hasMatchingLoader(keyName, adType, placementId, !isBlockSwitchOn());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasMatchingLoader;
    }

    /**
     * Mode 1 wants loaders that are exclusive or reserved. Any other value wants loaders that are
     * neither, so the two modes split loaders into disjoint groups.
     */
    private boolean matchesReadyState(AdLoader adLoader, int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mode == 1) {
            boolean z = adLoader.isExclusive() || adLoader.isReserved();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        boolean z2 = !adLoader.isExclusive() && !adLoader.isReserved();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

    /**
     * Returns the first loader in set order that is not expired, not used, has getSourceType equal
     * to verifyResult and fits exclusivityMode according to matchesReadyState. Nothing is pruned,
     * removed or marked used, so repeated calls can return the same loader. A null verifyResult,
     * an unknown key or no match gives null.
     */
    public AdLoader findLoaderByType(String keyName, String verifyResult, int exclusivityMode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (verifyResult == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.loaderSets.containsKey(keyName)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(keyName);
            if (lists == null) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973104L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            for (CachedAdLoader entry : lists) {
                // Expired entries are passed over but left in the set for a later prune.
                if (!entry.checkExpired()) {
                    AdLoader adLoader = entry.loader;
                    if (adLoader != null && !adLoader.isUsed() && verifyResult.equals(adLoader.getSourceType())
                            && matchesReadyState(adLoader, exclusivityMode)) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973104L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return adLoader;
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Unlike the default* accessors, the three create* factories return a new object on every
     * call. createDc and createGc prefix className with a StringDecoder string; createFc passes it
     * unchanged together with true.
     */
    public static LoaderCache createFc(String className) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache adLoaderCache = new AdLoaderCache(className, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache;
    }

    public static AdLoaderRegistry createDc(String className) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache3 adLoaderCache3 = new AdLoaderCache3(StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderCache3;
    }

    public static AdLoaderPool createGc(String className) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderCache2 loaderCache2 = new LoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderCache2;
    }

    /**
     * Reports a removal for the loader. If the loader's controller has a non-empty ad key, the
     * strategy's channel is first set to describeKey's listing for that key. Then
     * EventReporter4.reportEvent receives the strategy, the key, eventType and the ad id. Callers
     * pass 1 for expired entries and 2 for used ones. A null loader reports nothing.
     */
    private void reportLoaderEvent(AdLoader adLoader, int eventType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionStrategy adPositionStrategy = adLoader.getPositionStrategy();
        String adChannel = null;
        if (adLoader.getController() != null) {
            adChannel = adLoader.getController().getAdKey();
        }
        if (!TextUtils.isEmpty(adChannel)) {
            // Callers report before they remove, so the listing still includes the entry being
            // reported.
            adPositionStrategy.setChannel(describeKey(adChannel));
        }
        EventReporter4.reportEvent(adPositionStrategy, adChannel, eventType, adLoader.getAdId());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With the block switch off, this only logs. With it on, a non-null loader whose getLoadState
     * is 0 goes to ExpiredAdHandler.onExpired with the fallback if it has a controller, or is
     * logged as a warning if it has none. A loader in any other state is only logged.
     */
    private void handleExpiredLoader(AdLoader adLoader, AdLoader fallbackLoader) {
        long startTime = System.currentTimeMillis();
        if (!ConfigManager2.getInstance().isBlockedBySwitch()) {
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getAdType() + " " + adLoader.getAdId() + " " + adLoader.getPriorityValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + " " + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adLoader != null && adLoader.getLoadState() == 0) {
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + " "
                    + adLoader.getAdId() + " " + adLoader.getPriorityValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader.getController() != null) {
                ExpiredAdHandler.onExpired(adLoader, fallbackLoader);
            } else {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + " "
                    + adLoader.getAdId() + " " + adLoader.getPriorityValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceInfo().getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + " " + adLoader.getAdId() + " "
                + adLoader.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns currentEntry unchanged unless adType or placementId is non-empty. Otherwise it
     * collects usable entries with the same priority value as currentEntry, puts currentEntry at
     * the head of that list, and sorts it. Platform matches come first, then placement matches,
     * and within each tier the earlier load time wins. The first entry after sorting is returned.
     */
    private CachedAdLoader chooseBestLoader(AdConfigHolder config, CachedAdLoader currentEntry, ConcurrentSkipListSet<CachedAdLoader> lists) {
        CachedAdLoader bestEntry = currentEntry;
        long startTime = System.currentTimeMillis();
        String keyName = config.getSourceId();
        String adType = config.getAdType();
        String placementId = config.getPlacementId();
        boolean isExpose = config.isAutoShow();
        boolean fullScreen = config.isFullScreen();
        if (!TextUtils.isEmpty(adType) || !TextUtils.isEmpty(placementId)) {
            List<CachedAdLoader> sameLevelList = new ArrayList<>();
            double currentPriority = currentEntry.loader.getPriorityValue();
            // The scan starts at the head of the set, not at currentEntry, so entries placed
            // before it also compete. Usable means a non-null loader that is not expired, not used
            // and not currentEntry itself.
            Iterator<CachedAdLoader> it2 = lists.iterator();
            while (it2.hasNext()) {
                CachedAdLoader candidate = it2.next();
                AdLoader candidateAdLoader = candidate.loader;
                if (candidateAdLoader == null || candidate.checkExpired() || candidateAdLoader.isUsed() || candidate == currentEntry) {
                    continue;
                }
                // Same blocking rule as acquireLoader: it applies only when the request is not
                // auto-show and the block switch is on.
                if (!isExpose && isBlockSwitchOn() && isBlockedLoader(candidateAdLoader)) {
                    DebugLog.info(this.logTag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyName)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(candidateAdLoader.getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(candidateAdLoader.getController() == null ? "" : candidateAdLoader.getController().getAdKey())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    continue;
                }
                // Full-screen requests skip loaders that AdLoadCache reports as recently loaded.
                if (fullScreen && AdLoadCache.isRecentlyLoaded(candidateAdLoader)) {
                    continue;
                }
                // the first usable candidate of another priority ends the search
                if (currentPriority != candidateAdLoader.getPriorityValue()) {
                    break;
                }
                // currentEntry joins the list only once a peer is found. An empty list therefore
                // means there is no same-priority alternative, and currentEntry is returned.
                if (sameLevelList.size() == 0) {
                    sameLevelList.add(currentEntry);
                }
                sameLevelList.add(candidate);
            }
            if (sameLevelList.size() > 0) {
                // Example: adType A, a current entry with platform B loaded at 200, and a peer
                // with platform A loaded at 500. The peer sorts first because a platform match
                // outranks load time. If both had platform A, the one loaded at 200 would come
                // first.
                Collections.sort(sameLevelList, (o1, o2) -> {
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean o1equal = TextUtils.equals(o1.loader.getAdPlatform(), adType);
                    boolean o2equal = TextUtils.equals(o2.loader.getAdPlatform(), adType);
                    boolean o1PlacEquals = o1.loader.getPlacementId() != null && o1.loader.getPlacementId().equals(placementId);
                    boolean o2PlacEquals = o2.loader.getPlacementId() != null && o2.loader.getPlacementId().equals(placementId);
                    int currentResult = 1;
                    if (o1equal && o2equal) {
                        if (o1.getLoadTime() < o2.getLoadTime()) {
                            currentResult = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return currentResult;
                    } else if (o1equal) {
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (o2equal) {
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else if (o1PlacEquals && o2PlacEquals) {
                        if (o1.getLoadTime() < o2.getLoadTime()) {
                            currentResult = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return currentResult;
                    } else if (o1PlacEquals) {
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (o2PlacEquals) {
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        if (o1.getLoadTime() < o2.getLoadTime()) {
                            currentResult = -1;
                        }
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return currentResult;
                    }
                });
                logCandidates(sameLevelList, keyName, adType, placementId);
                bestEntry = sameLevelList.get(0);
                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEntry.loader.getAdId());
            } else {
                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.loader.getAdId());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestEntry;
    }

    /**
     * Writes one info line with the key, adType and placementId, then each candidate in sorted
     * order with its ad type, placement, ad id, source name, ecpm and load time.
     */
    private void logCandidates(List<CachedAdLoader> candidates, String keyName, String adType, String placementId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(keyName);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adType);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(placementId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (CachedAdLoader entry : candidates) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getAdType());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getPlacementId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getAdId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getSourceInfo().getSourceName());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getEcpm());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getLoadTime());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StringBuilder finished = builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.info(this.logTag, finished.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Caps the idle, trimmable entries of a group at ConfigManager2's retry count once the whole
     * group exceeds that count. Non-trimmable entries are kept, as are trimmable entries whose
     * state is not 0 or whose loader is used. Expired trimmable entries are removed and passed to
     * handleExpiredLoader. Idle entries (state 0, not used) are ranked by ecpm, and those beyond
     * the count stay only when a controller accepts them or getKeepCount is positive. Does nothing
     * when stopped is set or the set is null or empty.
     */
    private void trimToLimit(ConcurrentSkipListSet<CachedAdLoader> cachedAdLoaders, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (this.stopped) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (cachedAdLoaders == null || cachedAdLoaders.size() < 1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Supplies the controller for the keep check below: the passed loader, or the loader
            // of the set's first entry when none is given.
            AdLoader firstAdLoader = adLoader == null ? cachedAdLoaders.first().loader : adLoader;
            int retryCount = ConfigManager2.getInstance().getRetryCount();
            // Trimming starts only when the total size exceeds the count, but the count then
            // applies to the idle group alone, so the result can stay above it. Example: count 2,
            // with one non-trimmable entry and four idle entries of ecpm 9, 7, 5 and 3. The 9 and
            // 7 entries are kept; 5 and 3 go unless accepted or kept, leaving three entries.
            if (cachedAdLoaders.size() > retryCount) {
                ConcurrentSkipListSet<CachedAdLoader> newList = new ConcurrentSkipListSet<>();
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedAdLoaders.size());
                // Captured before any removal. Its loader is the fallback given to
                // handleExpiredLoader for every entry dropped here.
                CachedAdLoader firstCachedAdLoader = cachedAdLoaders.first();
                ArrayList<CachedAdLoader> filterDebugLoaders = new ArrayList<>();
                Iterator<CachedAdLoader> it2 = cachedAdLoaders.iterator();
                while (it2.hasNext()) {
                    CachedAdLoader entry = it2.next();
                    AdLoader n1Loader = entry.loader;
                    // Removals go straight to the live set while newList collects the survivors.
                    if (!n1Loader.isTrimmable()) {
                        newList.add(entry);
                    } else if (entry.checkExpired()) {
                        boolean removed = cachedAdLoaders.remove(entry);
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader.getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader.getPriorityValue()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry.hashCode()));
                        handleExpiredLoader(n1Loader, firstCachedAdLoader.loader);
                    } else if (n1Loader.getLoadState() == 0 && !n1Loader.isUsed()) {
                        filterDebugLoaders.add(entry);
                    } else {
                        newList.add(entry);
                    }
                }
                // Orders idle entries by ecpm, highest first. On equal ecpm the comparator returns
                // 1 when o1 loaded no later than o2, which puts the later-loaded entry ahead.
                Collections.sort(filterDebugLoaders, (o1, o2) -> {
                    long currentTimeMillis = System.currentTimeMillis();
                    double o1Ecpm = o1.loader.getEcpm();
                    double o2Ecpm = o2.loader.getEcpm();
                    int currentResult = -1;
                    if (o1Ecpm > o2Ecpm) {
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (o1.loader.getEcpm() < o2.loader.getEcpm()) {
                        long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (sortElapsed > 1714356973105L) {
                            System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    if (o1.getLoadTime() <= o2.getLoadTime()) {
                        currentResult = 1;
                    }
                    long sortElapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (sortElapsed > 1714356973105L) {
                        System.out.println(sortElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return currentResult;
                });
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + filterDebugLoaders.size());
                // If the idle group fits within the count it is kept whole. Otherwise the first
                // count entries by rank are kept and each further entry is checked.
                if (filterDebugLoaders.size() > retryCount) {
                    int i = 0;
                    Iterator<CachedAdLoader> it3 = filterDebugLoaders.iterator();
                    while (it3.hasNext()) {
                        CachedAdLoader entry2 = it3.next();
                        i++;
                        if (i <= retryCount) {
                            newList.add(entry2);
                        } else {
                            AdLoader n1Loader2 = entry2.loader;
                            boolean requireIsPreBid = false;
                            boolean requierreqIsPreBid = firstAdLoader.getController() != null
                                    && firstAdLoader.getController().canAcceptLoader(n1Loader2);
                            if (n1Loader2.getParentController() != null && n1Loader2.getParentController().canAcceptLoader(n1Loader2)) {
                                requireIsPreBid = true;
                            }
                            // A surplus loader survives if the reference loader's controller or
                            // the loader's own parent controller accepts it through
                            // canAcceptLoader, or if its getKeepCount is positive. Otherwise it is
                            // removed and handled like an expired loader.
                            if (requierreqIsPreBid || requireIsPreBid || n1Loader2.getKeepCount() > 0) {
                                newList.add(entry2);
                                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader2.getAdType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader2.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader2.getPriorityValue()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry2.hashCode()));
                            } else {
                                boolean removed2 = cachedAdLoaders.remove(entry2);
                                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader2.getAdType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader2.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + n1Loader2.getPriorityValue()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed2
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(entry2.hashCode()));
                                handleExpiredLoader(n1Loader2, firstCachedAdLoader.loader);
                            }
                        }
                    }
                } else {
                    newList.addAll(filterDebugLoaders);
                }
                // The set is rebuilt from newList only when newList is non-empty and its size
                // differs from the set's size after the direct removals. An empty newList leaves
                // the set as it is.
                if (newList.size() > 0 && newList.size() != cachedAdLoaders.size()) {
                    cachedAdLoaders.clear();
                    cachedAdLoaders.addAll(newList);
                }
                // Debug-only dump of the result. The age column is elapsedRealtime minus
                // getLoadTime divided by 1000, so load time is read as milliseconds on that clock
                // and printed as whole seconds.
                if (AppBootstrap2.isDebug()) {
                    Iterator<CachedAdLoader> it4 = cachedAdLoaders.iterator();
                    while (it4.hasNext()) {
                        CachedAdLoader entry3 = it4.next();
                        AdLoader n1Loader3 = entry3.loader;
                        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(n1Loader3.getAdType())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(n1Loader3.getAdId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(Integer.toHexString(entry3.hashCode()))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(n1Loader3.getLoadState() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry3.getLoadTime()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(n1Loader3.getEcpm()).toString());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Numbers loaders in set order with setPriority, starting from startPosition. Example: start 1
     * with three entries gives 1, 2, 3. A null set is ignored.
     */
    private void assignPositions(ConcurrentSkipListSet<CachedAdLoader> set, int startPosition) {
        long startTime = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (CachedAdLoader entry : set) {
            entry.loader.setPriority(startPosition);
            startPosition++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends a separator and the suffix to the base tag, so this manager's log lines carry its
     * own tag.
     */
    public AdCacheManager(String tagSuffix) {
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix;
    }

    /**
     * Hands out one loader for config's source key, or null. After pruning, it walks the group in
     * order: it skips entries that fail the type-or-placement check, removes entries that expired
     * or were used since the prune, and skips blocked ones. For the first usable entry it asks
     * chooseBestLoader for the best same-priority peer. If that loader was recently loaded and the
     * request is full-screen, it moves on; otherwise it returns that loader. The chosen entry
     * stays in the set, and unless config.isLoaded() is true it is marked used, so a later prune
     * removes it.
     */
    public AdLoader acquireLoader(AdConfigHolder config) {
        long startTime = System.currentTimeMillis();
        String sourceKey = config.getSourceId();
        boolean isPreload = config.isLoaded();
        String adType = config.getAdType();
        String placementId = config.getPlacementId();
        AdLoader adLoader = config.getLoader();
        boolean fullScreen = config.isFullScreen();
        boolean isExpose = config.isAutoShow();
        if (!this.loaderSets.containsKey(sourceKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(sourceKey);
        // Because pruning runs first, the removal branches in the loop below only catch entries
        // that expired or were used after the prune.
        if (lists != null && !lists.isEmpty()) {
            pruneInactive(lists);
            if (lists.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973104L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // When the key has the StringDecoder prefix and adType is whitelisted, only loaders
            // whose platform equals adType or whose placement equals placementId take part; the
            // others are left untouched.
            boolean isCheckTypeSource = sourceKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && ConfigManager2.getInstance().isInWhitelist(adType);
            Iterator<CachedAdLoader> it2 = lists.iterator();
            int priority = -1;
            boolean changed = false;
            boolean requestedLoaderSkipped = false;
            while (it2.hasNext()) {
                CachedAdLoader entry = it2.next();
                AdLoader adLoader2 = entry.loader;
                priority = adLoader2.getLoaderType();
                if (!isCheckTypeSource || (!TextUtils.isEmpty(adLoader2.getAdPlatform()) && adLoader2.getAdPlatform().equals(adType)
                        || !TextUtils.isEmpty(adLoader2.getPlacementId()) && adLoader2.getPlacementId().equals(placementId))) {
                    boolean expired = entry.checkExpired();
                    String adLoaderKey = "";
                    if (expired) {
                        if (AppBootstrap2.isDebug()) {
                            if (isPreload) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getController() != null) {
                                    adLoaderKey = adLoader2.getController().getAdKey();
                                }
                                DebugLog.info(this.logTag, builder.append(adLoaderKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getController() != null) {
                                    adLoaderKey = adLoader2.getController().getAdKey();
                                }
                                DebugLog.info(this.logTag, builder.append(adLoaderKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        reportLoaderEvent(adLoader2, 1);
                        it2.remove();
                        handleExpiredLoader(adLoader2, null);
                    } else {
                        if (!adLoader2.isUsed()) {
                            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                            // Blocked loaders are passed over, without being removed or counted as
                            // a change. This happens only when the request is not auto-show and
                            // the block switch is on.
                            if (!isExpose && isBlockSwitchOn() && isBlockedLoader(adLoader2)) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getPriorityValue())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getController() != null) {
                                    adLoaderKey = adLoader2.getController().getAdKey();
                                }
                                DebugLog.info(this.logTag, builder.append(adLoaderKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                continue;
                            }
                            // The returned loader may be a peer rather than adLoader2, so the
                            // full-screen check and the marking apply to nLoader.
                            AdLoader nLoader = chooseBestLoader(config, entry, lists).loader;
                            if (fullScreen && AdLoadCache.isRecentlyLoaded(nLoader)) {
                                DebugLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nLoader.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nLoader.getLoaderType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nLoader.getSourceType()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // If the skipped loader is the one config asked for, only a flag
                                // is set. Any other skipped loader gets a page event with code 1
                                // right away.
                                if (adLoader != null && nLoader == adLoader) {
                                    requestedLoaderSkipped = true;
                                    continue;
                                }
                                EventReporter4.reportPageEvent(nLoader.getPositionStrategy(), 1);
                                continue;
                            }
                            // Reports the requested loader once a different loader is chosen.
                            // Example: a request for L, where L was recently loaded and skipped
                            // and M is then chosen, sends page event 1 to L's strategy.
                            if (requestedLoaderSkipped && nLoader != adLoader) {
                                EventReporter4.reportPageEvent(adLoader.getPositionStrategy(), 1);
                            }
                            if (AppBootstrap2.isDebug()) {
                                if (isPreload) {
                                    DebugLog.info(this.logTag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(nLoader.getAdId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(nLoader.getController() != null ? nLoader.getController().getAdKey() : adLoaderKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    DebugLog.info(this.logTag, new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(nLoader.getAdId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(nLoader.getController() != null ? nLoader.getController().getAdKey() : adLoaderKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }
                            if (AppBootstrap2.isDebug()) {
                                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
                            }
                            // When config.isLoaded() is true the loader stays unused and cached;
                            // otherwise markUsed lets the next prune remove it.
                            if (!isPreload) {
                                nLoader.markUsed();
                            }
                            // The chosen loader's strategy weight is set to -1.0 whether or not
                            // the loader was marked used.
                            nLoader.getPositionStrategy().setWeight(-1.0);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1714356973104L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return nLoader;
                        }
                        if (AppBootstrap2.isDebug()) {
                            if (isPreload) {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getController() != null) {
                                    adLoaderKey = adLoader2.getController().getAdKey();
                                }
                                DebugLog.info(this.logTag, builder.append(adLoaderKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder builder = new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader2.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adLoader2.getController() != null) {
                                    adLoaderKey = adLoader2.getController().getAdKey();
                                }
                                DebugLog.info(this.logTag, builder.append(adLoaderKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // Reached for a matching entry whose loader is already used. It is
                        // reported with type 2 and removed through the iterator.
                        reportLoaderEvent(adLoader2, 2);
                        it2.remove();
                    }
                    changed = true;
                }
            }
            // As in pruneInactive, the hook fires only when this loop removed entries and the
            // group ended up empty.
            if (changed && lists.size() == 0) {
                onKeyEmpty(priority);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Asks ConfigManager2 on each call. chooseBestLoader, acquireLoader, hasAnyLoader and
     * hasMatchingAd use the answer for their blocking decisions.
     */
    public boolean isBlockSwitchOn() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBlock = ConfigManager2.getInstance().isBlockedBySwitch();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBlock;
    }

    /**
     * Adds one loader under keyName. Null, invalid or already used loaders are ignored, with a
     * debug log for the last two. The controller's state picks a state to apply and decides
     * whether to trim afterwards. Then getCacheCopy's result, not the loader itself, is wrapped by
     * CachedAdLoader.createNow and added; the group is trimmed if required, and positions are
     * renumbered from 0 or 1.
     */
    public void addLoader3(String keyName, AdLoader adLoader3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader3 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String emptyKey = "";
        if (!adLoader3.isValid()) {
            if (AppBootstrap2.isDebug()) {
                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader3.getController() != null ? adLoader3.getController().getAdKey() : emptyKey)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader3.isUsed()) {
            if (AppBootstrap2.isDebug()) {
                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adLoader3.getController() != null ? adLoader3.getController().getAdKey() : emptyKey)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973105L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadController2 controller = adLoader3.getController();
        boolean addBlackList = true;
        // Tested in this order, so the first true flag wins. Closed or flag 16 applies the closed
        // state and leaves trimming on. Cached applies the cached state and flag 1024 applies its
        // own state, and both of these turn trimming off. With no controller or no flag set,
        // trimming stays on.
        if (controller != null) {
            if (controller.isClosed()) {
                adLoader3.applyClosedState();
            } else if (controller.isFlag16Set()) {
                adLoader3.applyClosedState();
            } else if (controller.isCached()) {
                adLoader3.applyCachedState();
                addBlackList = false;
            } else if (controller.isFlag1024Set()) {
                adLoader3.applyFlag1024State();
                addBlackList = false;
            }
        }
        // The cache holds this copy, while trimToLimit still receives the original adLoader3 for
        // its controller check.
        AdLoader cachedCopy = adLoader3.getCacheCopy();
        ConcurrentSkipListSet<CachedAdLoader> lists;
        // A new key gets a fresh set that is registered at once, so other readers of the map can
        // find it.
        if (this.loaderSets.containsKey(keyName)) {
            lists = this.loaderSets.get(keyName);
            if (lists == null) {
                lists = new ConcurrentSkipListSet<>();
            }
        } else {
            lists = new ConcurrentSkipListSet<>();
            this.loaderSets.put(keyName, lists);
        }
        lists.add(CachedAdLoader.createNow(cachedCopy));
        if (AppBootstrap2.isDebug()) {
            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCopy.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedCopy.getPriorityValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (cachedCopy.getController() != null ? cachedCopy.getController().getAdKey() : emptyKey)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (addBlackList) {
            trimToLimit(lists, adLoader3);
        }
        // Numbering starts at 1 when the controller reports a repeat load and the loader has a
        // linked loader, otherwise at 0. Example: three entries, a repeat load with a link, gives
        // 1, 2, 3.
        assignPositions(lists, (controller != null && controller.isRepeatLoad() && adLoader3.getLinkedLoader() != null) ? 1 : 0);
        this.loaderSets.put(keyName, lists);
        if (AppBootstrap2.isDebug()) {
            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, so sets added or removed later show up in it, and
     * changes to the sets affect the cache.
     */
    public Collection<? extends SortedSet<CachedAdLoader>> getAllSets2() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedAdLoader>> values = this.loaderSets.values();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973105L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * Works like acquireLoader but collects up to two loaders in a two-slot array, with null in
     * any unused slot. Expired and used entries are removed without event reports, recently loaded
     * ones are skipped on full-screen requests, and blocked loaders are not filtered out. When
     * adType or placementId is set, chooseBestLoader may then replace or reorder the picks. Unless
     * config.isLoaded() is true, each returned loader is marked used.
     */
    public AdLoader[] acquireLoaders(AdConfigHolder config) {
        long startTime = System.currentTimeMillis();
        String keyName = config.getSourceId();
        boolean isPreload = config.isLoaded();
        String adType = config.getAdType();
        String placementId = config.getPlacementId();
        AdLoader adLoader = config.getLoader();
        boolean isFullScreen = config.isFullScreen();
        AdLoader[] loaders = new AdLoader[2];
        if (!this.loaderSets.containsKey(keyName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973104L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        ConcurrentSkipListSet<CachedAdLoader> lists = this.loaderSets.get(keyName);
        CachedAdLoader firstAdEntry;
        int acceptedCount;
        if (lists != null && !lists.isEmpty()) {
            pruneInactive(lists);
            if (lists.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973104L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
            Iterator<CachedAdLoader> it3 = lists.iterator();
            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isCheckTypeSource = keyName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && ConfigManager2.getInstance().isInWhitelist(adType);
            int acceptLevel = 0;
            acceptedCount = 0;
            firstAdEntry = null;
            // The loop stops once two loaders are accepted, so later entries are neither examined
            // nor removed.
            while (it3.hasNext() && acceptLevel < 2) {
                DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + acceptLevel);
                CachedAdLoader entry2 = it3.next();
                AdLoader adLoader3 = entry2.loader;
                if (!isCheckTypeSource || (!TextUtils.isEmpty(adLoader3.getAdPlatform()) && adLoader3.getAdPlatform().equals(adType)
                        || !TextUtils.isEmpty(adLoader3.getPlacementId()) && adLoader3.getPlacementId().equals(placementId))) {
                    if (entry2.checkExpired()) {
                        if (AppBootstrap2.isDebug()) {
                            if (isPreload) {
                                DebugLog.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyName)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader3.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader3.getController() == null ? "" : adLoader3.getController().getAdKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                DebugLog.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyName)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader3.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader3.getController() == null ? "" : adLoader3.getController().getAdKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        it3.remove();
                        handleExpiredLoader(adLoader3, null);
                    } else if (adLoader3.isUsed()) {
                        if (AppBootstrap2.isDebug()) {
                            if (isPreload) {
                                DebugLog.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyName)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader3.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader3.getController() == null ? "" : adLoader3.getController().getAdKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                DebugLog.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyName)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader3.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader3.getController() == null ? "" : adLoader3.getController().getAdKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        it3.remove();
                    } else if (isFullScreen && AdLoadCache.isRecentlyLoaded(adLoader3)) {
                        DebugLog.debugSplit(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getLoaderType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getSourceType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The skipped entry stays in the set. A page event with code 1 is
                        // reported, unless it is the loader config asked for, which is only
                        // logged.
                        if (adLoader != null && adLoader3 == adLoader) {
                            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter4.reportPageEvent(adLoader3.getPositionStrategy(), 1);
                        }
                    } else {
                        if (AppBootstrap2.isDebug()) {
                            if (isPreload) {
                                DebugLog.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyName)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader3.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader3.getController() == null ? "" : adLoader3.getController().getAdKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                DebugLog.info(this.logTag, new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(keyName)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader3.getAdId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader3.getController() == null ? "" : adLoader3.getController().getAdKey())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (AppBootstrap2.isDebug()) {
                            DebugLog.info(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + keyName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lists.toString());
                        }
                        // Accepted loaders stay in the set. acceptLevel doubles as the next free
                        // slot index, and acceptedCount ends equal to it.
                        adLoader3.getPositionStrategy().setWeight(-1.0);
                        acceptedCount = acceptLevel + 1;
                        loaders[acceptLevel] = adLoader3;
                        acceptLevel = acceptedCount;
                        // Overwritten on each acceptance, so after two picks it holds the second
                        // entry, which chooseBestLoader then uses as its reference.
                        firstAdEntry = entry2;
                    }
                }
            }
        } else {
            acceptedCount = 0;
            firstAdEntry = null;
        }
        // Reordering happens only with at least one pick and a non-empty adType or placementId.
        // With one pick, slot 0 is simply replaced by the best loader.
        if (acceptedCount > 0 && (!TextUtils.isEmpty(adType) || !TextUtils.isEmpty(placementId))) {
            AdLoader bestLoader = chooseBestLoader(config, firstAdEntry, lists).loader;
            if (acceptedCount == 2) {
                AdLoader adLoader1 = loaders[0];
                AdLoader adLoader2 = loaders[1];
                // With two picks: if the best loader is neither pick, equal priorities give best
                // then first pick, and different priorities give first pick then best. If the best
                // is the second pick and the priorities are equal, the two swap. Example: picks L1
                // and L2, both priority 2, with best L3, give L3, L1.
                if (bestLoader != adLoader1 && bestLoader != adLoader2) {
                    if (adLoader1.getPriorityValue() == adLoader2.getPriorityValue()) {
                        loaders[0] = bestLoader;
                        loaders[1] = adLoader1;
                    } else {
                        loaders[1] = bestLoader;
                    }
                } else if (adLoader1.getPriorityValue() == adLoader2.getPriorityValue() && adLoader2 == bestLoader) {
                    AdLoader tmpAdLoader = loaders[0];
                    loaders[0] = loaders[1];
                    loaders[1] = tmpAdLoader;
                }
            } else {
                loaders[0] = bestLoader;
            }
        }
        // Both slots are marked in the same pass, including a loader substituted by
        // chooseBestLoader.
        if (!isPreload) {
            for (int i = 0; i < 2; i++) {
                AdLoader current = loaders[i];
                if (current != null) {
                    current.markUsed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Holder for the four shared default objects. They are built when this nested class is first
     * initialised, which happens on the first call to one of its getters, and each getter then
     * returns the same object every time.
     */
    public static class DefaultInstances {
        private static final AdLoaderStore ccInstance = new AdLoaderCache2();
        private static final AdLoaderRegistry dcInstance = new AdLoaderCache3();
        private static final LoaderCache fcInstance = new AdLoaderCache();
        private static final AdLoaderPool gcInstance = new LoaderCache2();

        private DefaultInstances() {
        }

        public static AdLoaderPool getGcInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderPool adLoaderPool = gcInstance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderPool;
        }

        public static AdLoaderRegistry getDcInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderRegistry adLoaderRegistry = dcInstance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderRegistry;
        }

        public static AdLoaderStore getCcInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderStore adLoaderStore = ccInstance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderStore;
        }

        public static LoaderCache getFcInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            LoaderCache loaderCache = fcInstance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356973103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderCache;
        }
    }
}
