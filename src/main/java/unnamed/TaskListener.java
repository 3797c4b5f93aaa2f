/*
 * Base for download-task callbacks. Subclasses must handle cancel, complete, progress, error,
 * range-update and segment events, while start, failure, resume and prepare default to doing
 * nothing and shouldRetry to false.
 */
package unnamed;

public abstract class TaskListener {
    public TaskListener() {
    }

    /**
     * The priority argument is ignored; only a warning is logged.
     */
    public TaskListener(int priority) {
        AppLogger.warn(this, "not handle priority any more");
    }

    public void onStart(DownloadTask item) {
    }

    public abstract void onCancel(DownloadTask item);

    public boolean shouldRetry() {
        return false;
    }

    public abstract void onComplete(DownloadTask item);

    public abstract void onProgress(DownloadTask item, int totalDownloaded, int speed);

    public abstract void onError(DownloadTask item, Throwable error);

    public void onFailure(DownloadTask item, Throwable error, int currentRetry, int retryLimit) {

    }

    public void onResume(DownloadTask item, String etag, boolean supportsRange, int start, int end) {

    }

    public abstract void onRangeUpdate(DownloadTask item, int index, int startByte);

    /**
     * The only callback here declared to throw, so callers must handle any Throwable.
     */
    public void onPrepare(DownloadTask item) throws Throwable {

    }

    public abstract void onSegment(DownloadTask item, int index, int progress);
}
