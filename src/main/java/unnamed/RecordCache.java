/*
 * Keeps a newest-first list of AdData2 records as one JSON string in an MMKV store obtained from
 * MmkvProvider. submitRecord hands the work to TaskExecutor2, where addRecord loads the list,
 * inserts the new record at the front and writes the whole list back. The store id and key are
 * decoded once in the static initializer and shared by every call.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class RecordCache {
    private static final String storeId;
    private static final String recordsKey;

    static {
        byte[] bytes0 = {};
        storeId = StringDecoder.decode(new byte[]{},
                bytes0);

        byte[] bytes1 = {};
        recordsKey = StringDecoder.decode(new byte[]{}, bytes1);
    }

    /**
     * When the provider returns no store the list is not saved, so the record is dropped.
     */
    private static void saveRecords(List<AdData2> records) {
        MMKV store = MmkvProvider.getInstance().getMmkv(storeId);
        if (store == null) {
            return;
        }
        store.encode(recordsKey, JSON.toJSONString(records));
    }

    public static RecordCache getInstance() {
        return RecordCache.SingletonHolder.getInstance();
    }

    private static List<AdData2> loadRecords() {
        MMKV store = MmkvProvider.getInstance().getMmkv(storeId);

        if (store == null) {
            return null;
        }
        try {
            // Missing data reads as an empty string, and parse failures are swallowed; both cases
            // return null.
            String json = store.decodeString(recordsKey, "");
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseArray(json, AdData2.class);
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    private static void addRecord(AdData2 record) {
        List<AdData2> records = loadRecords();
        // A null load, whether nothing is stored or the JSON is unreadable, starts a fresh list,
        // so unreadable stored data is replaced on the next save.
        if (records == null) {
            records = new ArrayList<>();
        }
        // Inserting at index 0 keeps the newest record first.
        records.add(0, record);
        saveRecords(records);
    }

    public void submitRecord(AdData2 record) {
        // Loading and saving run on the executor instead of the caller's thread.
        TaskExecutor2.getInstance().execute(() -> {
            addRecord(record);
        });
    }

    private RecordCache() {
        MMKV store = MmkvProvider.getInstance().getMmkv(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The holder class creates the instance only when getInstance first touches it, relying on JVM
     * class initialization to build one shared instance.
     */
    public static class SingletonHolder {
        private static final RecordCache INSTANCE = new RecordCache();

        private SingletonHolder() {
        }

        public static RecordCache getInstance() {
            return INSTANCE;
        }
    }
}
