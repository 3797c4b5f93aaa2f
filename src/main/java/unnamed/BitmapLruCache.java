/*
 * Size-limited bitmap memory cache on Universal Image Loader's LimitedMemoryCache, which calls
 * removeNext to pick what to evict. A side map records each stored bitmap's byte size; put, remove
 * and clear keep it in step, and removeNext uses it to pick the largest.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends LimitedMemoryCache {
    /**
     * Keyed by Bitmap instance, so one bitmap stored under two keys has a single entry.
     */
    private final Map<Bitmap, Integer> bitmapSizes = Collections.synchronizedMap(new HashMap<>());

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        bitmapSizes.clear();

        super.clear();
    }

    // Evicts the largest bitmap
    @Override
    public Bitmap removeNext() {
        Integer maxSize = null;
        Set<Map.Entry<Bitmap, Integer>> entries = bitmapSizes.entrySet();
        Bitmap largestBitmap = null;

        // Iterating a synchronized map requires holding its lock. Strict greater-than keeps the
        // first of equal sizes, and an empty map yields null.
        synchronized (bitmapSizes) {
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (largestBitmap == null) {
                    largestBitmap = entry.getKey();
                    maxSize = entry.getValue();
                } else {
                    Integer size = entry.getValue();

                    if (size > maxSize) {
                        maxSize = size;
                        largestBitmap = entry.getKey();
                    }
                }
            }
        }

        bitmapSizes.remove(largestBitmap);

        return largestBitmap;
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }

    @Override
    public int getSize(Bitmap value) {
        // Bytes per row times rows; for example, 400-byte rows by 50 rows give 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // The size is recorded only when the base cache accepted the bitmap.
        if (super.put(key, value)) {
            bitmapSizes.put(value, getSize(value));

            return true;
        }

        return false;
    }

    @Override
    public Bitmap remove(String key) {
        // Fetches the bitmap first so its size entry can be dropped before the base removal.
        Bitmap remove = super.get(key);

        if (remove != null) bitmapSizes.remove(remove);

        return super.remove(key);
    }
}
