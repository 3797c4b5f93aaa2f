/*
 * Holds DownloadModel items in a SparseArray keyed by each item's getId() and forwards release,
 * progress and state calls to them. Calls with a key that has no item return null or do nothing.
 */
package unnamed;

import android.util.SparseArray;

public class ItemRegistry<T extends DownloadModel> {
    private final SparseArray<T> items = new SparseArray<>();

    public T get(int key) {
        return items.get(key);
    }

    /**
     * Removes first and then releases, so a released item is no longer in the registry.
     */
    public void releaseItem(int key) {
        T entry = removeItem(key);

        if (entry == null) {
            return;
        }

        entry.release();
    }

    public T removeItem(int key) {
        T entry = get(key);

        if (entry != null) {
            items.remove(key);
        } else {
            return null;
        }

        return entry;
    }

    public boolean contains(int key) {
        return get(key) != null;
    }

    public void releaseAll() {
        // The map is copied and cleared before any release() runs, so the loop walks a snapshot
        // while the registry is already empty.
        SparseArray<T> tuList = this.items.clone();
        this.items.clear();

        for (int i = 0; i < tuList.size(); i++) {
            tuList.get(tuList.keyAt(i)).release();
        }
    }

    public void updateItem(int key, int bytesReceived, int totalBytesExpected) {
        T entry = get(key);

        if (entry == null) {
            return;
        }

        // Progress always sets state 3 on the item before passing on the byte counts.
        entry.setState(3);
        entry.update(bytesReceived, totalBytesExpected);
    }

    public void put(T item) {
        items.remove(item.getId());
        items.put(item.getId(), item);
    }

    public void setItemState(int key, int state) {
        T item = get(key);

        if (item == null) {
            return;
        }

        item.setState(state);
        item.setActive(false);
    }
}
