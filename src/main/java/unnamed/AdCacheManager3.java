/*
 * Picks, per ad position type, one cached ad loader from two cache groups,
 * `AdLoaderManager.defaultGc()` and `AdLoaderManager.defaultCc()`. Both `fetchAd` and `refresh`
 * call `source.query(filter, ...)`. The composite source asks each sub-source in turn, and each
 * sub-source scans its sorted cache sets through the shared filter chain. The composite then
 * merges the per-source maps by ecpm. On refresh, entries flagged in use are dropped before the
 * map reaches the `LoadListener`. `fetchAd` looks up one position and posts an `AdSlotConfig`, or
 * null, to the main thread.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCacheManager3 {

	private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final int ONE_SECOND_MS = 1000;
	/**
	 * 60,000 ms; `ExpiryFilter` multiplies the configured minute count by this.
	 */
	public static final int ONE_MINUTE_MS = ONE_SECOND_MS * 60;
	/**
	 * Read as minutes; `ExpiryFilter` uses it only when `getConfig()` returns null, giving 10 ×
	 * 60,000 = 600,000 ms.
	 */
	public static final int DEFAULT_LIMIT = 10;

	/**
	 * Head of the filter chain built in the constructor; both sub-sources call it for every entry
	 * they consider.
	 */
	private final AdFilter filter;
	private final AdSource source;
	/**
	 * May be null; only `refresh` uses it, and it skips the notification in that case, while
	 * `fetchAd` reports through its own parameter instead.
	 */
	private final LoadListener callback;

	public AdCacheManager3(LoadListener callback) {
		this.callback = callback;
		// Filters are chained: each one only runs after the next one in the chain accepted the entry.
		AdFilter expiryFilter = new ExpiryFilter(null);
		AdFilter priceFilter = new PriceFilter(expiryFilter);
		// Each filter asks its `next` before doing its own check, so checks run expiry first, then
		// price, then validity; a rejection by an earlier check skips all later ones.
		filter = new ValidityFilter(priceFilter);
		AdSource indexed = new SecondaryAdSource();
		AdSource pool = new PoolAdSource();
		// The secondary source is queried before the pool, and `mergeEntry` settles position types
		// found in both.
		source = new CompositeAdSource(indexed, pool);
	}

	/**
	 * Logs one line per entry with a three-way status: shown, else loaded, else the remaining
	 * state. Null entries or entries without a loader are skipped; an empty map gets a single log
	 * line.
	 */
	private static void printEntries(HashMap<Integer, CachedAdLoader> entries) {
		long startTs = System.currentTimeMillis();
		if (entries.size() > 0) {
			for (Integer key : entries.keySet()) {
				CachedAdLoader loader = entries.get(key);
				AdLoader adLoader = loader != null ? loader.loader : null;
				if (adLoader != null) {
					String statusStr = adLoader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (adLoader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
					DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + statusStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
				}
			}
		} else {
			DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long endTs = System.currentTimeMillis();
		if (endTs - startTs > 1714356972919L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Takes a raw `HashMap` and hands it on unchecked, so callers must pass a map from `Integer`
	 * to `CachedAdLoader` or `printEntries` fails with a cast error.
	 */
	public static void logEntries(HashMap entries) {
		long startTs = System.currentTimeMillis();
		printEntries(entries);
		long endTs = System.currentTimeMillis();
		if (endTs - startTs > 1714356972919L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@WorkerThread
	public void fetchAd(int slotPosition, LoadCallback2 callback) {
		long startTs = System.currentTimeMillis();
		final HashMap<Integer, CachedAdLoader> entries = source.query(filter, false);
		CachedAdLoader entry = entries.get(slotPosition);
		// No accepted entry for this position type, which includes every case where a filter
		// rejected all candidates; the caller receives null.
		if (entry == null) {
			DebugLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + slotPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
			ThreadUtil.postToMainThread(() -> {
				long startTs11 = System.currentTimeMillis();
				callback.onLoaded(null);
				long endTs11 = System.currentTimeMillis();
				if (endTs11 - startTs11 > 1714356972919L) System.out.println((endTs11 - startTs11) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			});
		} else {
			ThreadUtil.postToMainThread(() -> {
				long startTs12 = System.currentTimeMillis();
				final AdLoader loader = entry.loader;
				// `getRemainingTime()` is read when the posted task runs on the main thread, not
				// when the query finished, so the value reflects the delay of the post.
				callback.onLoaded(new AdSlotConfig(loader.getPositionType(), loader.getEcpm(), entry.getRemainingTime()));
				long endTs12 = System.currentTimeMillis();
				if (endTs12 - startTs12 > 1714356972919L) System.out.println((endTs12 - startTs12) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			});
		}
		long endTs = System.currentTimeMillis();
		if (endTs - startTs > 1714356972919L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	@WorkerThread
	public void refresh() {
		long startTs = System.currentTimeMillis();
		final HashMap<Integer, CachedAdLoader> entries = source.query(filter, true);
		if (callback != null) {
			// The composite source always returns a map, but the listener is still guaranteed a
			// non-null map here.
			callback.onCacheRefreshed(entries != null ? entries : new HashMap<Integer, CachedAdLoader>());
		}
		long endTs = System.currentTimeMillis();
		if (endTs - startTs > 1714356972918L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public interface AdSource {

		/**
		 * Returns the entries accepted by the given filter, keyed by position type
		 */
		HashMap<Integer, CachedAdLoader> query(AdFilter filter, boolean isRefresh);

	}

	/**
	 * Filter type - controls the entries that are returned from
	 * {@link AdSource#query(AdFilter, boolean)}.
	 */
	public interface AdFilter {

		/**
		 * Return true to accept the given entry
		 */
		boolean accepts(CachedAdLoader loader);

	}

	public static abstract class FilterBase implements AdFilter {

		/**
		 * The filter consulted before this one's own check; null ends the chain.
		 */
		public AdFilter next;

		public FilterBase(AdFilter next) {
			this.next = next;
		}

		/**
		 * Reads the stored source config on every call, so each `accepts` sees the current
		 * settings. It returns null when no config is stored.
		 */
		public AdConfigResponse2.AdReqFreqConfig getConfig() {
			long startTs = System.currentTimeMillis();
			AdConfigResponse2.AdReqFreqConfig config = AdCacheStore.loadSourceConfig() != null ? AdCacheStore.loadSourceConfig().adReqFreqConfigDto : null;
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972916L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return config;
		}

	}

	public static final class CompositeAdSource implements AdSource {

		/**
		 * Fixed-size list over the constructor arguments; query order follows argument order.
		 */
		private final List<AdSource> sources;

		private CompositeAdSource(AdSource... sources) {
			this.sources = Arrays.asList(sources);
		}

		@Override
		public HashMap<Integer, CachedAdLoader> query(AdFilter filter, boolean isRefresh) {
			long startTs = System.currentTimeMillis();
			HashMap<Integer, CachedAdLoader> entries = new HashMap<>();
			for (AdSource source : sources) {
				HashMap<Integer, CachedAdLoader> subEntries = source.query(filter, isRefresh);
				if (subEntries != null) {
					for (Map.Entry<Integer, CachedAdLoader> entry : subEntries.entrySet()) {
						mergeEntry(entries, entry.getKey(), entry.getValue(), isRefresh);
					}
				}
			}

			// Removal runs only after all sources are merged, so an in-use entry from one source
			// still affects a tie with another source before it is dropped.
			if (isRefresh) removeExpired(entries);

			logEntries(entries);
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972916L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return entries;
		}

		// Keeps the entry with the higher ecpm per position; on equal ecpm a refresh marks the kept entry stale
		// if either one is stale, otherwise the more recently loaded entry wins.
		private void mergeEntry(HashMap<Integer, CachedAdLoader> entries, Integer slotPosition, CachedAdLoader newEntry, boolean isRefresh) {
			long startTs = System.currentTimeMillis();
			if (!entries.containsKey(slotPosition)) {
				entries.put(slotPosition, newEntry);
			} else {
				CachedAdLoader origEntry = entries.get(slotPosition);
				double origEcpm = origEntry != null && origEntry.loader != null ? origEntry.loader.getEcpm() : 0.0;
				// A null original entry or loader counts as ecpm 0.0. For example, an original at
				// 3.5 and a new entry at 4.0 give a compare result above 0, and the new entry
				// replaces it. An equal pair at 3.5 during a refresh with the new entry in use
				// keeps the original but marks it, so `removeExpired` then drops that position
				// entirely.
				int hCompare = Double.compare(newEntry.loader.getEcpm(), origEcpm);
				if (hCompare > 0) {
					entries.put(slotPosition, newEntry);
				} else if (hCompare == 0) {
					if (isRefresh) {
						if (origEntry.isInUse() || newEntry.isInUse()) {
							// This changes the entry object itself, not only the merged map, so
							// the in-use flag stays on it after this query returns.
							origEntry.setInUse(true);
						}
					} else {
						if (origEntry.getLoadTime() < newEntry.getLoadTime()) {
							entries.put(slotPosition, newEntry);
						}
					}
				}
			}
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972916L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		/**
		 * Drops every entry flagged in use and logs each one removed.
		 */
		private void removeExpired(HashMap<Integer, CachedAdLoader> entries) {
			long startTs = System.currentTimeMillis();
			if (entries != null && entries.size() > 0) {
				// Keys are collected first and removed in a second loop; removing while iterating
				// `entrySet()` would throw `ConcurrentModificationException`.
				List<Integer> expiredAdIds = new ArrayList<>();
				for (HashMap.Entry<Integer, CachedAdLoader> e : entries.entrySet()) {
					if (e.getValue().isInUse()) {
						expiredAdIds.add(e.getKey());
					}
				}

				if (expiredAdIds.size() > 0) {
					for (Integer pageType : expiredAdIds) {
						CachedAdLoader entry = entries.remove(pageType);
						if (entry != null) {
							AdLoader loader = entry.loader;
							String statusStr = loader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
							DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + statusStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				}
			}
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972916L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	public static final class PoolAdSource implements AdSource {

		private PoolAdSource() {}

		@Override
		public HashMap<Integer, CachedAdLoader> query(AdFilter filter, boolean isRefresh) {
			long startTs = System.currentTimeMillis();
			Collection<? extends SortedSet<CachedAdLoader>> caches = AdLoaderManager.defaultCc().getAllSets();
			// An empty collection only triggers a log line; the method still returns an empty map.
			if (caches.size() == 0) {
				DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			HashMap<Integer, CachedAdLoader> entries = new HashMap<>();
			for (SortedSet<CachedAdLoader> cache : caches) {
				// Only the first accepted entry of each cache set is taken.
				for (CachedAdLoader e : cache) {
					if (filter.accepts(e)) {
						AdLoader loader = e.loader;
						int pageType = loader.getPositionType();
						// During a refresh, an accepted in-use entry overwrites any entry a
						// previous set stored for the same position type. The composite later
						// removes it, so that position type disappears from the refresh result.
						if (isRefresh && e.isInUse()) {
							DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
							entries.put(pageType, e);
							break;
						}
						// Outside the in-use case, the first set to supply a position type keeps
						// it; later sets cannot replace it here.
						if (entries.get(pageType) == null) {
							DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
							entries.put(pageType, e);
						}
						break;
					}
				}
			}
			// Logging only; the map is returned unchanged.
			if (entries.size() > 0) {
				for (Integer key : entries.keySet()) {
					CachedAdLoader cached = entries.get(key);
					AdLoader adLoader = cached != null ? cached.loader : null;
					if (adLoader != null) {
						DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
					}
				}
			} else {
				DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972918L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return entries;
		}

	}

	public static final class SecondaryAdSource implements AdSource {

		private SecondaryAdSource() {}

		@Override
		public HashMap<Integer, CachedAdLoader> query(AdFilter filter, boolean isRefresh) {
			long startTs = System.currentTimeMillis();
			Collection<? extends SortedSet<CachedAdLoader>> caches = AdLoaderManager.defaultGc().getAllSets();
			if (caches.size() == 0) {
				DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			HashMap<Integer, CachedAdLoader> entries = new HashMap<>();
			for (SortedSet<CachedAdLoader> cache : caches) {
				// Only the first accepted entry of each cache set is taken.
				for (CachedAdLoader e : cache) {
					if (filter.accepts(e)) {
						AdLoader loader = e.loader;
						int pageType = loader.getPositionType();
						if (isRefresh && e.isInUse()) {
							DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
							entries.put(pageType, e);
							break;
						}
						if (entries.get(pageType) == null) {
							DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
							entries.put(pageType, e);
						}
						break;
					}
				}
			}
			if (entries.size() > 0) {
				for (Integer key : entries.keySet()) {
					CachedAdLoader cached = entries.get(key);
					AdLoader adLoader = cached != null ? cached.loader : null;
					if (adLoader != null) {
						DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
					}
				}
			} else {
				DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972917L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return entries;
		}

	}

	public static final class ValidityFilter extends FilterBase {

		public ValidityFilter(AdFilter next) {
			super(next);
		}

		@Override
		public boolean accepts(CachedAdLoader entry) {
			long startTs = System.currentTimeMillis();
			boolean accepted = next == null || next.accepts(entry);
			if (accepted) {
				accepted = !entry.loader.isInvalid();
				DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
			}
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972917L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return accepted;
		}

	}

	public static final class PriceFilter extends FilterBase {

		public PriceFilter(AdFilter next) {
			super(next);
		}

		@Override
		public boolean accepts(CachedAdLoader entry) {
			long startTs = System.currentTimeMillis();
			boolean accepted = next == null || next.accepts(entry);
			if (accepted) {
				AdLoader loader = entry.loader;
				int pageType = loader.getPositionType();
				double iCa = loader.getEcpm();
				List<AdConfigResponse2.HighPriceField> specialFields = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
				// Only the first configured field for this position type decides; without one the entry is rejected.
				boolean matched = false;
				if (specialFields != null) {
					for (AdConfigResponse2.HighPriceField field : specialFields) {
						if (pageType == field.positionType) {
							// For example, a field with ecpm 5.0 and a loader at 4.2 give false,
							// while 5.0 against 5.0 passes because the comparison is inclusive.
							accepted = iCa >= field.ecpm;
							DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iCa + StringDecoder.decode(new byte[]{}, new byte[]{}) + field.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
							matched = true;
							break;
						}
					}
				}
				if (!matched) {
					DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + iCa + StringDecoder.decode(new byte[]{}, new byte[]{}));
					accepted = false;
				}
			}
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972916L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return accepted;
		}

	}

	public static final class ExpiryFilter extends FilterBase {

		public ExpiryFilter(AdFilter next) {
			super(next);
		}

		@Override
		public boolean accepts(CachedAdLoader entry) {
			long startTs = System.currentTimeMillis();
			boolean accepted = next == null || next.accepts(entry);
			if (accepted) {
				// With no config the limit is 10 minutes. A configured `highPriceCacheTime` of 0
				// accepts any entry that is not expired.
				int expiryInMins = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_LIMIT;
				// This age is only meaningful if `getLoadTime()` uses the same clock as
				// `SystemClock.elapsedRealtime()`, which counts time since boot including deep
				// sleep.
				long deltaInMs = SystemClock.elapsedRealtime() - entry.getLoadTime();
				int pageType = entry.loader.getPositionType();
				String aid = entry.loader.getAdId();
				// The entry's own expiry check wins over age: an expired entry is rejected however
				// long it has been cached.
				if (entry.checkExpired()) {
					DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageType + StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + deltaInMs / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					accepted = false;
				} else {
					// Accepted once the entry has been cached for at least the configured number of minutes.
					accepted = deltaInMs >= (long) expiryInMins * ONE_MINUTE_MS;
					DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pageType + StringDecoder.decode(new byte[]{}, new byte[]{}) + aid + StringDecoder.decode(new byte[]{}, new byte[]{}) + deltaInMs / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiryInMins + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
				}
			}
			long endTs = System.currentTimeMillis();
			if (endTs - startTs > 1714356972918L) System.out.println((endTs - startTs) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return accepted;
		}

	}

}
