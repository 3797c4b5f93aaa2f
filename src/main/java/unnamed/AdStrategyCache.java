/*
 * Keeps one shared cache of automatic ad strategies, each stored as a protobuf file named by an
 * item title under app storage and mirrored as tables in the catalog from AdCacheStore.
 * parseStrategyJson and refreshStrategies match each incoming item's title against that catalog,
 * attach any tables found, give the whole list to the callback, and pass items lacking tables to
 * loadStrategiesAsync. That method posts one request per item through netLoader, and each success
 * runs storeStrategy, which either updates the catalog from the cached file or asks netLoader to
 * send title and label. setNetLoader must run first, and most methods print their elapsed time
 * only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyCache {

    /**
     * Lazily created by getInstance and then reused, since nothing shown here resets it.
     */
    private static AdStrategyCache instance;
    /**
     * Name of the cache subdirectory that getStrategyFile places under the storage root.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed as the directory argument to StorageUtils.getExternalFilesDirOrInternal when the
     * storage root is resolved.
     */
    private static final String baseDirName = null;
    /**
     * Network side of the cache. It stays null until setNetLoader is called, and both
     * loadStrategiesAsync and storeStrategy dereference it.
     */
    private StrategyManager netLoader;

    /**
     * Application context supplied by getInstance, used only to resolve the storage directory in
     * getStrategyFile.
     */
    private final Context appContext;

    private AdStrategyCache(Context context) {
        this.appContext = context;
    }

    // Requests the strategies of items that have no cached tables yet and logs once all
    // requests have finished or 30 seconds have passed.
    private void loadStrategiesAsync(List<Catalog.Item> currentItemList, List<Catalog.Item> missingItems) {
        // An empty list returns at once, so no latch or wait task is created.
        long startTime = System.currentTimeMillis();
        if (missingItems.size() == 0) {
            long opTime = System.currentTimeMillis() - startTime;
            if (opTime > 1714356972924L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The latch starts at one count per item, and each path below counts down once for its
        // item. It therefore reaches zero only after every item has been skipped or has had a
        // reply.
        final CountDownLatch latch = new CountDownLatch(missingItems.size());
        // Taken before any request is posted, so the logged wait time covers sending as well as
        // waiting.
        long startWaitTime = System.currentTimeMillis();
        for (Catalog.Item missingItem : missingItems) {
            String uuid2 = missingItem.getLabel();
            String yyyyMMdd = missingItem.getTitle();
            // An item that already carries sections needs no request. It must still count down, or
            // the latch could only finish by timeout.
            if (missingItem.getSections() != null && missingItem.getSections().size() > 0) {
                latch.countDown();
                continue;
            }
            // Title and label go to the request and later to storeStrategy, which uses the title
            // as the cache file name and the label for the rebuilt record.
            netLoader.postData(yyyyMMdd, uuid2, new RequestCallback() {
                public void handleResult(String str) {
                    long startTime = System.currentTimeMillis();
                    // Counts down before storeStrategy runs, so the waiting task may log
                    // completion while the last store is still in progress.
                    latch.countDown();
                    storeStrategy(yyyyMMdd, uuid2);
                    long opTime = System.currentTimeMillis() - startTime;
                    if (opTime > 1714356972923L) {
                        System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String msg) {
                    long startTime = System.currentTimeMillis();
                    latch.countDown();
                    long opTime = System.currentTimeMillis() - startTime;
                    if (opTime > 1714356972923L) {
                        System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object resp) {
                    long startTime = System.currentTimeMillis();
                    // Success goes through handleResult, so the count-down and the store happen in
                    // one place.
                    handleResult((String) resp);
                    long opTime = System.currentTimeMillis() - startTime;
                    if (opTime > 1714356972923L) {
                        System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Waiting runs as a separate task, so the calling thread returns as soon as all requests
        // are posted.
        ThreadUtil.executeTask(() -> {
            long startWaitAllTime = System.currentTimeMillis();
            try {
                // await returns false when the 30-second limit passes with counts left. The log
                // then includes the remaining count and the elapsed time. An interruption ends the
                // wait without logging.
                boolean waitResult = latch.await(30L, TimeUnit.SECONDS);
                String call = waitResult
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                long waitTime = System.currentTimeMillis() - startWaitTime;
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + call
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + waitTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException ignore) {
            }
            long opTime = System.currentTimeMillis() - startWaitAllTime;
            if (opTime > 1714356972924L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the sections of the first catalog item whose title equals version, or null when the
     * catalog is null or no title matches. A match can still yield null or an empty list, which
     * callers treat like a miss but log differently. version must be non-null because equals is
     * called on it.
     */
    private ArrayList<Catalog.Section> findStrategyTables(Catalog statistics, String version) {
        long startTime = System.currentTimeMillis();
        if (statistics == null) {
            long opTime = System.currentTimeMillis() - startTime;
            if (opTime > 1714356972924L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (statistics.getRecords() != null && statistics.getRecords().size() > 0) {
            for (Catalog.Item showRecord : statistics.getRecords()) {
                if (version.equals(showRecord.getTitle())) {
                    ArrayList<Catalog.Section> sections = showRecord.getSections();
                    long opTime = System.currentTimeMillis() - startTime;
                    if (opTime > 1714356972924L) {
                        System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sections;
                }
            }
        }
        // Archived records are searched only when no current record matched. A title present in
        // both lists therefore yields the current record's sections.
        if (statistics.getArchivedRecords() != null && statistics.getArchivedRecords().size() > 0) {
            for (Catalog.Item archivedRecord : statistics.getArchivedRecords()) {
                if (version.equals(archivedRecord.getTitle())) {
                    ArrayList<Catalog.Section> sections = archivedRecord.getSections();
                    long opTime = System.currentTimeMillis() - startTime;
                    if (opTime > 1714356972924L) {
                        System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sections;
                }
            }
        }
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Creates the instance on the first call, using the application from AppBootstrap2. Later
     * calls return that same object.
     */
    public static AdStrategyCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(AppBootstrap2.getApplication());
        }
        AdStrategyCache adStrategyCache = instance;
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategyCache;
    }

    /**
     * Builds Catalog.Item objects from a JSON array and fills them from the catalog. A null or
     * empty array gives a set callback null. Otherwise each element is expected to be a JSON
     * object, and the callback must be non-null because it is then called without a check.
     * Example: titles A, B, C with catalog tables only for A give the callback [A, B, C] with A's
     * tables attached, and then B and C are requested.
     */
    @WorkerThread
    public void parseStrategyJson(JSONArray recordsArray, ResultCallback<List<Catalog.Item>> callback) {
        long startTime = System.currentTimeMillis();
        if (recordsArray == null || recordsArray.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long opTime = System.currentTimeMillis() - startTime;
            if (opTime > 1714356972924L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Item> currentItemList = new ArrayList<>();
        List<Catalog.Item> missingItems = new ArrayList<>();
        Catalog statistics = AdCacheStore.getStatistics();
        for (int i = 0; i < recordsArray.length(); i++) {
            JSONObject jsonObject = recordsArray.optJSONObject(i);
            // Each element is serialized back to text and parsed by fastjson into a Catalog.Item.
            Catalog.Item strategy = JSON.parseObject(jsonObject.toString(), Catalog.Item.class);
            ArrayList<Catalog.Section> adAutoStrategyTables = findStrategyTables(statistics, strategy.getTitle());
            // Found tables replace the item's sections. Such items are reported but not requested.
            if (adAutoStrategyTables != null && adAutoStrategyTables.size() > 0) {
                strategy.setSections(adAutoStrategyTables);
                missingItems.add(strategy);
            } else {
                // Null means no catalog item had this title. An empty list means one did but held
                // no tables.
                if (adAutoStrategyTables == null) {
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + strategy.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + strategy.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Items without tables go into both lists, so they are reported now and fetched
                // afterwards.
                currentItemList.add(strategy);
                missingItems.add(strategy);
            }
        }
        // The callback receives every input item, in input order, before any request starts.
        callback.onResult(missingItems);
        if (currentItemList.size() > 0) {
            // Only the items without tables are handed over as the list to request.
            loadStrategiesAsync(missingItems, currentItemList);
        }
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole file as one AdAutoStrategy protobuf message, and try-with-resources closes
     * the stream on every path. A missing file or malformed bytes throw rather than return null.
     * An empty file parses as a message with no tables.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adStrategy;
        try (FileInputStream inputStream = new FileInputStream(file)) {
            adStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream);
        }
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adStrategy;
    }


    /**
     * Returns the cache file for fileName only if it exists and is readable, and null otherwise.
     * Resolving the path may create the cache directory.
     */
    public File findCachedFile(String fileName) {
        long startTime = System.currentTimeMillis();
        File targetFile = getStrategyFile(fileName);
        if (targetFile.exists() && targetFile.canRead()) {
            long opTime = System.currentTimeMillis() - startTime;
            if (opTime > 1714356972924L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return targetFile;
        }
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Must be set before any request or any storeStrategy call, since those paths use netLoader
     * without a null check.
     */
    public void setNetLoader(StrategyManager netLoader) {
        long startTime = System.currentTimeMillis();
        this.netLoader = netLoader;
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the cache file by label and parses it, returning null when the file is absent or
     * unreadable. Parse and I/O errors propagate to the caller. storeStrategy passes the item
     * title as the label.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String label) throws Exception {
        long startTime = System.currentTimeMillis();
        File cachedFile = getStrategyFile(label);
        if (cachedFile.exists() && cachedFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = readStrategyFile(cachedFile);
            long opTime = System.currentTimeMillis() - startTime;
            if (opTime > 1714356972924L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adAutoStrategy;
        }
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Does the same matching as parseStrategyJson, but for items that are already built. A null or
     * empty list gives a set callback a new empty list rather than null. Items with catalog tables
     * get them set, every item is reported in input order, and the items without tables are then
     * requested.
     */
    @WorkerThread
    public void refreshStrategies(ArrayList<Catalog.Item> items, ResultCallback<List<Catalog.Item>> callback) {
        long startTime = System.currentTimeMillis();
        if (items == null || items.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long opTime = System.currentTimeMillis() - startTime;
            if (opTime > 1714356972924L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Item> currentItems = new ArrayList<>();
        List<Catalog.Item> missingItems = new ArrayList<>();
        Catalog statistics = AdCacheStore.getStatistics();
        for (int i = 0; i < items.size(); i++) {
            Catalog.Item showRecord = items.get(i);
            ArrayList<Catalog.Section> adAutoStrategyTables = findStrategyTables(statistics, showRecord.getTitle());
            if (adAutoStrategyTables != null && adAutoStrategyTables.size() > 0) {
                showRecord.setSections(adAutoStrategyTables);
                currentItems.add(showRecord);
            } else {
                if (adAutoStrategyTables == null) {
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + showRecord.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + showRecord.getTitle()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingItems.add(showRecord);
                currentItems.add(showRecord);
            }
        }
        callback.onResult(currentItems);
        if (missingItems.size() > 0) {
            loadStrategiesAsync(currentItems, missingItems);
        }
        long opTime = System.currentTimeMillis() - startTime;
        if (opTime > 1714356972924L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Resolves the storage root through StorageUtils, makes sure the cache subdirectory exists,
     * and returns the child named str. The file itself is neither created nor checked. Example:
     * str "A" gives the file A inside the cache subdirectory of the root.
     */
    public File getStrategyFile(String str) {
        long j = System.currentTimeMillis();
        File externalFilesDirOrInternal = StorageUtils.getExternalFilesDirOrInternal(appContext, baseDirName);
        File file = new File(externalFilesDirOrInternal, cacheDirName);
        // mkdirs runs here so that callers can use the returned path inside an existing directory.
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, str);
        long currentTimeMillis1 = System.currentTimeMillis() - j;
        if (currentTimeMillis1 > 1714356972924L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file2;
    }

    /**
     * Only forwards the item to AdCacheStore.clearShowRecord. No file is written or deleted here.
     */
    public void saveStrategy(Catalog.Item item) {
        long j = System.currentTimeMillis();
        AdCacheStore.clearShowRecord(item);
        long currentTimeMillis = System.currentTimeMillis() - j;
        if (currentTimeMillis > 1714356972924L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for a null or missing file, and otherwise the result of File.delete. An
     * exception during the delete is logged with the absolute path and also yields false.
     */
    public boolean deleteFile(File file) {
        long j = System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long currentTimeMillis = System.currentTimeMillis() - j;
            if (currentTimeMillis > 1714356972924L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            boolean delete = file.delete();
            long currentTimeMillis2 = System.currentTimeMillis() - j;
            if (currentTimeMillis2 > 1714356972924L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        } catch (Exception unused) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            long currentTimeMillis3 = System.currentTimeMillis() - j;
            if (currentTimeMillis3 > 1714356972924L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * str is the title used as the cache file name and str2 the label, as handleResult passes
     * them. A file that is missing, unreadable, fails to parse or holds no tables leads to
     * netLoader.sendData with both values. Otherwise the strategy is converted into a catalog
     * item, given the label and passed to AdCacheStore.updateShowRecord.
     */
    public void storeStrategy(String str, String str2) {
        AdAutoStrategyProto.AdAutoStrategy loadStrategy;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            loadStrategy = loadStrategy(str);
        } catch (Exception e) {
            // A read failure is printed and treated like a missing file, so it leads to sendData
            // instead of propagating.
            e.printStackTrace();
            loadStrategy = null;
        }
        if (loadStrategy == null || loadStrategy.getAdAutoStrategyTablesList() == null || loadStrategy.getAdAutoStrategyTablesList().size() <= 0) {
            DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            netLoader.sendData(str, str2);
        } else {
            Catalog.Item item = AdStrategyParser.convertStrategy(loadStrategy);
            // The label is set after conversion, so the updated record carries the label from the
            // request.
            item.setLabel(str2);
            AdCacheStore.updateShowRecord(item);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356972924L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
