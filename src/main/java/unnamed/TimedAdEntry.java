/*
 * Pairs a ReportData with a string key and the wall-clock time it was created. create is the only
 * way to build an entry. It returns null for null data or an empty description, so every entry has
 * a non-empty key. The key is read from data once, in the constructor, and later calls to getKey
 * return that stored value.
 */
package unnamed;

import android.text.TextUtils;

public class TimedAdEntry {
    /**
     * Exposed directly; the entry keeps the same reference it was created with.
     */
    public final ReportData data;
    private final long createdTime;
    private final String key;

    /**
     * @param createdTime 创建时间
     */
    private TimedAdEntry(ReportData data, long createdTime) {
        this.createdTime = createdTime;
        // Captured here, so getKey does not call getDescription again.
        this.key = data.getDescription();
        this.data = data;
    }

    /**
     * Null data returns null before getDescription is called, so there is no NullPointerException.
     * TextUtils.isEmpty rejects both a null and a zero-length description.
     */
    public static TimedAdEntry create(ReportData data) {
        long apmStart = System.currentTimeMillis();
        if (data == null) {
            long apm0 = System.currentTimeMillis() - apmStart;
            if (apm0 > 1714356973049L) {
                System.out.println(apm0
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(data.getDescription())) {
            long apm1 = System.currentTimeMillis() - apmStart;
            if (apm1 > 1714356973049L) {
                System.out.println(apm1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is taken here, after both checks have passed.
        TimedAdEntry result = new TimedAdEntry(data, System.currentTimeMillis());
        long apm2 = System.currentTimeMillis() - apmStart;
        if (apm2 > 1714356973049L) {
            System.out.println(apm2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Epoch milliseconds from System.currentTimeMillis at creation.
     */
    public long getCreatedTime() {
        long apmStart = System.currentTimeMillis();
        long createdTime = this.createdTime;
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356973049L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdTime;
    }

    /**
     * The description captured when the entry was built; never empty.
     */
    public String getKey() {
        long apmStart = System.currentTimeMillis();
        String key = this.key;
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356973049L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
