/*
 * Holds one Catalog in a static volatile field and mirrors it as fastjson text in its own MMKV
 * store. getOrLoad parses the stored text on first use, and putEntry edits the in-memory copy.
 * save writes the whole catalog back, either at once in updateEntry or later on TaskExecutor.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

// Keeps the auto-strategy catalog in memory and in MMKV; entries are matched by their title.
public class MmkvCacheManager {
    private static final String MMKV_ID = "ad_auto_strategy";
    private static final String CATALOG_KEY = "catalog";
    private static volatile Catalog catalog;

    /**
     * Checks only that stored text exists; it does not parse it.
     */
    public static boolean hasStoredData() {
        return MmkvHelper.open(MMKV_ID).decodeString(CATALOG_KEY) != null;
    }

    public static synchronized Catalog getOrLoad() {
        if (catalog == null) {
            try {
                catalog = JSON.parseObject(MmkvHelper.open(MMKV_ID).decodeString(CATALOG_KEY), Catalog.class);
            } catch (Exception e) {
                // A missing or unreadable value leaves catalog null, so the next call reads and
                // parses again.
                catalog = null;
            }
        }
        return catalog;
    }

    public static void cacheAndSaveAsync(Catalog value) {
        synchronized (MmkvCacheManager.class) {
            // Passing null clears only memory: save then writes nothing, and getOrLoad reloads the
            // stored copy.
            catalog = value;
        }
        TaskExecutor.post(MmkvCacheManager::save);
    }

    public static void updateEntry(Catalog.Item item) {
        putEntry(item);
        save();
    }

    public static void saveEntryAsync(Catalog.Item item) {
        putEntry(item);
        TaskExecutor.post(MmkvCacheManager::save);
    }

    private static synchronized void putEntry(Catalog.Item item) {
        if (item == null) {
            return;
        }
        Catalog current = getOrLoad();
        if (current == null) {
            current = new Catalog();
            catalog = current;
        }
        // Matching is by title, archived records first, so an item titled A that appears in both
        // lists replaces only the archived one. An item with a null title never matches and is
        // appended.
        if (replace(current.getArchivedRecords(), item) || replace(current.getRecords(), item)) {
            return;
        }
        if (current.getRecords() == null) {
            current.setRecords(new ArrayList<>());
        }
        current.getRecords().add(item);
    }

    private static boolean replace(ArrayList<Catalog.Item> items, Catalog.Item item) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getTitle() != null && items.get(i).getTitle().equals(item.getTitle())) {
                    items.set(i, item);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holding the class lock keeps putEntry from editing the catalog while it is serialized.
     */
    private static synchronized void save() {
        if (catalog != null) {
            MmkvHelper.open(MMKV_ID).encode(CATALOG_KEY, JSON.toJSONString(catalog));
        }
    }
}
