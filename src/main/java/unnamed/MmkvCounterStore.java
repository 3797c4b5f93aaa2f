/*
 * Counts loads whose loader status is CODE_4 or CODE_6 and persists the running total in an MMKV
 * store. The constructor opens the store and reads the saved value, which defaults to 0. Each
 * qualifying load call increments the count under a write lock, logs it, reports the new total
 * through the listener's onFailed, and writes it back. start does nothing, and getAdCount always
 * returns 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MmkvCounterStore implements AdLoadCallback {

    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String storeName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Serializes load calls on this instance so that the increment, report and persist happen as
     * one step.
     */
    private final ReadWriteLock rwLock;
    private final MMKV mmkv;
    /**
     * In-memory copy of the persisted count.
     */
    private int counter;

    public MmkvCounterStore() {
        rwLock = new ReentrantReadWriteLock();
        mmkv = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing key yields 0, so a fresh store reports 1 on its first qualifying load.
        counter = mmkv.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void start(ResultListener listener) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final AdLoader loader, final ResultListener listener) {
        long start = System.currentTimeMillis();

        // A null loader is ignored, and the listener is never called.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973159L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int state = loader.getStatus();
        // Any other status leaves the counter unchanged and calls no listener method.
        if (state == StatusCodes3.CODE_6 || state == StatusCodes3.CODE_4) {
            rwLock.writeLock().lock();
            try {
                counter++;
                String showTimes = loader.getSourceName();
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showTimes);
                DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + counter);
                // The new total is passed as a decimal string; a stored 3, for example, is
                // reported as "4".
                listener.onFailed(String.valueOf(counter));
                // Written while the lock is still held, so another load on this instance cannot
                // persist an older total after this one.
                mmkv.encode(counterKey, counter);
            } finally {
                rwLock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdCount() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed value, independent of the counter.
        return 5;
    }
}
