/*
 * Memory-limited bitmap cache that evicts the least-used bitmap rather than the oldest. It extends
 * Universal Image Loader's LimitedMemoryCache, which does the size accounting with getSize and
 * asks removeNext for a victim when the limit is exceeded. Alongside the parent's storage it keeps
 * a synchronized count per bitmap. put starts a count at zero, get adds one, and remove and clear
 * drop entries, so the counts follow what the parent holds.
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

public class BitmapUseCountCache extends LimitedMemoryCache {
    /**
     * Keyed by bitmap object, not cache key, so one bitmap stored under two keys shares a single
     * count.
     */
    private final Map<Bitmap, Integer> useCounts;

    public BitmapUseCountCache(int i) {
        super(i);
        this.useCounts = Collections.synchronizedMap(new HashMap<>());
    }

    @Override // unnamed.LruMemoryCache
    public void clear() {
        this.useCounts.clear();
        super.clear();
    }

    @Override // unnamed.LruMemoryCache
    public Reference<Bitmap> createReference(Bitmap value) {
        // Values are held weakly, so a bitmap can be reclaimed once nothing else holds it
        // strongly.
        return new WeakReference<>(value);
    }

    @Override // unnamed.LruMemoryCache
    public Bitmap get(String key) {
        Integer count;
        Bitmap bitmap = super.get(key);
        // Only bitmaps that already have a count are incremented; a hit on an untracked bitmap
        // leaves the counts unchanged.
        if (bitmap != null && (count = this.useCounts.get(bitmap)) != null) {
            this.useCounts.put(bitmap, Integer.valueOf(count.intValue() + 1));
        }
        return bitmap;
    }

    @Override // unnamed.LruMemoryCache
    public boolean put(String str, Bitmap bitmap) {
        if (super.put(str, bitmap)) {
            // Storing a bitmap again resets its count to zero, even if it was already heavily
            // used.
            this.useCounts.put(bitmap, 0);
            return true;
        }
        return false;
    }

    @Override // unnamed.LruMemoryCache
    public Bitmap remove(String key) {
        // The bitmap is fetched before the parent removes it, because its count entry can only be
        // found through the bitmap object.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            this.useCounts.remove(bitmap);
        }
        return super.remove(key);
    }

    @Override // unnamed.LruMemoryCache
    public int getSize(Bitmap value) {
        // Bytes per row times rows, e.g. a 100-pixel-wide ARGB_8888 row of 400 bytes and 50 rows
        // gives 20,000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    // Evicts the bitmap with the lowest use count
    @Override // unnamed.LruMemoryCache
    public Bitmap removeNext() {
        Bitmap bitmap = null;
        Integer num = null;
        Set<Map.Entry<Bitmap, Integer>> entrySet = this.useCounts.entrySet();
        // Iterating a synchronizedMap view needs a manual lock on the map itself, or a concurrent
        // put or remove could break the iteration.
        synchronized (this.useCounts) {
            for (Map.Entry<Bitmap, Integer> entry : entrySet) {
                if (bitmap == null) {
                    bitmap = entry.getKey();
                    num = entry.getValue();
                } else {
                    Integer value = entry.getValue();
                    // Strict less-than keeps the first entry on ties, and HashMap order is
                    // unspecified, so which equally used bitmap goes is arbitrary.
                    if (value.intValue() < num.intValue()) {
                        bitmap = entry.getKey();
                        num = value;
                    }
                }
            }
        }
        // Only the count is dropped here; the parent removes the returned bitmap from its own
        // list. With no counts, bitmap stays null and null is returned.
        this.useCounts.remove(bitmap);
        return bitmap;
    }
}
