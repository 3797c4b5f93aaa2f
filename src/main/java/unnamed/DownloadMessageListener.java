package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadMessageListener {

    /**
     * Pending
     *
     * @param snapshot the info of pending message

    */
    void onPending(MessageSnapshot snapshot);

    /**
     * @param snapshot the info of started message
    */
    void onStarted(MessageSnapshot snapshot);

    /**连接成功时回调
     * @param snapshot the info of connected message
    */
    void onConnected(MessageSnapshot snapshot);

    /**当前下载进度情况
     * @param snapshot the info of progress message
     */
    void onProgress(MessageSnapshot snapshot);

    /**已完成一个分片下载时回调
     * @param snapshot the info of complete status
     */
    void onBlockComplete(MessageSnapshot snapshot);

    /**发生异常时回调
     * @param snapshot the info of any exception when downloading, even marking error
    */
    void onError(MessageSnapshot snapshot);

    /**
     * @param snapshot the info of warn
     */
    void onWarn(MessageSnapshot snapshot);

    /**
     * 暂停下载任务时回调
     * @param snapshot the info of pause status
     */
    void onPaused(MessageSnapshot snapshot);

    /**
     * @param snapshot the info of retry
     */
    void onRetry(MessageSnapshot snapshot);

    /**
     * 下载任务完成时回调
     * @param snapshot the info of completed, which based on its {@code status}
     */
    void onCompleted(MessageSnapshot snapshot);

    /**
     * Whether Task Alive
     *
     * @return true of false
     */
    boolean isAlive();

    /**
     * Start Task's runnable
     */
    void start(DownloadTask.TaskOps taskOps, DownloadTask.LifecycleCallback callback);

    /**
     * Whether Task's runnable already in running
     *
     * @return true or false
     */
    boolean isStarted();

    /**
     * Whether Task's runnable interrupted
     *
     * @return true or false
     */
    boolean isInterrupted();
    /**
     * 释放资源
     */
    void discard();

    void onTerminate();
}
