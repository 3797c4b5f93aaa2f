/*
 * Caches views under string keys through weak references, so cached views can still be
 * garbage-collected and a lookup may return null. clear releases every reference and sets the map
 * to null. After that, findView always returns null and cacheView does nothing. Each method times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ViewCache {

    /**
     * Set to null by clear on a non-empty cache; every method checks for null before using it.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public void clear() {
        long start = System.currentTimeMillis();
        // An empty map is returned from early and left in place, so clearing an empty cache keeps
        // it usable.
        if (views == null || views.isEmpty()) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1714356972911L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Set<Map.Entry<String, WeakReference<? extends View>>> entries = views.entrySet();
        for (Map.Entry<String, WeakReference<? extends View>> entry : entries) {
            WeakReference<? extends View> value = entry.getValue();
            if (value != null) {
                value.clear();
            }
        }
        views.clear();
        views = null;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356972911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View findView(String key) {
        long start = System.currentTimeMillis();
        if (views == null) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1714356972911L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> weakReference = views.get(key);
        View view = null;
        if (weakReference != null) {
            // get returns null once the view has been collected.
            view = weakReference.get();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356972911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    public <T extends View> void cacheView(String key, T view) {
        long start = System.currentTimeMillis();
        if (views == null) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1714356972911L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> weakReference = views.get(key);
        // A new reference is stored only when none exists, its view was collected, or a different
        // view is given. Caching the same view again keeps the existing reference.
        if (weakReference == null || weakReference.get() == null || weakReference.get() != view) {
            WeakReference<T> weakReferenceView = new WeakReference<T>(view);
            views.put(key, weakReferenceView);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356972911L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
