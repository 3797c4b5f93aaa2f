/*
 * Declares the contract for one download task: fluent setters that return the task so
 * configuration can be chained, state queries, byte and retry counters, and pause, cancel and
 * start controls. Nested interfaces cover queue-based starting, operations on a running task, an
 * id supplier, lifecycle hooks and a consumer used as a callback. The only behaviour defined here
 * is getStarter, which puts off queuing until its start method is called.
 */
package unnamed;

public interface DownloadTask {
    public static final String SPEED_LIMIT_TAG = "SpeedLimit";
    public static final int DEFAULT_PRIORITY = 10;

    DownloadTask setListener(TaskListener listener);

    TaskListener getListener();

    DownloadTask setPath(String path);

    DownloadTask setCallbackProgressTimes(int times);

    DownloadTask setAutoRetryTimes(int times);

    DownloadTask setForceReDownload(boolean force);

    DownloadTask setWifiOnly(boolean wifiOnly);

    DownloadTask setTag(Object tag);

    Object getTag();

    DownloadTask setTaskCallback(TaskConsumer callback);

    DownloadTask setMinIntervalMillis(int millis);

    DownloadTask setBufferSize(int size);

    DownloadTask setPathAsDirectory();

    DownloadTask setFilename(String filename);
    DownloadTask setOverrideName(String name, boolean override);

    DownloadTask setTargetDir(String dir);

    DownloadTask setTagWithKey(int key, Object tag);

    DownloadTask addHeader(String name, String value);

    DownloadTask setCompletion(TaskConsumer callback);

    DownloadTask setSyncMode(boolean sync);

    boolean isStarted();

    boolean isWifiRequired();

    boolean isAllowResume();

    boolean isDownloading();

    boolean isPaused();

    boolean isCompleted();

    boolean isSkippable();

    boolean isStopped();

    boolean isSyncVerify();

    boolean isEnded();

    boolean isResumable();

    boolean isRunning();

    int getTaskIndex();

    IdSupplier2 getIdSupplier();

    int getId();

    String getUrl();

    String getPath();

    String getFilename();

    String getTargetFilePath();

    /**
     * The status is a single byte code whose values the implementing class defines.
     */
    byte getStatus();

    int getSpeed();

    /**
     * These two counters and getTotalBytes are ints, which top out at Integer.MAX_VALUE (about 2
     * GiB); getDownloadedBytes returns a long.
     */
    int getSmallFileSoFarBytes();

    int getSmallFileTotalBytes();

    int getTotalBytes();

    boolean pause();

    boolean cancel();

    int start();

    Throwable getException();

    Throwable getError();

    int getMaxRetries();

    int getRetryLimit();

    int getRetryTimes();

    int getRetryCount();

    int getProgressPercent();

    long getDownloadedBytes();

    Object getExtra(int key);

    String getFinalUrl();

    long getLastModified();

    int getCallbackCount();
    boolean containsCallback(TaskConsumer callback);

    /** Puts the task in line to be started by {@link QueueDispatcher#enqueue} with its listener. */
    default Starter getStarter() {
        // The lambda captures this task and calls QueueDispatcher.getInstance().add only when
        // start() runs, so obtaining a Starter queues nothing by itself.
        return () -> QueueDispatcher.getInstance().add(this);
    }

    interface Starter {
        void start();
    }

    /**
     * Groups the operations that act on a task while it runs, from reset and id acquisition
     * through dirty marking and flushing to free and release.
     */
    public interface TaskOps{
        void reset();

        DownloadTask chainTask();

        boolean acquire(int id);

        boolean attachListener(TaskListener listener);

        int getRetryAttempt();
        boolean isBusy();
        boolean isOver();
        boolean isRecovering();

        void markDirty();
        void flushData();

        void free();
        void release();

        DownloadTask2.Callback2 getSpeedRecord();
        Object getLock();

        void setPriority(int priority);
    }

    public interface IdSupplier2{
        int supply();
    }

    interface LifecycleCallback {
        void onBegin();
        void onRetry();
        void onEnd();
    }

    /**
     * Receives the task itself; this is the type taken by setTaskCallback, setCompletion and
     * containsCallback.
     */
    interface TaskConsumer{
        void accept(DownloadTask task);
    }
}
