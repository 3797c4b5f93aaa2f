/*
 * Keeps a long timestamp in a PrefsStore, along with an in-memory copy of it. setCachedTimestamp
 * writes to storage first and then to memory. getCachedTimestamp treats the cached value itself as
 * a time: when the current clock is more than 30,000 ms past it, the value is read from storage
 * again.
 */
package unnamed;

/** Caches a timestamp kept in a preferences store. */
public class TimestampCache {

  private long cachedTimestamp;
  private final PrefsStore storage;
  /**
   * 60_000 / 2 = 30,000 ms, the age beyond which the cached value triggers a reload.
   */
  private static final int CACHE_TIMEOUT_MS = 60_000 / 2;

  public TimestampCache() {
    // Starting at 0 makes the first getCachedTimestamp call always read from storage, since the
    // current time is far above 30,000.
    cachedTimestamp = 0;
    storage = new PrefsStore(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public long getCacheTimeout() {long startTime = System.currentTimeMillis();
    long result =   CACHE_TIMEOUT_MS;long responseTime = System.currentTimeMillis() - startTime;
    if (responseTime > 1714356973267L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  public long getCachedTimestamp() {
    long startTime = System.currentTimeMillis();
    long currentTime = System.currentTimeMillis();
    // A stored timestamp that is itself older than 30,000 ms makes every call read storage again,
    // for example a value saved a minute earlier.
    if (currentTime - cachedTimestamp > CACHE_TIMEOUT_MS) {
      cachedTimestamp = storage.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long result =  cachedTimestamp;long responseTime = System.currentTimeMillis() - startTime;
    if (responseTime > 1714356973267L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }

  public void setCachedTimestamp(long timestamp) {long startTime = System.currentTimeMillis();
    // The store is written before the in-memory copy, so the next reload returns the value just
    // set.
    storage.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
    cachedTimestamp = timestamp;long responseTime = System.currentTimeMillis() - startTime;
    if (responseTime > 1714356973267L) System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
