/*
 * Chooses and shows an ad from a dispatcher's list of loaders, and falls back to a parent
 * dispatcher or sends a status code to the listener when nothing can be shown. dispatchShow is the
 * core path: it takes the first available loader or queries a new one, replaces it if it was
 * already shown or has expired, then, in bidding or plain mode, looks for a better candidate,
 * swaps it in and caches the loader it displaced. It ends by showing a copy of the chosen loader
 * or by reporting its load result. isReady follows the same replace-if-stale steps without showing
 * anything, and showAd simply delegates to dispatchShow.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class WaterfallAd extends BaseAdDispatcher {

  public WaterfallAd(Settings2 settings2) {
    super(settings2);

    // The tag joins the slot key, the settings tag and the ad format with decoded separators, and
    // every DebugLog call below uses it as the message prefix.
    this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotKey
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings2.getTag()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdFormat()
        + StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  // 依次按 ecpm、优先级、序号取最大者
  private static AdLoader selectBestLoader(
      List<AdLoader> candidates) {
    // Each method here times itself with the wall clock and prints the elapsed milliseconds only
    // when they exceed a fixed threshold; it never changes the result.
    long st = System.currentTimeMillis();

    AdLoader bestLoader = null;

    // Trace: (ecpm 5, priority 1, order 2) then (5, 1, 3) gives the second, because the order is
    // larger. (5, 2, 0) beats both on priority, and (6, 0, 0) beats all of them on ecpm. A
    // candidate that ties on all three keeps the earlier one, and an empty list returns null.
    for (AdLoader loader : candidates) {
      if (bestLoader == null) {
        bestLoader = loader;
        continue;
      }
      if (bestLoader.getEcpm() == loader.getEcpm()) {
        if (bestLoader.getPriority() == loader.getPriority()) {
          if (bestLoader.getOrder() < loader.getOrder()) {
            bestLoader = loader;
          }
        } else if (bestLoader.getPriority() < loader.getPriority()) {
          bestLoader = loader;
        }
      } else if (bestLoader.getEcpm() < loader.getEcpm()) {
        bestLoader = loader;
      }
    }

    long et = System.currentTimeMillis();
    long dt = et - st;
    if (dt > 1714356973082L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return bestLoader;
  }

  /**
   * Static and given the dispatcher explicitly, so showAd and any caller can run the same
   * selection on any BaseAdDispatcher. It may call showAd again, on this dispatcher or on its
   * parent, so one call can pass through this method several times.
   */
  public static void dispatchShow(BaseAdDispatcher logic, Activity activity,
      int orientation) {
    long st = System.currentTimeMillis();

    DebugLog.info(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

    // bestLoader is computed from the whole loader list before anything is appended or removed
    // below, so it reflects the list as it stood on entry.
    AdLoader firstLoader = logic.findLoader(true);
    AdLoader bestLoader = selectBestLoader(logic.loaders);
    
    // The slot event fires whenever the dispatcher already holds at least one loader, whether or
    // not a show follows.
    if (logic.loaders.size() > 0) {
      logic.getAdSlot().dispatchEvent(logic.placementKey);
    }

    if (firstLoader == null) {
      // Fallback when the dispatcher has no usable loader: a fresh query for the slot, of which
      // only the first result is kept. loaderFilled marks that the list was filled this way.
      AdLoader[] loaders = AdQueryHelper.selectLoaders(logic.slotKey, logic.adSlot, null,
          true, false);
      firstLoader = loaders.length > 0 ? loaders[0] : null;
      if (firstLoader != null) {
        logic.loaderFilled = true;
        logic.appendLoader(firstLoader);
      } else {
        DebugLog.info(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }

    // Still nothing to show. A parent dispatcher gets the whole show request; without one the
    // listener gets 509 when the slot reports a ready state for the placement id, and 500
    // otherwise.
    if (firstLoader == null) {
      if (logic.parent != null) {
        DebugLog.info(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        logic.parent.showAd(activity, orientation);
      } else {
        DebugLog.info(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        logic.loaderFilled = false;
        int statusCode;
        String statusMessage;
        if (logic.getAdSlot().isStateReady(logic.placementId)) {
          statusCode = 509;
          statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
          statusCode = 500;
          statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (logic.listener != null) {
          logic.listener.onRangeUpdate(
              new StatusMessage(statusCode, statusMessage));
        }
      }
      long et = System.currentTimeMillis();
      long dt = et - st;
      if (dt > 1714356973082L) {
        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Binds the loader to this dispatcher before its state is checked or it is shown.
    firstLoader.setDispatcher(logic);

    DebugLog.info(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));

    // isAdReady holds isShown(), so true means this loader has already been displayed and can't be
    // shown again.
    boolean isAdReady = firstLoader.isShown();
    boolean isCachedAdExpired = CachedAdLoader.isExpired(firstLoader);
    // 已展示或已过期的广告源需要替换
    if (isAdReady || isCachedAdExpired) {
      String reason;
      if (isAdReady) {
        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else {
        reason = StringDecoder.decode(new byte[]{}, new byte[]{});
      }
      DebugLog.info(logic.logKey,
          logic.logTag + reason + StringDecoder.decode(new byte[]{}, new byte[]{})
              + firstLoader.getDescription());
      // A loader taken from the ranked list is removed first and appended again on the line that
      // calls appendLoader below. Otherwise the current loader is detached and a new one looked
      // up, and getting the same loader back counts as finding none.
      if (bestLoader != null) {
        logic.loaders.remove(bestLoader);
        DebugLog.infoAndSave(logic.logKey,
            logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader.getDescription(), logic.trackingEnabled);
      } else {
        logic.logDetach(firstLoader, false);
        bestLoader = logic.findLoader(firstLoader.isShared(), true);
        if (bestLoader == firstLoader) {
          bestLoader = null;
        }
        if (bestLoader != null) {
          DebugLog.infoAndSave(logic.logKey,
              logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + bestLoader.getDescription(),
              logic.trackingEnabled);
        }
      }
      if (bestLoader != null) {
        DebugLog.info(logic.logKey,
            logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestLoader.getDescription());
        logic.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logic.logDetach(firstLoader, false);
        logic.appendLoader(bestLoader);
        // Re-enters dispatchShow through showAd with the replacement now in the list, so it gets
        // the full set of checks, including the staleness check.
        logic.showAd(activity, orientation);
      } else {
        // No replacement exists: the stale loader is marked failed with the reason, and the
        // listener gets 503 with that same reason.
        DebugLog.info(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        firstLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        if (logic.listener != null) {
          logic.listener.onRangeUpdate(
              new StatusMessage(503, reason));
        }
      }
      long et = System.currentTimeMillis();
      long dt = et - st;
      if (dt > 1714356973082L) {
        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    DebugLog.debugSplit(logic.logKey,
        logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
            + firstLoader.getDescription());

    // The cached flag steers both candidate searches below, getLoaderArray in bidding mode and
    // selectNext otherwise.
    boolean isFirstLoaderCached = AdLoadCache.isCached(firstLoader);

    /** 最终用于展示的广告源 */
    AdLoader bestWaterfallLoader;

    if (logic.biddingEnabled) {
      // Index 0 is the waterfall candidate that would replace firstLoader, and index 1 is a
      // bidding candidate used only for the merge below.
      AdLoader[] loaderArray = logic.getLoaderArray(firstLoader, isFirstLoaderCached);
      bestWaterfallLoader = loaderArray[0];
      AdLoader bestBiddingLoader = loaderArray[1];

      if (bestWaterfallLoader != null) {
        // A preloaded loader is refreshed before it is detached, so it can load again while the
        // better candidate is shown.
        if (firstLoader.isPreloaded()) {
          firstLoader.refresh();
        }

        logic.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logic.logDetach(firstLoader, false);
        logic.appendLoader(bestWaterfallLoader);

        // A loader that is not preloaded is cached under the placement key rather than dropped,
        // and the slot event tells listeners that the cache changed.
        if (!firstLoader.isPreloaded()) {
          logic.cacheLoader(logic.placementKey, firstLoader);
          logic.getAdSlot().dispatchEvent(logic.placementKey);
        }

        if (AdLoadCache.isRecentlyLoaded(firstLoader)) {
          EventReporter4.reportPageEvent(firstLoader.getSourceId(), 1);
        }

        DebugLog.debugSplit(logic.logKey,
            logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + bestWaterfallLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else if (AdLoadCache.isRecentlyLoaded(firstLoader)) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.warn(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter4.reportPageEvent(firstLoader.getSourceId(), 1);
        if (!firstLoader.isPreloaded()) {
          logic.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          logic.logDetach(firstLoader, false);
          logic.cacheLoader(logic.placementKey, firstLoader);
          logic.getAdSlot().dispatchEvent(logic.placementKey);
        } else {
          DebugLog.debugSplit(logic.logKey,
              logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
          firstLoader.refresh();
        }
        logic.loaderFilled = false;
        if (logic.listener != null) {
          logic.listener.onRangeUpdate(
              new StatusMessage(-500,
                  StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long et = System.currentTimeMillis();
        long dt = et - st;
        if (dt > 1714356973082L) {
          System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      } else {
        DebugLog.debugSplit(logic.logKey,
            logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No better candidate and no recent load, so the current loader is shown as it is.
        bestWaterfallLoader = firstLoader;
      }

      // The merge runs only when the slot exists and the chosen loader's bid is not below the slot
      // limit, which is the same condition the final show uses.
      if (logic.adSlot != null
          && !logic.adSlot.isBidBelowLimit(null, bestWaterfallLoader)) {
        AdMerger.mergeChain(bestWaterfallLoader, firstLoader, bestBiddingLoader);
      }
    } else {
      // Non-bidding path: a single next candidate replaces firstLoader, with the same caching and
      // event steps as the bidding path but with no merge.
      AdLoader secondLoader = logic.selectNext(firstLoader, isFirstLoaderCached);
      bestWaterfallLoader = secondLoader;
      if (secondLoader != null) {
        logic.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logic.logDetach(firstLoader, false);
        logic.appendLoader(secondLoader);

        if (!firstLoader.isPreloaded()) {
          logic.cacheLoader(logic.placementKey, firstLoader);
          logic.getAdSlot().dispatchEvent(logic.placementKey);
        }

        DebugLog.debugSplit(logic.logKey,
            logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                + secondLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {
        // Mirrors the bidding branch: a recent load gives -500 and an early return, and otherwise
        // the current loader is kept.
        if (AdLoadCache.isRecentlyLoaded(firstLoader)) {
          StringDecoder.decode(new byte[]{}, new byte[]{});
          DebugLog.warn(logic.logKey, logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
          EventReporter4.reportPageEvent(firstLoader.getSourceId(), 1);
          if (!firstLoader.isPreloaded()) {
            logic.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logic.logDetach(firstLoader, false);
            logic.cacheLoader(logic.placementKey, firstLoader);
            logic.getAdSlot().dispatchEvent(logic.placementKey);
          } else {
            DebugLog.debugSplit(logic.logKey,
                logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            firstLoader.refresh();
          }
          logic.loaderFilled = false;
          if (logic.listener != null) {
            logic.listener.onRangeUpdate(
                new StatusMessage(-500,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
          }

          long et = System.currentTimeMillis();
          long dt = et - st;
          if (dt > 1714356973082L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return;
        } else {
          DebugLog.debugSplit(logic.logKey,
              logic.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
          bestWaterfallLoader = firstLoader;
        }
      }
    }

    // The show runs on a copy bound to this dispatcher's context, slot, event sink, placement id
    // and listener, not on the list entry itself. A loader below the bid limit, or a missing slot,
    // only gets its load result reported.
    if (logic.adSlot != null && !logic.adSlot.isBidBelowLimit(null, bestWaterfallLoader)) {
      AdLoader newLoader = bestWaterfallLoader.copy(logic.context, logic.getAdSlot(),
          logic.eventSink, logic.placementId, logic.listener);
      newLoader.setDispatcher(logic);
      newLoader.show(activity, orientation);
    } else {
      logic.reportLoadResult(bestWaterfallLoader);
    }

    long et = System.currentTimeMillis();
    long dt = et - st;
    if (dt > 1714356973082L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Ready means a loader is usable now. With no loader, the answer comes from the parent, and is
   * false when there is none.
   */
  @Override
  public boolean isReady() {
    long st = System.currentTimeMillis();

    AdLoader availableLoader = findLoader(true);

    if (availableLoader == null) {
      boolean res = parent != null && parent.isReady();
      long et = System.currentTimeMillis();
      long dt = et - st;
      if (dt > 1714356973082L) {
        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return res;
    }

    // Only preloaded, loading or shared loaders are checked for staleness; any other loader counts
    // as ready at once.
    if (availableLoader.isPreloaded() || availableLoader.isLoading() || availableLoader.isShared()) {
      // 已展示或已过期时改用相同占位的广告源
      if (availableLoader.isShown() || CachedAdLoader.isExpired(availableLoader)) {
        // A shown or expired loader is swapped for one polled with the same shared flag, and
        // readiness is then checked again on the new list through recursion.
        AdLoader firstStubLoader = pollAvailable(availableLoader.isShared());
        if (firstStubLoader != null) {
          DebugLog.infoAndSave(logKey,
              logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + firstStubLoader.getDescription(), trackingEnabled);
          trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          logDetach(availableLoader, false);
          appendLoader(firstStubLoader);
          boolean res = isReady();

          long et = System.currentTimeMillis();
          long dt = et - st;
          if (dt > 1714356973082L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return res;
        }

        long et = System.currentTimeMillis();
        long dt = et - st;
        if (dt > 1714356973082L) {
          System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Stale, with nothing to replace it, so the dispatcher is not ready.
        return false;
      }

      long et = System.currentTimeMillis();
      long dt = et - st;
      if (dt > 1714356973082L) {
        System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }

    long et = System.currentTimeMillis();
    long dt = et - st;
    if (dt > 1714356973082L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Wraps dispatchShow with this dispatcher's own timing. dispatchShow may call back into this
   * method after it swaps in a replacement.
   */
  @Override
  public void showAd(final Activity activity, final int orientation) {
    long st = System.currentTimeMillis();

    dispatchShow(this, activity, orientation);

    long et = System.currentTimeMillis();
    long dt = et - st;
    if (dt > 1714356973082L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
