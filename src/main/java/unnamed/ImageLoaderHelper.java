/*
 * Static factories that build the default parts of an image loader: thread pools and their thread
 * factory, disk and memory caches, the downloader, the file name generator and the decoder. Each
 * call returns a new object. The only state kept between calls is the pool counter in
 * DefaultThreadFactory, which all factories share.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.assist.deque.LIFOLinkedBlockingDeque;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * HelperUtils of image loader
 */
public class ImageLoaderHelper {


  private static ThreadFactory newThreadFactory(int threadPriority, final String s) {
    return new ImageLoaderHelper.DefaultThreadFactory(threadPriority, s);
  }


  public static class DefaultThreadFactory
      implements ThreadFactory {

    /**
     * Shared by every factory, so each new factory takes the next pool number for its name prefix.
     */
    private static final AtomicInteger poolNumber = new AtomicInteger(1);

    private final ThreadGroup group;
    /**
     * Counted per factory; with a prefix p, the first factory names its threads p1-thread-1,
     * p1-thread-2 and so on.
     */
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    private final int threadPriority;


    public DefaultThreadFactory(int threadPriority, String s) {
      this.threadPriority = threadPriority;
      group = Thread.currentThread().getThreadGroup();
      namePrefix = s + poolNumber.getAndIncrement() +
          "-thread-";
    }


    @Override
    public Thread newThread(Runnable r) {
      // A stack size of 0 keeps the default. The thread is then made non-daemon and given the set
      // priority, whatever the creating thread had.
      Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
      if (t.isDaemon()) {
        t.setDaemon(false);
      }
      t.setPriority(threadPriority);
      return t;
    }
  }


  /**
   * Only called after isHoneycombOrLater passes, because getLargeMemoryClass needs API 11.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static int largeMemoryClassOf(ActivityManager am) {
    return am.getLargeMemoryClass();
  }

  /**
   * Creates the disk cache: a {@link LimitedDiskCache} when a size or file count limit is set,
   * otherwise an {@link UnlimitedDiskCache}.
   */
  public static FileResolver createDiskCache(Context context, StringTransformer StringTransformer,
      long diskCacheSize, int diskCacheFileCount) {
    File reserveCacheDir = getDiskCacheDir(context);
    // A positive size or file count selects the limited cache. If building it throws IOException,
    // the error is logged and the unlimited cache in the app's own cache directory is used
    // instead.
    if ((diskCacheSize > 0) || (diskCacheFileCount > 0)) {
      File individualCacheDir = StorageUtils.getIndividualCacheDirectory(context);
      try {
        return new LimitedDiskCache(individualCacheDir, reserveCacheDir, StringTransformer, diskCacheSize,
            diskCacheFileCount);
      } catch (IOException e) {
        LogUtil.logThrowable(e);
      }
    }
    File individualCacheDir = StorageUtils.getOwnCacheDirectory(context);
    return new UnlimitedDiskCache(individualCacheDir, reserveCacheDir, StringTransformer);
  }


  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private static boolean isLargeHeap(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
  }

  /**
   * Returns the "uil-images" subdirectory of the cache directory, or the cache directory itself
   * if the subdirectory can't be created.
   */
  private static File getDiskCacheDir(Context context) {
    File cacheDir = StorageUtils.getCacheDirectory(context, false);
    File individualDir = new File(cacheDir, "uil-images");
    // The existence check comes first because mkdir returns false for a directory that already
    // exists.
    if (individualDir.exists()) {
      return individualDir;
    }
    if (individualDir.mkdir()) {
      return individualDir;
    } else {
      return cacheDir;
    }
  }


  /**
   * Creates the default {@link LoadCompleteListener}.
   */
  public static LoadCompleteListener createHashKeyGenerator() {
    return new SimpleLoadCompleteListener();
  }

  /**
   * Default implementation of {@link BitmapCache} - {@link LruBitmapCache}. Cache size for
   * cache is 1/8 of available app memory.
   *
   * @param context App context
   * @return {@link LruBitmapCache}
   */
  public static BitmapCache createMemoryCache(Context context, int memoryCacheSize) {
    // A size of 0 means the size is derived: the memory class in megabytes times 1024 times 1024,
    // divided by 8. For example, a 64 MB class gives 8,388,608 bytes. Apps with a large heap use
    // the larger memory class.
    if (memoryCacheSize == 0) {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      int memoryClass = am.getMemoryClass();
      if (isHoneycombOrLater() && isLargeHeap(context)) {
        memoryClass = ImageLoaderHelper.largeMemoryClassOf(am);
      }
      memoryCacheSize = 1024 * 1024 * memoryClass / 8;
    }
    return new LruBitmapCache(memoryCacheSize);
  }

  /**
   * Default implementation of {@link ImageDownloader} - {@link ContextImageDownloader}
   */
  public static ImageDownloader createImageDownloader(Context context) {
    return new ContextImageDownloader(context);
  }

  public static StringTransformer createNameGenerator() {
    return new StringHasher();
  }

  private static boolean isHoneycombOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }


  /**
   * Unbounded cached pool at normal priority that reuses idle threads and creates new ones as
   * tasks arrive.
   */
  public static Executor createTaskExecutor() {
    return Executors.newCachedThreadPool(
        ImageLoaderHelper.newThreadFactory(Thread.NORM_PRIORITY, ""));
  }


  /**
   * Fixed pool of threadPoolSize threads with no idle timeout. Its unbounded queue is a LIFO deque
   * for LIFO processing, so the newest task runs next, and a FIFO queue otherwise.
   */
  public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType tasksProcessingType) {
    boolean lifo = tasksProcessingType == QueueProcessingType.LIFO;
    BlockingQueue<Runnable> taskQueue = lifo ? new LIFOLinkedBlockingDeque<Runnable>()
        : new LinkedBlockingQueue<Runnable>();
    return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue,
        newThreadFactory(threadPriority, ""));
  }

  public static BitmapDecoder createCache(boolean writeLogs) {
    return new BaseImageDecoder(writeLogs);
  }
}
