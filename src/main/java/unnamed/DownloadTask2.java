/*
 * Defines the contract for a download task: lifecycle (prepare, pause, free, reset), progress and
 * status queries, and speed control inherited from SpeedApi.SpeedControl. Starter queues a
 * TaskListener and then starts it. Callback2 handles each kind of MessageSnapshot and turns a
 * Throwable into an error snapshot.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * 描述一个任务的基类操作，但实现不规定在这里。
 */
public interface DownloadTask2 extends SpeedApi.SpeedControl {

    void prepare();

    long getSoFarBytes();

    /**
     * 暂停当前任务
     */
    boolean pause();

    /**
     * 释放任务对象
     */
    void free();

    boolean isRunning();

    byte getStatus();
    boolean isReusedDownload();
    boolean isConnected();
    /**
     * 获取任务的目标文件路径。
     */
    String getTargetPath();

    int getId();

    Throwable getErrorCause();

    long getTotalBytes();
    void reset();

    interface Starter {

        boolean offer(TaskListener listener);

        void start();
    }

    /**
     * Each handle method takes one snapshot kind (error, completed, progress, retry) and returns a
     * boolean. getQueue exposes the listener that receives them.
     */
    public interface Callback2 {
        boolean handleError(MessageSnapshot messageSnapshot);

        MessageSnapshot createErrorSnapshot(Throwable throwable);

        DownloadMessageListener getQueue();

        boolean handleCompleted(MessageSnapshot messageSnapshot);

        boolean handleProgress(MessageSnapshot messageSnapshot);

        boolean handleRetry(MessageSnapshot messageSnapshot);
    }
}
