/*
 * Keeps one bid record per slot index in memory, mirrored to an MMKV store as a JSON map. The
 * single instance loads the stored map when it is built. saveBid and markShowed change entries and
 * then queue a full write on a background task through saveAsync. buildReportMap reads a slot's
 * entry back, drops it if it is older than one day, and turns it into string pairs for a win or
 * loss report. Each method times itself and prints only when the elapsed time exceeds a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.TimeUnit;

public class BidRecordCache {
    private final static String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    private final static String secondaryTag = StringDecoder.decode(new byte[]{},new byte[]{});
    private final static String CACHE_KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Keyed by slot index. A concurrent sorted map lets the background persist serialize it while
     * callers on other threads put and remove entries.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    private final MMKV mmkv;

    // 单例
    public static final class InstanceHolder {
        /**
         * Built when the holder class is first used, so the constructor and its load run on the
         * first getInstance call, and only once.
         */
        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private InstanceHolder() {
        }

        public static BidRecordCache getInstance() {
long tmp0 = System.currentTimeMillis();

            BidRecordCache temp = INSTANCE;
            long tmp1_func = System.currentTimeMillis() - tmp0;

            if(tmp1_func > 1714356973164L) {
               System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
               return temp;
        

        }
    }

    /**
     * Delegates to the holder, so callers get the same instance whichever getInstance they use.
     */
    public static BidRecordCache getInstance() {
long tmp0 = System.currentTimeMillis();

        BidRecordCache temp = InstanceHolder.getInstance();
        long tmp1_func = System.currentTimeMillis() - tmp0;

        if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    return temp;
 
    }

    /**
     * The store must be opened before load, because load reads from it. The map is filled before
     * the instance reaches any caller.
     */
    private BidRecordCache() {
        this.mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{},new byte[]{}));
        load();
    }

    private void load() {
long tmp0 = System.currentTimeMillis();

        // Defaults to empty, so a missing key skips parsing and leaves the map empty.
        String json = mmkv.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + json);
            // The anonymous TypeReference keeps the generic type, so fastjson builds Integer keys
            // and BidRecordBean values. A null or empty result adds nothing.
            Map<Integer, BidRecordBean> data = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
            });
            if (data != null && !data.isEmpty()) {
                bidRecords.putAll(data);
            }
        }
                long tmp1_func = System.currentTimeMillis() - tmp0;

            if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    private void persist() {
long tmp0 = System.currentTimeMillis();
// Serializes the whole map each time, so the stored value replaces the previous snapshot rather
// than merging with it.
String json = JSON.toJSONString(bidRecords);
        DebugLog.verbose(LOG_TAG, 
            StringDecoder.decode(new byte[]{},new byte[]{}) + json);
        mmkv.encode(CACHE_KEY, json);
        long tmp1_func = System.currentTimeMillis() - tmp0;

        if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    private void saveAsync() {
long tmp0 = System.currentTimeMillis();

        // The write is handed to a worker task, so the caller returns before the store is updated.
        // Several quick changes each queue their own full write.
        ThreadUtil.executeTask(this::persist);
        long tmp1_func = System.currentTimeMillis() - tmp0;

        if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    private boolean isExpired(BidRecordBean record) {
long tmp0 = System.currentTimeMillis();

// A record expires once more than one day (86,400,000 ms) has passed since its requestTime. For
// example, a record requested 25 hours ago is expired, and one from 23 hours ago is not.
boolean tmp2_func = System.currentTimeMillis() - record.requestTime > TimeUnit.DAYS.toMillis(1);
        long tmp1_func = System.currentTimeMillis() - tmp0;

        if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

return tmp2_func;
    }

    private boolean hasRegisteredValue() {
long tmp0 = System.currentTimeMillis();

// True only when the registry returns non-null info for the fixed key.
boolean tmp2_func = AdVersionRegistry.getInfo(StringDecoder.decode(new byte[]{},new byte[]{})) != null;
        long tmp1_func = System.currentTimeMillis() - tmp0;

        if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

return tmp2_func;
    }

    public void markShowed(String requestId, String sourceSessionId, int filedIndex) {
long tmp0 = System.currentTimeMillis();
DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + sourceSessionId
                + StringDecoder.decode(new byte[]{},new byte[]{}) + filedIndex + StringDecoder.decode(new byte[]{},new byte[]{}) + requestId);
        // Only the current record for the slot is marked, and only when its sourceSessionId
        // matches. A missing slot, a null id or a record that a later bid replaced stays
        // unchanged.
        BidRecordBean stored = bidRecords.get(filedIndex);
        if (stored != null && sourceSessionId != null && sourceSessionId.equals(stored.sourceSessionId)) {
            stored.isShowed = true;
            saveAsync();
        }
                long tmp1_func = System.currentTimeMillis() - tmp0;

            if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public void saveBid(boolean isBidding, String sessionId, String sourceSessionId, String sourceName, String sourceType, int filedIndex, double ecpm, String extra, boolean isCached, long requestTime) {
long tmp0 = System.currentTimeMillis();

        DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + sourceSessionId 
                + StringDecoder.decode(new byte[]{},new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{},new byte[]{}) + filedIndex + StringDecoder.decode(new byte[]{},new byte[]{})
                + sourceName + StringDecoder.decode(new byte[]{},new byte[]{}) + sourceType
                + StringDecoder.decode(new byte[]{},new byte[]{}) + extra + StringDecoder.decode(new byte[]{},new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{},new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{},new byte[]{}) + isCached
                + StringDecoder.decode(new byte[]{},new byte[]{}) + requestTime);

        // 必要字段校验
        if (sourceSessionId == null || sourceType == null) {
long tmp2_func = System.currentTimeMillis() - tmp0;

                if(tmp2_func > 1714356973164L) {
           System.out.println(tmp2_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

return;
}

        BidRecordBean stored = bidRecords.get(filedIndex);
        if (stored != null && DebugLog.isFilterEnabled()) {
            DebugLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + JSON.toJSONString(stored));
        }
        // A new record replaces the stored one when the slot is empty, the stored one is older
        // than a day, the session differs, or the new ecpm is higher. Example: the stored ecpm is
        // 3.0 in the same session within the day. A bid of 2.5 is dropped, 3.5 replaces it, and an
        // equal 3.0 keeps the old record.
        if (stored == null || isExpired(stored) || !sessionId.equals(stored.sessionId) || stored.ecpm < ecpm) {
            // isBidding goes only into the log line; it is not stored in the record.
            bidRecords.put(filedIndex, new BidRecordBean(sessionId, sourceSessionId, sourceName, sourceType, filedIndex, ecpm, extra, isCached, requestTime));
            saveAsync();
        }
        long tmp1_func = System.currentTimeMillis() - tmp0;

    if(tmp1_func > 1714356973164L) {
           System.out.println(tmp1_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public ArrayMap<String, String> buildReportMap(int filedIndex, boolean isWin) {
long tmp0 = System.currentTimeMillis();

        BidRecordBean loss = bidRecords.get(filedIndex);
        if (loss == null) {
                        long tmp2_func = System.currentTimeMillis() - tmp0;

            if(tmp2_func > 1714356973164L) {
           System.out.println(tmp2_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

return null;
}
        // An expired record is removed and the removal is persisted, so a stale slot reports
        // nothing and is not kept.
        if (isExpired(loss)) {
            bidRecords.remove(filedIndex);
            saveAsync();
                        long tmp3_func = System.currentTimeMillis() - tmp0;

            if(tmp3_func > 1714356973164L) {
           System.out.println(tmp3_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

return null;
}
        ArrayMap<String, String> map = new ArrayMap<>();
        // The source type picks which fixed value goes under the first key. The final branch
        // covers any type not matched.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(loss.sourceType)) {
            map.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(loss.sourceType)) {
            map.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(loss.sourceType)) {
            map.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(loss.sourceType)) {
            map.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // The price is (ecpm + max ratio) * 100, truncated by the int cast. For example, ecpm 2.0
        // with ratio 0.25 gives 225. The ratio is added, not multiplied.
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}), "" + (int) ((loss.ecpm + ConfigManager2.getInstance().getMaxRatio().doubleValue()) * 100.0));
        // isWin and isShowed each choose between two fixed values.
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}), isWin ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{},new byte[]{}), loss.isShowed ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
        long tmp4_func = System.currentTimeMillis() - tmp0;

if(tmp4_func > 1714356973164L) {
           System.out.println(tmp4_func + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

return map;
    }
}
