/*
 * Singleton that downloads images into a disk cache before they are shown, one task at a time on a
 * single-thread executor. preload records a DownloadTask3 per URL in an insertion-ordered map and
 * schedules it unless preloading is paused. pauseFrom and resumeFrom cancel or reschedule tasks by
 * their list index relative to the visible position. getImagePath cancels a URL's task before
 * handing back its cache path. The map and the enable flag are plain fields with no locking.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePreloader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + ImagePreloader.class.getSimpleName();
    private final ExecutorService executor;//预缓存线程
    private final DiskCache diskCache;//磁盘实现类
    private final LinkedHashMap<String, DownloadTask3> entries;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; a partial temp file at least this long counts as cached.
     */
    public static final int MIN_VALID_SIZE = 3 * 1024 * 1024;//临时文件视为有效缓存的最小字节长度
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ImagePreloader instance;
    /**
     * While this is false, preload still records tasks but does not schedule them; resumeFrom sets
     * it back to true and schedules them.
     */
    private boolean preloadEnabled;//是否启动预加载，防抖滚动

    private ImagePreloader(Context context) {
        executor = Executors.newSingleThreadExecutor();
        entries = new LinkedHashMap<>();
        this.diskCache = ProxyCacheUtil.getProxyCache(context);
        // 默认启用下载功能
        this.preloadEnabled = true;
    }

    public static ImagePreloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImagePreloader.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold on to an
                    // Activity.
                    instance = new ImagePreloader(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The map is keyed by URL, so a repeated URL overwrites the earlier entry. index becomes
     * taskId, which pauseFrom and resumeFrom compare with the visible position.
     */
    public void preload(String url, int index) {
        // 已有有效缓存时无需预加载
        if (this.isCached(url)) {
            return;
        }
        DownloadTask3 entry = new DownloadTask3();
        entry.key = url;
        entry.taskId = index;
        entry.resolver = diskCache;
        String queueKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + index;
        entries.put(url, entry);
        // 只有在预加载启用时才调度任务
        if (preloadEnabled) {
            entry.schedule(executor);
        }

    }

    /**
     * A finished cache file under 1024 bytes is deleted and treated as missing, so the next
     * preload fetches it again. Without a usable cache file, a temp file counts only once it
     * reaches MIN_VALID_SIZE.
     */
    private boolean isCached(String url) {
        File file1 = diskCache.getCacheFile(url);
        if (file1 != null && file1.exists()) {
            if (file1.length() < 1024) {
                file1.delete();
                return false;
            }
            return true;
        }
        File file2 = diskCache.getTempFile(url);
        if (file2.exists()) {
            long fileLength = file2.length();
            if (fileLength < MIN_VALID_SIZE) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cancels any preload task for the URL but keeps its map entry, so resumeFrom can schedule it
     * again. Both branches return the same cache path, whether or not the file exists yet.
     */
    public String getImagePath(String url) {
        // 如果正在下载中，取消之前的下载任务
        DownloadTask3 entry = entries.get(url);
        if (entry != null) {
            entry.cancel();
        }
        // 检查磁盘缓存是否已存在
        if (isCached(url)) {
            return diskCache.getCachePath(url);
        }
        return diskCache.getCachePath(url);
    }

    /**
     * 移除指定缓存
     */
    public void remove(String key) {
        // Keys with no entry are ignored.
        DownloadTask3 entry = entries.get(key);
        if (entry != null) {
            entry.cancel();
            entries.remove(key);
        }
    }

    /**
     * 防抖滚动，滚动时限制下载
     *
     * @param visibleIndex 可见位置的 index
     * @param isUp         是否向上滚动
     */
    public void pauseFrom(int visibleIndex, boolean isUp) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isUp;
        // Stops scheduling new preloads, then cancels tasks by index. Scrolling up with
        // visibleIndex 5 cancels tasks 5, 6 and above; scrolling down cancels tasks 0 to 5.
        // Cancelled tasks stay in the map for resumeFrom.
        preloadEnabled = false;
        Iterator<Map.Entry<String, DownloadTask3>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadTask3> entry = iterator.next();
            DownloadTask3 task = entry.getValue();
            if (isUp) {
                if (task.taskId >= visibleIndex) {
                    task.cancel();
                }
            } else {
                if (task.taskId <= visibleIndex) {
                    task.cancel();
                }
            }
        }
    }


    /**
     * Unlike pauseFrom, this removes each entry through the iterator, so a later resumeFrom finds
     * nothing to reschedule. preloadEnabled is left unchanged.
     */
    public void cancelAll() {
        Iterator<Map.Entry<String, DownloadTask3>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadTask3> entry = iterator.next();
            DownloadTask3 task = entry.getValue();
            task.cancel();
            iterator.remove();
        }
    }

    public void resumeFrom(int visibleIndex, boolean isUp) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + visibleIndex +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isUp;
        // Re-enables preloading and reschedules uncached tasks on one side of visibleIndex,
        // excluding visibleIndex itself. With visibleIndex 5, scrolling up reschedules tasks 0 to
        // 4 and scrolling down reschedules tasks 6 and above. isCached may delete an undersized
        // cache file along the way.
        preloadEnabled = true;
        Iterator<Map.Entry<String, DownloadTask3>> iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, DownloadTask3> entry = iterator.next();
            DownloadTask3 task = entry.getValue();
            if (isUp) {
                // 向上滚动，重新开始 index 小于可见项的任务
                if (task.taskId < visibleIndex && !isCached(task.key)) {
                    task.schedule(executor);
                }
            } else {
                // 向下滚动，重新开始 index 大于可见项的任务
                if (task.taskId > visibleIndex && !isCached(task.key)) {
                    task.schedule(executor);
                }
            }
        }
    }

}
