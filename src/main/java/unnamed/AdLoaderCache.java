/*
 * Puts the inherited loader store of AdLoaderManager behind the LoaderCache interface. Most public
 * methods make one delegated call, time it, and print the elapsed milliseconds when it exceeds a
 * fixed constant. copyTo has the real logic: it reads the loaders a CounterStore holds for one ad
 * type, filters them against a configured price floor when the ad switch is on, and passes the
 * kept and removed sets to putLoaders. The lookup methods build an AdConfigHolder and map their
 * boolean parameters onto its flags before calling acquireLoader or acquireLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存类
 */
public final class AdLoaderCache extends AdLoaderManager implements LoaderCache {
    /**
     * 构造函数
     */
    public AdLoaderCache() {
        logTag += StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Passes the suffix to the AdLoaderManager constructor; unlike the no-argument constructor, it
     * leaves logTag unchanged.
     */
    public AdLoaderCache(String suffix) {
        super(suffix);
    }

    /**
     * Works like the suffix constructor, then stores the flag in the inherited stopped field, so
     * that state is set before any other method runs.
     */
    public AdLoaderCache(String suffix, boolean isNotRecordTime) {
        super(suffix);
        this.stopped = isNotRecordTime;
    }

    /**
     * 取出 loaderCache 中该类型的广告，按底价筛选后交给 putLoaders
     */
    @Override
    public void copyTo(String adType, CounterStore loaderCache) {
        // The timing covers both the empty branch and the filtering branch, so the cost check
        // below runs for every call.
        long start = System.currentTimeMillis();
        Set<CachedAdLoader> itemsFiltered = loaderCache.getItems(adType);
        // A null or empty set is only logged, and putLoaders is not called at all for this ad
        // type.
        if (itemsFiltered == null || itemsFiltered.isEmpty()) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adType + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            // 收集要从 itemsFiltered 中移除的广告
            Set<CachedAdLoader> filteredLoaders = new HashSet<>();
            // Filtering happens only when the switch is on and a floor exists. Otherwise
            // filteredLoaders stays empty and putLoaders gets the set unchanged.
            boolean isAdSwitchOn = ConfigManager2.isAdSwitchOn();
            if (isAdSwitchOn) {
                Double priceFloor = ConfigManager2.getPriceFloor();
                if (priceFloor != null) {
                    // Unboxing is done only after the null check, so a missing floor cannot throw
                    // here.
                    double effectivePrice = priceFloor;
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[0], new byte[0]) + effectivePrice);
                    for (CachedAdLoader loaderEntry : itemsFiltered) {
                        AdLoader value = loaderEntry.loader;
                        // Invalid loaders are marked for removal before the price check, so they
                        // never reach the default cache even if their price is high.
                        if (value.isInvalid()) {
                            filteredLoaders.add(loaderEntry);
                            continue;
                        }
                        String key = value.getCacheKey();
                        // Example with a floor of 1.5: a loader priced 2.0 is recorded and
                        // removed, one priced 1.0 stays in the set, and one with no price is only
                        // logged and also stays.
                        if (value.hasPrice() && value.getPrice() >= effectivePrice) {
                            DebugLog.debugSplit(logTag, value.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + value.getPrice() + StringDecoder.decode(new byte[0], new byte[0]) + effectivePrice);
                            // String.valueOf turns a null cache key into the text "null" instead
                            // of throwing, so recordLoader always gets a non-null key.
                            AdLoaderManager.defaultCc().recordLoader(String.valueOf(key), loaderEntry.loader);
                            filteredLoaders.add(loaderEntry);
                        } else if (!value.hasPrice()) {
                            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[0], new byte[0]) + value.getSourceName() + StringDecoder.decode(new byte[0], new byte[0]) + value.getPositionId() + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                    if (!filteredLoaders.isEmpty()) {
                        // removeAll returns false only when the set did not change; in that case
                        // each marked entry is then removed one at a time with remove.
                        boolean removeAll = itemsFiltered.removeAll(filteredLoaders);
                        if (!removeAll) {
                            for (CachedAdLoader adLoader : filteredLoaders) {
                                itemsFiltered.remove(adLoader);
                            }
                        }
                    }
                    // Logs how many loaders are left after the priced and invalid entries were
                    // taken out.
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[0], new byte[0]) + itemsFiltered.size() + StringDecoder.decode(new byte[0],new byte[0]));
                } else {
                    // 获取不到有效的底价数据
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[0], new byte[0]));
                }
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[0], new byte[0]));
            }
            // itemsFiltered is the object returned by loaderCache.getItems, so the removals above
            // were made on that set itself. filteredLoaders tells putLoaders which entries left
            // it.
            putLoaders(adType, itemsFiltered, filteredLoaders);
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        // The message is printed only when the elapsed milliseconds exceed this constant. Every
        // timed method below uses the same check.
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 移除
     *
     * @param environmentId 环境Id
     */
    @Override
    public void removeKey(String environmentId) {
        long start = System.currentTimeMillis();
        // All work is delegated to the inherited clearKey; this method only adds timing.
        clearKey(environmentId);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 缓存中是否有该环境所使用的广告
     *
     * @param environmentId 环境Id
     */
    @Override
    public boolean containsKey(String environmentId) {
        long start = System.currentTimeMillis();
        // The result of hasAnyLoader is kept in a local, so the timing check can run before it is
        // returned.
        boolean has = hasAnyLoader(environmentId);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return has;
    }

    /**
     * 获取指定环境Id的所有广告
     *
     * @param environmentId 环境Id
     */
    @Override
    public String getNameFor(String environmentId) {
        // Starts with the id, then appends a space and each loader's describe() text. For id "env"
        // with loaders described as "a" and "b", the result is "env a b". If no set exists, the
        // result is just "env".
        StringBuilder builder = new StringBuilder(environmentId);
        Set<CachedAdLoader> loaderSet = getLoaderSet(environmentId);
        if (loaderSet != null) {
            for (CachedAdLoader loaderWrapper : loaderSet) {
                builder.append(' ').append(loaderWrapper.loader.describe());
            }
        }
        return builder.toString();
    }

    @Override
    public Set<CachedAdLoader> getItems(String environmentId) {
        long start = System.currentTimeMillis();
        // Returns whatever getLoaderSet gives, including null when no set exists for the id.
        Set<CachedAdLoader> result = getLoaderSet(environmentId);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void putLoader(String environmentId, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(environmentId, loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllSets() {
        long start = System.currentTimeMillis();
        // Passes through the collection from getAllSets2 as returned; this method does not copy
        // it.
        Collection<? extends SortedSet<CachedAdLoader>> result = getAllSets2();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public Set<CachedAdLoader> getItemsFiltered(String environmentId, boolean useHighest) {
        long start = System.currentTimeMillis();
        // Calls the inherited two-argument getLoaders, not the three-argument method of the same
        // name defined below.
        Set<CachedAdLoader> result = getLoaders(environmentId, useHighest);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String adt, boolean isUpdate) {
        long start = System.currentTimeMillis();
        // The holder is for a loaded ad with no preset loader and fullScreen off; isUpdate becomes
        // the autoShow flag.
        AdConfigHolder configHolder = AdConfigHolder.Builder.create(adt)
                .setLoaded(true)
                .setLoader(null)
                .setFullScreen(false)
                .setAutoShow(isUpdate)
                .build();
        AdLoader result = acquireLoader(configHolder);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public void pruneInactive(ConcurrentSkipListSet<CachedAdLoader> itemsFiltered) {
        long start = System.currentTimeMillis();
        // The override adds timing around the superclass pruning and must call super to keep its
        // behaviour.
        super.pruneInactive(itemsFiltered);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 记录给定的 AdLoader 对象
     */
    @Override
    public void recordLoader(String logTag, AdLoader best) {
        long start = System.currentTimeMillis();
        // The parameter named logTag hides the field of the same name here and is passed as the
        // environment id. Because addLoader is timed too, this call is measured at two levels.
        addLoader(logTag, best);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdLoader findLoader(String environmentId, String baseLogTag, int index) {
        long start = System.currentTimeMillis();
        // The id, base tag and index are passed to findLoaderByType unchanged.
        AdLoader result = findLoaderByType(environmentId, baseLogTag, index);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return result;
    }

    @Override
    public AdLoader[] getLoaders(String adt, @Nullable
                                         AdLoader router,
                                 boolean useHighest) {
        long start = System.currentTimeMillis();
        // router becomes the holder's loader and useHighest its fullScreen flag. autoShow is
        // always true, and adType and placementId are explicitly set to null.
        AdConfigHolder configHolder = AdConfigHolder.Builder.create(adt)
                .setLoaded(true)
                .setAdType(null)
                .setPlacementId(null)
                .setLoader(router)
                .setFullScreen(useHighest)
                .setAutoShow(true)
                .build();
        // acquireLoaders returns an array, whereas the single-loader lookups use acquireLoader
        // with the same kind of holder.
        AdLoader[] result = acquireLoaders(configHolder);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    /**
     * 添加指定环境Id的广告到缓存中
     *
     * @param environmentId 环境Id
     * @param loader        广告
     */
    @Override
    public void addLoader(String environmentId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // Delegates to addLoader3; recordLoader reaches that same path through this method.
        addLoader3(environmentId, loader);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * 从缓存中获取指定环境Id的广告
     *
     * @param environmentId 环境Id
     */
    @Override
    public AdLoader getFirstLoader(String environmentId) {
        long start = System.currentTimeMillis();
        // Calls getOrFallback with no loader and both flags false, so the same lookup is timed
        // twice, once here and once inside.
        AdLoader result = getOrFallback(environmentId, null, false, false);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }

    @Override
    public AdLoader getOrFallback(String placementId, @Nullable
                                          AdLoader autoLoader, boolean enableFallback, boolean couldShowAd) {
        long start = System.currentTimeMillis();
        // enableFallback maps to fullScreen and couldShowAd to autoShow; a null autoLoader leaves
        // the holder without a preset loader.
        AdConfigHolder configHolder = AdConfigHolder.Builder.create(placementId)
                .setLoaded(true)
                .setLoader(autoLoader)
                .setFullScreen(enableFallback)
                .setAutoShow(couldShowAd)
                .build();
        AdLoader result = acquireLoader(configHolder);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1714356973102L) {
            System.out.println(cost + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return result;
    }
}
