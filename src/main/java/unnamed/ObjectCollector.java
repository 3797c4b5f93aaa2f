/*
 * Gathers objects from arrays, collections, iterables or iterators into one growable list and
 * exports them with toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    private final ArrayList<Object> items;

    public ObjectCollector(int initialCapacity) {
        items = new ArrayList<>(initialCapacity);
    }

    /**
     * A null source is ignored. Any other unhandled type throws UnsupportedOperationException
     * naming its class. Collection is tested before Iterable so the bulk addAll is used.
     */
    public void addAll(Object source) {
        if (source == null) {
            return;
        }
        if (source instanceof Object[]) {
            Object[] sourceArray = (Object[]) source;
            if (sourceArray.length > 0) {
                // Room is reserved once, so adding an array grows the list at most once.
                items.ensureCapacity(items.size() + sourceArray.length);
                Collections.addAll(items, sourceArray);
            }
        } else if (source instanceof Collection) {
            items.addAll(((Collection<?>) source));
        } else if (source instanceof Iterable) {
            Iterator<?> iterator = ((Iterable<?>) source).iterator();
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else if (source instanceof Iterator) {
            Iterator<?> iteratorSource = (Iterator<?>) source;
            while (iteratorSource.hasNext()) {
                items.add(iteratorSource.next());
            }
        } else {
            throw new UnsupportedOperationException("" + source.getClass());
        }
    }

    /**
     * Follows ArrayList.toArray: an array too small is replaced by a new one of its runtime type,
     * and in a larger one the slot after the last item becomes null.
     */
    public Object[] toArray(Object[] outputArray) {
        return items.toArray(outputArray);
    }

    public int size() {
        return items.size();
    }

    public void add(Object item) {
        items.add(item);
    }
}
