/*
 * Collects optional settings for a batch of download tasks. On start, it copies the settings that
 * were set onto each task and starts each task. It then hands the shared listener to
 * QueueDispatcher with a serial or parallel flag. The setTask methods choose both the task array
 * and that flag, and the last one called wins. Settings are boxed so that null means not set,
 * which leaves the task's own value untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用Builder设计模式, 收集一系列的参数，
 * 并且在{@link DownloadQueueBuilder#applyToTasks()}方法中将其设置到{@code tasks}中的每个任务并启动。
 *
 */
public class DownloadQueueBuilder {
    /**
     * Null until one of the setTask methods runs; applyToTasks and start iterate it, so one of
     * them must be called first.
     */
    private       DownloadTask[]            tasks;
    private       Boolean                   ignoreCache;
    private       Integer                   autoRetryTimes;
    private       Boolean                   autoRetry;
    private       Object                    tag;
    private       Integer                   progressInterval;
    private       Integer                   priority;
    private       String                    path;
    private       Boolean                   forceReDownload;
    private List<DownloadTask.TaskConsumer> listeners;

    /**
     * Required to be non-null; it is also what QueueDispatcher receives when the batch is
     * enqueued.
     */
    private TaskListener listener;
    /**
     * Written only by the setTask methods; false by default.
     */
    private boolean      isSerial;

    public DownloadQueueBuilder(TaskListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }
        this.listener = listener;
    }

    /**
     * Each task gets the listener, then every option that is non-null, and is then started; the
     * listener is enqueued only after the whole array has been started.
     */
    public void applyToTasks() {
        for (DownloadTask task : tasks) {
            task.setListener(listener);
            if (progressInterval != null)
                task.setAutoRetryTimes(progressInterval);
            if (forceReDownload != null)
                task.setForceReDownload(forceReDownload);
            if (autoRetry != null)
                task.setWifiOnly(autoRetry);
            if (autoRetryTimes != null)
                task.setMinIntervalMillis(autoRetryTimes);
            if (priority != null)
                task.setCallbackProgressTimes(priority);
            if (tag != null)
                task.setTag(tag);
            if (listeners != null) {
                // Each collected consumer is passed to setCompletion in the order it was added.
                for (DownloadTask.TaskConsumer listener : listeners) {
                    task.setCompletion(listener);
                }
            }
            if (null != path)
                task.setOverrideName(path, true);
            if (null != ignoreCache)
                task.setSyncMode(ignoreCache);
            task.getStarter().start();
        }
        QueueDispatcher.getInstance().enqueue(listener, isSerial);
    }

    public DownloadQueueBuilder setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public DownloadQueueBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueBuilder setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    /**
     * Copies the list into a new array, so later changes to the list do not affect the tasks held
     * here.
     */
    public DownloadQueueBuilder setTaskListParallel(List<DownloadTask> tasks) {
        this.isSerial = false;
        this.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }

    public DownloadQueueBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Stores 0 in autoRetryTimes; setAutoRetryUnlimited stores -1 in the same field, and the last
     * call wins.
     */
    public DownloadQueueBuilder disableAutoRetry() {
        setAutoRetryTimes(0);
        return this;
    }

    public DownloadQueueBuilder setTasksParallel(DownloadTask... tasks) {
        this.isSerial = false;
        // Keeps the varargs array itself, not a copy.
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueBuilder setTasksSerial(DownloadTask... tasks) {
        this.isSerial = true;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * @see DownloadTask#setAutoRetryTimes
     */
    public DownloadQueueBuilder setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
        return this;
    }

    /**
     * @see DownloadTask#setSyncMode
     */
    public DownloadQueueBuilder setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
        return this;
    }

    public DownloadQueueBuilder setTaskListSerial(List<DownloadTask> tasks) {
        this.isSerial = true;
        this.tasks = new DownloadTask[tasks.size()];
        tasks.toArray(this.tasks);
        return this;
    }
    /**
     * Delegates to applyToTasks after a first pass over the tasks.
     */
    public void start() {
        for (DownloadTask task : tasks) {
            task.isWifiRequired();
        }
        applyToTasks();
    }

    /**
     * Creates the list on first use; duplicate consumers are kept and each is applied.
     */
    public DownloadQueueBuilder addListener(DownloadTask.TaskConsumer listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }

    public DownloadQueueBuilder setAutoRetryUnlimited() {
        setAutoRetryTimes(-1);
        return this;
    }
}
