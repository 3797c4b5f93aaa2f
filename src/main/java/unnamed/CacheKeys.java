/*
 * Builds and queries the string keys of a BitmapCache, where a key is the uri, an underscore, then
 * width and height written back to back. buildKey("a", 100x200) gives "a_100200". The prefix
 * helpers scan cache.keys() with a plain startsWith, so prefix "a" also matches keys for "ab". The
 * comparator orders keys by the part before their last underscore.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 缓存key
 */
public final class CacheKeys {
    private static final String EMPTY = "";
    private static final String SEPARATOR = "_";

    private CacheKeys() {
    }

    /**
     * 清除以uri为前缀的所有key
     */
    public static void removeByPrefix(String prefix, BitmapCache cache) {
        // Matches are gathered first and removed afterwards, so the cache's key collection is not
        // changed while it is being iterated.
        List<String> removed = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                removed.add(key);
            }
        }
        for (String key : removed) {
            cache.remove(key);
        }
    }

    public static List<String> keysWithPrefix(String prefix, BitmapCache cache) {
        List<String> list = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                list.add(key);
            }
        }
        return list;
    }

    /**
     * 拼接key
     */
    public static String buildKey(String uri, ImageSize targetImageSize) {
        return new StringBuilder(uri).append(SEPARATOR).append(targetImageSize.getWidth())
                .append(EMPTY).append(targetImageSize.getHeight()).toString();
    }

    public static List<Bitmap> bitmapsWithPrefix(String prefix, BitmapCache cache) {
        List<Bitmap> list = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(prefix)) {
                list.add(cache.get(key));
            }
        }
        return list;
    }

    public static Comparator<String> keyPrefixComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                // lastIndexOf keeps underscores inside the uri, so "a_b_100200" compares as "a_b";
                // a key with no underscore gives -1 and substring throws
                // StringIndexOutOfBoundsException.
                return lhs.substring(0, lhs.lastIndexOf(SEPARATOR))
                        .compareTo(rhs.substring(0, rhs.lastIndexOf(SEPARATOR)));
            }
        };
    }
}
