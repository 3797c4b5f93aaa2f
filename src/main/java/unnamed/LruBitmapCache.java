/*
 * Memory cache of Bitmaps keyed by String, built on android.util.LruCache, with size counted in
 * bytes. Null keys or values are rejected with NullPointerException before they reach the cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Collection;
import java.util.HashSet;

/**
 * 按字节数限制大小的内存位图缓存，超出时移除最久未用的位图
 */
public class LruBitmapCache implements BitmapCache {
    private final LruCache<String, Bitmap> cache;

    /**
     * maxSize is in bytes, to match sizeOf. Example: a 100×100 ARGB_8888 bitmap has 400 row bytes,
     * so it counts 40,000 toward the limit.
     */
    public LruBitmapCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    @Override
    public void clear() {
        cache.evictAll();
    }

    @Override
    public Collection<String> keys() {
        // Copies the snapshot's keys, so later puts or evictions leave the returned set unchanged.
        return new HashSet<>(cache.snapshot().keySet());
    }

    @Override
    public Bitmap get(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return cache.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        cache.put(key, value);
        // Always returns true; the put is never refused, though it may evict older entries.
        return true;
    }

    @Override
    public Bitmap remove(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return cache.remove(key);
    }
}
