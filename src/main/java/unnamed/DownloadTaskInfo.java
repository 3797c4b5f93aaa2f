/*
 * Read-only view of one download task: identity, paths, status, byte progress, error details,
 * retry and chunk counts.
 */
package unnamed;

public interface DownloadTaskInfo {
    long getTotalBytes();

    String getFileName();

    int getId();

    byte getStatus();

    long getSoFarBytes();

    boolean isCompleted();

    boolean isPaused();

    String getTargetPath();

    Throwable getThrowable();

    boolean isReused();

    int getErrorCode();

    int getRetryCount();

    int getChunkCount();
}
