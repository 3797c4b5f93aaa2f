/*
 * String-keyed bitmap cache contract: get, put, remove, list keys, clear.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    void clear();

    Collection<String> keys();

    Bitmap get(String key);

    boolean put(String key, Bitmap value);

    Bitmap remove(String key);
}
