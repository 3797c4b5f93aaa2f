/*
 * Keeps a capped set of in-flight loaders for one ad channel. canLoad admits a loader only while
 * the set holds fewer than maxSize entries; it then posts onPooled to the main thread, adds the
 * loader under the write lock and logs. onLoadResult takes the loader out again under the same
 * lock. setTimeout sets the cap, and getTimeout reports the current count. writeLog builds logPath
 * from the first loader it sees. Every method times itself in a finally block.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderPool implements AdChannel {

    /**
     * Capacity checked by canLoad and set only through setTimeout; at its default of zero, canLoad
     * rejects every loader because any size is at least zero.
     */
    public int maxSize;
    /**
     * Membership follows AdLoader equals/hashCode; canLoad and onLoadResult change the set only
     * while holding the write lock.
     */
    public Set<AdLoader> loaders = new HashSet<>();
    public String logPath;
    /**
     * Write lock for adding and removing loaders, read lock for getTimeout's count.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Stores the argument as the pool capacity maxSize, so it takes effect on the next canLoad
     * check.
     */
    @Override
    public void setTimeout(int i) {
        long startTime = System.currentTimeMillis();
        try {
            maxSize = i;
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            // Prints the elapsed milliseconds plus a decoded suffix only when the call took longer
            // than this fixed limit; each method ends with the same check.
            if (timeCost > 1714356973120L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Removes the first stored loader whose two keys match the given one.
    private void removeMatching(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // Uses the iterator's own remove so the set can shrink mid-loop; onLoadResult calls
            // this with the write lock already held.
            Iterator<AdLoader> it = loaders.iterator();
            while (it.hasNext()) {
                AdLoader loader2 = it.next();
                // Both keys must match; only the first match is removed. A stored loader with a
                // null source key throws here.
                if (loader2.getSourceKey().equals(loader.getSourceKey()) && loader2.getInstanceKey().equals(loader.getInstanceKey())) {
                    it.remove();
                    return;
                }
            }
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973120L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns how many loaders are pooled, read under the read lock.
     */
    @Override
    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            lock.readLock().unlock();
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973120L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the size without taking the lock; canLoad uses this for its capacity check.
     */
    public int currentSize() {
        long startTime = System.currentTimeMillis();
        try {
            return this.loaders.size();
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973120L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The boolean result is ignored, so a loader leaves the pool on success or failure.
     * Equality-based removal comes first; if it finds nothing, removeMatching drops an entry with
     * the same two keys.
     */
    @Override
    public void onLoadResult(AdLoader loader, boolean z) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            if (!loaders.remove(loader)) {
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973120L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void writeLog(AdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        try {
            // logPath is fixed by the first loader that reaches here; later loaders with another
            // log tag still log to that path.
            if (TextUtils.isEmpty(logPath)) {
                logPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogTag();
            }
            DebugLog.debugSplit(logPath, str);
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973120L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            int usedSize = this.currentSize();
            // Example: with maxSize 3 and two pooled loaders, usedSize 2 passes and the loader is
            // added; with three pooled, it is logged and refused.
            if (usedSize >= maxSize) {
                writeLog(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + usedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getInstanceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // Posted before the add and run later on the main thread, so onPooled may run after
            // canLoad has returned.
            ThreadUtil.postToMainThread(() -> {
                loader.onPooled();
            });
            lock.writeLock().lock();
            try {
                loaders.add(loader);
            } finally {
                lock.writeLock().unlock();
            }
            // usedSize here is the count before this add, so the logged figure is one below the
            // new size.
            writeLog(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + usedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getInstanceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } finally {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1714356973120L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
