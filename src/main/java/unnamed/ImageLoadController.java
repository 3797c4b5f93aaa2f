/*
 * Coordinates image-loading work: it owns the executors that run load tasks, a map from ImageAware
 * ids to the path each shows, per-key locks and pause and running flags. Load tasks go first to an
 * internal executor, which checks for a cached file and then dispatches to one of two pools.
 * Before dispatch, refresh recreates any non-customized pool that shutdownExecutors stopped, so
 * the controller keeps working after a shutdown. resume clears the paused flag and wakes any
 * thread waiting on the pause lock.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoadController {
    public final ImageLoaderConfig config;
    /**
     * Pool for tasks without a cached file; refresh replaces it after shutdown unless config marks
     * it customized.
     */
    private Executor taskExecutor;
    /**
     * Pool for tasks whose cached file exists and for post-process tasks.
     */
    private Executor networkExecutor;
    /**
     * Dispatch executor, not shut down by shutdownExecutors.
     */
    private Executor internalExecutor;
    /**
     * Keyed by ImageAware id, so a target reused for a new image replaces its old path.
     */
    private final Map<Integer, String> pathsById = Collections.synchronizedMap(new HashMap<>());
    /**
     * Weak keys let an entry vanish once its key string is no longer referenced elsewhere, after
     * which getLock makes a new lock.
     */
    private final Map<String, ReentrantLock> keyLocks = new WeakHashMap<>();
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Independent of config.taskExecutorCustomized, which is what refresh and shutdownExecutors
     * read.
     */
    private final AtomicBoolean taskExecutorCustomized = new AtomicBoolean(false);
    private final Object pauseLock = new Object();

    public ImageLoadController(ImageLoaderConfig cfg) {
        config = cfg;
        taskExecutor = cfg.taskExecutor;
        networkExecutor = cfg.networkExecutor;
        internalExecutor = ImageLoaderHelper.createTaskExecutor();
    }

    private Executor createExecutor() {
        ImageLoaderConfig cfg = config;

        // Both pools are recreated with the same size, priority and queue settings from config.
        return ImageLoaderHelper.createExecutor(cfg.threadPoolSize, cfg.threadPriority, cfg.queueProcessingType);
    }

    public static Executor getNetworkExecutor(ImageLoadController imageLoadController) {
        return imageLoadController.networkExecutor;
    }

    private void refresh() {
        if (!config.taskExecutorCustomized) {
            // The cast requires a non-customized executor to be an ExecutorService.
            if (((ExecutorService)taskExecutor).isShutdown()) taskExecutor = createExecutor();
        }

        if (!config.networkExecutorCustomized) {
            if (((ExecutorService)networkExecutor).isShutdown()) networkExecutor = createExecutor();
        }
    }

    public static Executor getTaskExecutor(ImageLoadController imageLoadController) {
        return imageLoadController.taskExecutor;
    }

    public static void refreshOf(ImageLoadController imageLoadController) {
        imageLoadController.refresh();
    }

    public void putPath(ImageAware wrapper, String path) { pathsById.put(wrapper.getId(), path); }

    public void removePath(ImageAware wrapper) {
        pathsById.remove(wrapper.getId());
    }

    public String getPath(ImageAware wrapper) {
        return pathsById.get(wrapper.getId());
    }

    /**
     * The same key yields the same lock while its entry lives, so callers locking one key are
     * serialized.
     */
    public ReentrantLock getLock(String key) {
        ReentrantLock lock = keyLocks.get(key);

        if (lock == null) {
            lock = new ReentrantLock();

            keyLocks.put(key, lock);
        }

        return lock;
    }

    public void pause() { paused.set(true); }

    public void resume() {
        // The flag is cleared before notifyAll so woken waiters see it false.
        paused.set(false);

        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }

    public void setTaskExecutorCustomized(boolean customized) { taskExecutorCustomized.set(customized); }

    public boolean isTaskExecutorCustomized() { return taskExecutorCustomized.get(); }

    public void setRunning(boolean running1) { running.set(running1); }

    public boolean isRunning() { return running.get(); }

    public Object getPauseLock() { return pauseLock; }

    public AtomicBoolean getPausedFlag() { return paused; }

    public void submitLoadTask(LoadAndDisplayImageTask task) {
        internalExecutor.execute(new Runnable() {
            @Override public void run() {
                // Runs on the internal executor, keeping the disk check and dispatch off the
                // caller's thread.
                File f = config.cachedFiles.get(task.getLoadingUri());
                boolean isViaCacheURI = f != null && f.exists();

                ImageLoadController.refreshOf(ImageLoadController.this);

                // A cached file present on disk sends the task to networkExecutor; otherwise it
                // goes to taskExecutor.
                if (isViaCacheURI) getNetworkExecutor(ImageLoadController.this).execute(task);
                else getTaskExecutor(ImageLoadController.this).execute(task);
            }
        });
    }

    public void submitNetworkTask(PostProcessRunnable task) {
        // Refreshing first recreates a pool that was shut down earlier.
        refresh();

        networkExecutor.execute(task);
    }

    public void postInternal(Runnable r) { internalExecutor.execute(r); }

    /**
     * Only non-customized pools are stopped, with shutdownNow trying to halt running tasks; the
     * next submission recreates them through refresh.
     */
    public void shutdownExecutors() {
        if (!config.taskExecutorCustomized) {
            ((ExecutorService)taskExecutor).shutdownNow();
        }

        if (!config.networkExecutorCustomized) {
            ((ExecutorService)networkExecutor).shutdownNow();
        }

        // Clears paths and locks so stale state does not outlive the shutdown.
        pathsById.clear();
        keyLocks.clear();
    }
}
