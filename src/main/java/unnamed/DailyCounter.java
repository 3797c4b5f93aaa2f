/*
 * A loader is counted only when its status is CODE_6 or CODE_4. Each counted call raises a per-day
 * counter kept in MMKV and gives the new count, as text, to the listener's onFailed. start does
 * nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Counts the ads shown today (kept in MMKV with the day) and reports the count under code 3. */
public class DailyCounter implements AdLoadCallback {
    private static final String KEY_DAY = "day";
    private static final String KEY_COUNT = "count";
    private final MMKV mmkv = MmkvHelper2.getMmkv(DailyCounter.class.getSimpleName());

    @Override
    public int getAdCount() {
        return 3;
    }

    @Override
    public void start(ResultListener resultListener) {
    }

    @Override
    public synchronized void load(AdLoader adLoader, ResultListener resultListener) {
        if (adLoader == null) {
            return;
        }
        int state = adLoader.getStatus();
        if (state != StatusCodes3.CODE_6 && state != StatusCodes3.CODE_4) {
            return;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // decodeString is null on first use, so a missing day and a new day both restart the
        // count. For example, a stored count of 20 from another day becomes 1.
        int count = today.equals(mmkv.decodeString(KEY_DAY)) ? mmkv.decodeInt(KEY_COUNT, 0) : 0;
        count++;
        mmkv.encode(KEY_DAY, today);
        mmkv.encode(KEY_COUNT, count);
        resultListener.onFailed(String.valueOf(count));
    }
}
