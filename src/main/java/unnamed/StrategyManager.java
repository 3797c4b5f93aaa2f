/*
 * Coordinates loading of ad strategy data and exposes one shared instance through InstanceHolder.
 * Requests go through AdStrategyRequest, and their responses are parsed into a Catalog, merged
 * with entries worked out by the shared AdStrategyCache, and passed to the caller's listener. Only
 * the requestStrategy path changes loadState. Callbacks added with addCallback wait in
 * pendingCallbacks while the state is idle and are flushed on the main thread once a response or
 * error arrives; callbacks added later get the recorded outcome at once. Plain data posts go
 * through a FileDownloader built on the same cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 策略管理器
 */
public class StrategyManager {
    /**
     * The state stays idle until requestStrategy gets its first response or error.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final boolean DEBUG = false;

    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AdStrategyRequest strategyLoader = new AdStrategyRequest(AppBootstrap2.getApplication());

    /**
     * All reads and writes of this list happen inside blocks synchronized on the list itself.
     */
    private final List<ResultCallback7<Boolean>> pendingCallbacks = new ArrayList<>();

    /**
     * Only onStrategySuccess and onStrategyError assign this.
     */
    private int loadState = STATE_IDLE;

    private final AdStrategyCache dataManager = AdStrategyCache.getInstance();
    private final FileDownloader networkClient;

    /**
     * The cache gets a reference back to this manager, and the downloader is built on that same
     * cache instance.
     */
    public StrategyManager() {
        dataManager.setNetLoader(this);
        networkClient = new FileDownloader(dataManager);
    }

