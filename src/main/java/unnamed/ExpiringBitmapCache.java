/*
 * Adds a time-to-live to another BitmapCache: each successful put records when it happened, and
 * get removes entries older than the limit from the delegate before reading from it. Expiry is
 * lazy, so keys() can still list entries that have expired but were not read since.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements BitmapCache {

    private final BitmapCache delegate;
    private final long ttlMillis;
    /**
     * Keys with no recorded time, such as entries put straight into the delegate, never expire
     * here.
     */
    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<String, Long>());

    public ExpiringBitmapCache(BitmapCache delegate, long ttlSeconds) {
        this.delegate = delegate;
        // Seconds become milliseconds, so 60 gives 60000.
        this.ttlMillis = ttlSeconds * 1000L;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long timestamp = timestamps.get(key);
        // The test is strictly greater: with a 60 s limit, an entry put at 10000 ms is still
        // returned at 70000 ms and evicted at 70001 ms.
        if (timestamp != null && System.currentTimeMillis() - timestamp > ttlMillis) {
            delegate.remove(key);
            timestamps.remove(key);
        }
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean result = delegate.put(key, bitmap);
        if (result) {
            // Re-putting a key refreshes its time; a failed put leaves any earlier time in place.
            timestamps.put(key, System.currentTimeMillis());
        }
        return result;
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }
}
