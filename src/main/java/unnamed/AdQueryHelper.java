/*
 * Chooses which already-loaded ad loader an ad position should show. It queries up to four caches
 * (position, preload, pool and shared), each only when its own switch or the position config
 * allows it. selectLoader folds the single picks into one winner by ecpm, while selectLoaders
 * merges the picked arrays into an ordered set to get both a winner and a backup. Both then judge
 * the winner against the loader currently shown, compareTarget: a lower ecpm, or an equal ecpm
 * without a strictly better rankLoader score, keeps the current one. collectCandidates instead
 * lists every cached loader of the enabled caches as sorted AdSourceSettings.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds no state: every method is static and works only on its arguments and the cache singletons
 * it looks up on each call.
 */
public class AdQueryHelper {

    /**
     * Returns the loader to switch to, or null when compareTarget should stay. A non-null result
     * is marked used unless strictMode is set. When importController is set and compareTarget was
     * recently loaded, the ecpm check is skipped, so the winner is returned even if it pays less.
     */
    public static AdLoader selectLoader(String positionId, AdLoadController2 controller, AdLoader compareTarget, boolean importController, boolean strictMode) {
        long startTime = System.currentTimeMillis();
        // Uses -1.0 when nothing is shown, so any winner with a higher ecpm passes. On an exact
        // tie at -1.0, rankLoader(null) gives -1, which is below every rank of a real loader, so
        // the winner still passes.
        double currentEcpm = compareTarget != null ? compareTarget.getEcpm() : -1.0;
        // May be null; the preload and pool checks receive it as is, and cacheEnabled treats null
        // as disabled.
        PositionConfigBean bean = AdCacheStore.getPositionConfig(positionId);
        String positionCacheId = controller.getPositionCacheId();
        String preloadId = controller.getPreloadId();
        String myAdId = controller.getSharedCacheId();
        String poolId = controller.getPoolId();
        String logTag = controller.getLogTag();
        AdLoader loaderGC = null;
        AdLoader loaderCC = null;
        AdLoader loaderFC = null;
        AdLoader loaderDC = null;
        // Each cache is asked for a candidate only when enabled; a disabled or empty cache leaves
        // its variable null, which pickHigherPriority then ignores.
        boolean preloadEnabled = PositionPreloader.getInstance().isAdAllowed(positionId, bean);
        if (preloadEnabled) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderGC = AdLoaderManager.getPreloadCache().pickPreloadLoader(preloadId, compareTarget, importController, true);
            if (loaderGC != null) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderGC.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderGC.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Gated by a global switch rather than the position config, and queried with positionId
        // and the controller's shared-cache option as well as its own id.
        if (ConfigManager2.isSharedCacheEnabled()) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderCC = AdLoaderManager.getSharedCache().pickSharedLoader(myAdId, positionId, controller.getSharedCacheOption(), compareTarget, importController, true);
            if (loaderCC != null) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCC.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCC.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A missing position config counts as the position cache being off.
        boolean cacheEnabled = bean != null && bean.isEnableCache();
        if (cacheEnabled) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFC = AdLoaderManager.getPositionCache().pickPositionLoader(positionCacheId, compareTarget, importController, true);
            if (loaderFC != null) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFC.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFC.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        boolean poolEnabled = PoolCacheManager.getInstance().isPoolEnabled(positionId, bean);
        if (poolEnabled) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderDC = AdLoaderManager.getPoolCache().pickPoolLoader(poolId, compareTarget, importController);
            if (loaderDC != null) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderDC.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderDC.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Nested so that ties resolve toward the outer argument: on equal ecpm the preference is
        // position cache, then preload, then pool, then shared. Example: position 3.0, preload
        // 3.0, pool 4.0 and shared null gives the pool loader; with pool at 3.0 instead, the
        // position loader wins.
        AdLoader loaderRet = pickHigherPriority(loaderFC, pickHigherPriority(loaderGC, pickHigherPriority(loaderDC, loaderCC)));
        if (loaderRet != null) {
            // The winner is the very object already shown, so there is nothing to switch to and
            // null is returned.
            if (loaderRet == compareTarget) {
                // 保持当前广告不变
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // From here on the winner is a different object from compareTarget, which may be null.
            double bestEcpm = loaderRet.getEcpm();
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderRet.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderRet.getLoaderId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // 是否需要继续比较
            if (importController && compareTarget != null && AdLoadCache.isRecentlyLoaded(compareTarget)) {
                // Here the ecpm and rank checks are skipped, and control falls through to markUsed
                // and the return of the winner.
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // 广告发生了变化，则比较ecpm
                if (bestEcpm < currentEcpm) {
                    // Example: a winner at 2.5 against a current 3.0 returns null, keeping the
                    // current loader.
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973097L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // 如果小于当前广告，不更新。
                    return null;
                } else if (bestEcpm == currentEcpm) {
                    // 如果等同于当前广告且排序不高于当前，不更新。
                    int bestRank = rankLoader(loaderRet);
                    // Rank only breaks exact ecpm ties: the winner replaces the current loader
                    // only when its rank is strictly higher. For example, a preloaded winner (8)
                    // beats a pooled current loader (6), but loses to an uncached current loader
                    // (10).
                    int currentRank = rankLoader(compareTarget);
                    if (currentRank >= bestRank) {
                        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderRet.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + compareTarget.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }
            // Only the non-strict path marks the chosen loader used; in strictMode the caller gets
            // it unmarked.
            if (!strictMode) {
                loaderRet.markUsed();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderRet;
        }
        // Reached only when no enabled cache produced a loader.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 返回 ecpm 较高的一个，相同时取 compareTarget
    private static AdLoader pickHigherPriority(AdLoader compareTarget, AdLoader loadPrepared) {
        long startTime = System.currentTimeMillis();
        // A null second argument returns the first unchanged, which may itself be null, so two
        // nulls yield null.
        if (loadPrepared == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareTarget;
        }
        if (compareTarget != null) {
            // Uses >= so that an equal ecpm keeps the first argument; this gives the tie order
            // used in selectLoader.
            if (compareTarget.getEcpm() >= loadPrepared.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compareTarget;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadPrepared;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadPrepared;
        }
    }

    /**
     * Array form of selectLoader, returning two elements. Index 0 is the loader to switch to, or
     * null to keep compareTarget. Index 1 is a backup: the entry ordered right after the winner
     * once compareTarget joins the set, or the winner itself when it is rejected for a lower ecpm.
     */
    public static AdLoader[] selectLoaders(String positionId, AdLoadController2 controller, AdLoader compareTarget, boolean importController, boolean strictMode) {
        long startTime = System.currentTimeMillis();
        double currentEcpm = compareTarget != null ? compareTarget.getEcpm() : -1.0;
        PositionConfigBean bean = AdCacheStore.getPositionConfig(positionId);
        String positionCacheId = controller.getPositionCacheId();
        String preloadId = controller.getPreloadId();
        String myAdId = controller.getSharedCacheId();
        String poolId = controller.getPoolId();
        String logTag = controller.getLogTag();
        AdLoader[] loaderGC = null;
        AdLoader[] loaderCC = null;
        AdLoader[] loaderFC = null;
        AdLoader[] loaderDC = null;
        // Gated the same way as selectLoader, but each cache returns an array of loaders, and only
        // element 0 is logged as that cache's lead pick.
        boolean preloadEnabled = PositionPreloader.getInstance().isAdAllowed(positionId, bean);
        if (preloadEnabled) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderGC = AdLoaderManager.getPreloadCache().pickPreloadLoaders(preloadId, compareTarget, importController);
            // The whole array, null elements included, is passed to wrapAndAdd below; the null
            // check here only guards the log.
            if (loaderGC != null && loaderGC[0] != null) {
                AdLoader gcLoader = loaderGC[0];
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + gcLoader.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + gcLoader.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (ConfigManager2.isSharedCacheEnabled()) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderCC = AdLoaderManager.getSharedCache().pickSharedLoaders(myAdId, positionId, controller.getSharedCacheOption(), compareTarget, importController);
            if (loaderCC != null && loaderCC[0] != null) {
                AdLoader ccLoader = loaderCC[0];
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ccLoader.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ccLoader.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        boolean cacheEnabled = bean != null && bean.isEnableCache();
        if (cacheEnabled) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderFC = AdLoaderManager.getPositionCache().pickPositionLoaders(positionCacheId, compareTarget, importController);
            if (loaderFC != null && loaderFC[0] != null) {
                AdLoader fcLoader = loaderFC[0];
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fcLoader.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + fcLoader.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        boolean poolEnabled = PoolCacheManager.getInstance().isPoolEnabled(positionId, bean);
        if (poolEnabled) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderDC = AdLoaderManager.getPoolCache().pickPoolLoaders(poolId, compareTarget, importController);
            if (loaderDC != null && loaderDC[0] != null) {
                AdLoader dcLoader = loaderDC[0];
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dcLoader.getLoaderId());
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dcLoader.getEcpm());
            } else {
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 最优广告
        NavigableSet<AdLoaderComparator> set = new TreeSet<>();
        // The TreeSet orders entries by AdLoaderComparator, so its first element is the winner. An
        // entry that compares equal to one already in the set is dropped by TreeSet, so such a
        // loader appears once.
        wrapAndAdd(set, loaderFC);
        wrapAndAdd(set, loaderGC);
        wrapAndAdd(set, loaderDC);
        wrapAndAdd(set, loaderCC);
        // An empty set means no cache produced a loader; best and backup then stay null, and the
        // method returns [null, null].
        AdLoaderComparator firstEntry = !set.isEmpty() ? set.first() : null;
        AdLoader best = firstEntry != null ? firstEntry.loader : null;

        // 备胎
        wrapAndAdd(set, compareTarget);
        // compareTarget is added only after the winner is read. higher(firstEntry) then yields the
        // next entry in order, which may be compareTarget. If compareTarget orders before the
        // winner, or compares equal to it, it cannot be the backup.
        AdLoaderComparator nextEntry = (firstEntry != null && !set.isEmpty()) ? set.higher(firstEntry) : null;
        AdLoader backup = nextEntry != null ? nextEntry.loader : null;

        // Index 0 starts null, so every early return below means keep the current loader.
        AdLoader[] loaderRet = new AdLoader[2];

        loaderRet[0] = null;
        loaderRet[1] = backup;
        if (best != null) {
            // The winner is the object already shown: return with index 0 null and the backup from
            // higher() at index 1.
            if (best == compareTarget) {
                // 保持当前广告不变
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973097L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaderRet;
            }
            double bestEcpm = best.getEcpm();
            // 检查是否需要替换
            DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            // 是否需要继续比较
            if (importController && compareTarget != null && AdLoadCache.isRecentlyLoaded(compareTarget)) {
                // The current ad was recently loaded, so the winner is taken without any ecpm or
                // rank comparison.
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // 广告发生了变化，则比较ecpm
                if (bestEcpm < currentEcpm) {
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The rejected winner replaces the entry from higher() as the backup.
                    loaderRet[1] = best;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973097L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // 如果小于当前广告，不更新。
                    return loaderRet;
                } else if (bestEcpm == currentEcpm) {
                    // 如果等同于当前广告且排序不高于当前，不更新。
                    int bestRank = rankLoader(best);
                    // Same tie rule as selectLoader: a winner ranked no higher than the current
                    // one leads to a return with index 0 null and the backup unchanged.
                    int currentRank = rankLoader(compareTarget);
                    if (currentRank >= bestRank) {
                        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + compareTarget.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973097L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return loaderRet;
                    }
                }
            }
            // Only the winner is marked, before it is stored at index 0; the backup at index 1 is
            // never marked here.
            if (!strictMode) {
                best.markUsed();
            }
            // Reached when the winner passes every check, or when the recently-loaded shortcut
            // skipped them.
            loaderRet[0] = best;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderRet;
    }

    // 等同于 selectLoader(positionId, controller, compareTarget, importController, false)
    public static AdLoader selectLoaderOnce(String positionId, AdLoadController2 controller, AdLoader compareTarget, boolean importController) {
        long startTime = System.currentTimeMillis();
        // strictMode is fixed to false, so any loader returned here has had markUsed called.
        AdLoader ret = selectLoader(positionId, controller, compareTarget, importController, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Scores a loader's source to break ecpm ties, with higher winning. An uncached loader scores
     * 10 and a cached loader with no other flag 9. Otherwise preloaded scores 8, shared 7 and
     * pooled 6, checked in that order, so a cached loader flagged both preloaded and pooled scores
     * 8. Null scores -1.
     */
    private static int rankLoader(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean preloaded = loader.isPreloaded();
        boolean sharedCached = loader.isSharedCached();
        boolean pooled = loader.isPooled();
        boolean cached = loader.isCached();
        boolean cachedOnly = cached && !preloaded && !sharedCached && !pooled;
        int levelRank = 0;
        if (!loader.isCached()) {
            levelRank = 10;
        } else if (cachedOnly) {
            levelRank = 9;
        } else if (preloaded) {
            levelRank = 8;
        } else if (sharedCached) {
            levelRank = 7;
        } else if (pooled) {
            levelRank = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return levelRank;
    }

    /**
     * Lists the loaders held by every enabled cache for a position as AdSourceSettings, sorted by
     * ValueComparator. A disabled cache contributes nothing, and an empty list is returned when no
     * cache holds loaders.
     */
    public static List<AdSourceSettings> collectCandidates(@NonNull String positionId, int selectionType) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean poi = AdCacheStore.getPositionConfig(positionId);
        String vAdPosId = poi != null ? poi.getVAdPosId() : null;
        // Falls back to positionId when there is no config or its vAdPosId is null or empty; only
        // the position cache lookup uses this key.
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionId;
        }

        String sharedId = String.valueOf(selectionType);
        String preloadId = String.valueOf(selectionType);
        String poolId = String.valueOf(selectionType);
        List<AdSourceSettings> ret = new ArrayList<>();

        boolean preloadEnabled = PositionPreloader.getInstance().isAdAllowed(positionId, poi);
        boolean sharedEnabled = ConfigManager2.isSharedCacheEnabled();
        boolean cacheEnabled = poi != null && poi.isEnableCache();
        boolean poolEnabled = PoolCacheManager.getInstance().isPoolEnabled(positionId, poi);


        // Entries are appended in the order position, preload, pool, shared. Collections.sort is
        // stable, so candidates that ValueComparator ranks equal keep this order.
        if (cacheEnabled) {
            addCandidates(ret, AdLoaderManager.getPositionCache().getCachedLoaders(vAdPosId, true));
        }
        if (preloadEnabled) {
            addCandidates(ret, AdLoaderManager.getPreloadCache().getCachedLoaders(preloadId, true));
        }
        if (poolEnabled) {
            addCandidates(ret, AdLoaderManager.getPoolCache().getCachedLoaders(poolId, true));
        }
        if (sharedEnabled) {
            addCandidates(ret, AdLoaderManager.getSharedCache().getCachedLoaders(sharedId, true));
        }
        Collections.sort(ret, new ValueComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Varargs accepts either one loader or a whole array. A null array and null elements are
     * skipped, so a null compareTarget, which arrives as a one-element array holding null, adds
     * nothing.
     */
    private static void wrapAndAdd(Collection<AdLoaderComparator> loaderList, AdLoader... loadPrepared) {
        long startTime = System.currentTimeMillis();
        if (loadPrepared != null) {
            for (AdLoader loader : loadPrepared) {
                if (loader != null) {
                    loaderList.add(new AdLoaderComparator(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps each cached entry's loader in a new AdSourceSettings appended to ret; a null or empty
     * set leaves ret unchanged.
     */
    private static void addCandidates(List<AdSourceSettings> ret, Set<CachedAdLoader> cachedAdLoaders) {
        long startTime = System.currentTimeMillis();
        if (cachedAdLoaders == null || cachedAdLoaders.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (CachedAdLoader cachedAdLoader : cachedAdLoaders) {
            ret.add(new AdSourceSettings(cachedAdLoader.loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