    /**
     * Hands the response to the given callback; sendData makes the same call with no callback.
     */
    public void postData(String str, String str2, ResultCallback14<String> resultCallback14) {
        long startTime = System.currentTimeMillis();
        networkClient.fetchWithCallback(str, str2, resultCallback14);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendData(String str, String str2) {
        long startTime = System.currentTimeMillis();
        networkClient.fetch(str, str2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略请求是否已结束（成功或失败）
     *
     * @return 已结束返回true，否则返回false
     */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // Success and failure both count as loaded; only the idle state returns false.
        boolean loaded = loadState != STATE_IDLE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * 获取广告策略
     */
    public void fetchStrategy(RequestCallbacks.SuccessListener<Catalog> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Successful JSON goes to handleJsonResponse, while errors reach errorListener unchanged.
        // loadState is not touched on this path.
        strategyLoader.requestStrategyJson(jsonObject -> StrategyManager.this.handleJsonResponse(successListener, jsonObject), errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告策略
     *
     * @param responseListener 请求广告策略响应监听
     */
    public void requestStrategy(ResultCallback14<Catalog> responseListener) {
        long startTime = System.currentTimeMillis();
        // Both outcomes go through private handlers that update loadState and flush pending
        // callbacks.
        strategyLoader.requestStrategy(response -> StrategyManager.this.onStrategySuccess(responseListener, response), error -> StrategyManager.this.onStrategyError(responseListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 读取策略文件
     *
     * @param successListener 读取策略响应监听
     * @param errorListener   加载异常监听
     */
    public void loadStrategyFile(RequestCallbacks.SuccessListener<Catalog> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Errors go straight to errorListener; the file response is handled in handleFileResponse.
        strategyLoader.requestStrategyFile(response -> StrategyManager.this.handleFileResponse(successListener, response), errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While idle the callback is queued for notifyCallbacks. Otherwise it runs at once on the
     * calling thread rather than being posted to the main thread. For example, after a failed
     * request it immediately gets false.
     */
    public void addCallback(ResultCallback7<Boolean> fetchCallback) {
        long startTime = System.currentTimeMillis();
        // The state is read once, so the idle check and the result below use the same value.
        int state = loadState;

        if (state == STATE_IDLE) {
            try {
                synchronized (pendingCallbacks) {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pendingCallbacks.add(fetchCallback);
                }
            } finally {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356972926L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        boolean result;
        if (state == STATE_SUCCESS) {
            result = true;
        } else {
            result = false;
        }
        fetchCallback.onResult(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removing a callback that is not queued does nothing. After a flush the list is empty, so
     * removal then has no effect.
     */
    public void removeCallback(ResultCallback7<Boolean> fetchCallback) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {
                pendingCallbacks.remove(fetchCallback);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972926L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 提交数据，成功后写入缓存
     */
    public void saveUserData(String key, String value) {
        // The given key and value are written to the cache only when the post succeeds; a failure
        // leaves the cache unchanged.
        long startTime = System.currentTimeMillis();
        networkClient.fetchWithCallback(key, value, new ResultCallback14<String>() {
            private void storeUserData(String responseBody) {
                long storeStartTime = System.currentTimeMillis();
                // The stored value is the one passed in, not the response body.
                StrategyManager.getDataManager(StrategyManager.this).storeStrategy(key, value);
                long storeElapsed = System.currentTimeMillis() - storeStartTime;
                if (storeElapsed > 1714356972926L) {
                    System.out.println(storeElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(String responseBody) {
                long callbackStartTime = System.currentTimeMillis();
                storeUserData(responseBody);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1714356972926L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String response) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1714356972926L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is created the first time InstanceHolder is loaded.
     */
    public static StrategyManager getInstance() {
        long startTime = System.currentTimeMillis();
        StrategyManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static access to the cache field, used from the anonymous callback in saveUserData.
     */
    public static AdStrategyCache getDataManager(StrategyManager manager) {
        long startTime = System.currentTimeMillis();
        AdStrategyCache cache = manager.dataManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    // 策略请求成功，解析策略
    private void onStrategySuccess(ResultCallback14<Catalog> responseListener, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        // The state is set before the listener runs, so a listener calling isLoaded already sees
        // true. Queued callbacks are flushed after the listener returns.
        loadState = STATE_SUCCESS;
        responseListener.onSuccess(AdStrategyParser.parseResponse(response));
        notifyCallbacks(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 解析 JSON 格式的策略响应
    private void handleJsonResponse(RequestCallbacks.SuccessListener<Catalog> successListener, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // The records list is attached to the catalog before it is filled, so items added later in
        // the cache callback show up in the catalog. The first array must be present: optJSONArray
        // returns null when the key is missing, and toString would then throw.
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Item> records = new ArrayList<>();
        catalog.setRecords(records);
        records.addAll(JSON.parseArray(
                jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(),
                Catalog.Item.class));
        JSONArray strategyArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener fires only when the cache calls back, after its parsed strategies are
        // appended behind the items from the first array. A null listener is skipped.
        dataManager.parseStrategyJson(strategyArray, strategies -> {
            long callbackStartTime = System.currentTimeMillis();
            records.addAll(strategies);
            if (successListener != null) {
                successListener.onSuccess(catalog);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1714356972926L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 策略文件加载完成
    private void handleFileResponse(RequestCallbacks.SuccessListener<Catalog> successListener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        // Archived records are each saved to the cache and placed first. The remaining records go
        // through refreshStrategies, and its results are appended after them. For example, 2
        // archived and 3 other records give a list of those 2 followed by whatever the cache
        // returns for the 3.
        Catalog catalog = AutoStrategyParser.parseResponse(response);

        ArrayList<Catalog.Item> itemList = new ArrayList<>();
        List<Catalog.Item> archivedRecords = catalog.getArchivedRecords();
        itemList.addAll(archivedRecords);

        for (Catalog.Item item : archivedRecords) {
            dataManager.saveStrategy(item);
        }

        dataManager.refreshStrategies(catalog.getRecords(), uncompressedRecords -> {
            long callbackStartTime = System.currentTimeMillis();
            itemList.addAll(uncompressedRecords);
            // This replaces the catalog's original records with the merged list before the
            // listener sees it.
            catalog.setRecords(itemList);

            if (successListener != null) {
                successListener.onSuccess(catalog);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1714356972926L) {
                System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972926L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onStrategyError(ResultCallback14<Catalog> responseListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Here the listener is told before the state changes. Only an idle state becomes failed,
        // so an error after an earlier success leaves the state at success, while queued callbacks
        // still get false.
        responseListener.onFailure(error.getMessage());
        if (loadState == STATE_IDLE) {
            loadState = STATE_FAILED;
        }
        notifyCallbacks(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972927L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each queued callback is posted to the main thread and the list is then cleared under the
     * lock, so each one fires once. The callbacks run after the lock is released.
     */
    private void notifyCallbacks(boolean success) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (pendingCallbacks) {

                if (pendingCallbacks.size() > 0) {
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                for (ResultCallback7<Boolean> callback : pendingCallbacks) {
                    ThreadUtil.postToMainThread(() -> {
                        long callbackStartTime = System.currentTimeMillis();
                        callback.onResult(success);
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1714356972927L) {
                            System.out.println(callbackElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                pendingCallbacks.clear();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972926L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Inner Class --------------------------------------------------------------------------------
    public static final class InstanceHolder {
        /**
         * Class initialization creates the instance once, and the JVM makes that initialization
         * thread-safe.
         */
        private static final StrategyManager INSTANCE = new StrategyManager();

        private InstanceHolder() {}

        public static StrategyManager getInstance() {
            long startTime = System.currentTimeMillis();
            StrategyManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972926L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
