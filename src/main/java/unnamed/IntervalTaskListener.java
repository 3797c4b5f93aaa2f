/*
 * Abstract listener over TaskListener that makes subclasses handle three interval callbacks
 * (start, tick, end) for a DownloadTask, each given two long counts. It gives empty bodies to the
 * other callbacks, so a subclass overrides only those it needs. Both constructors simply reach the
 * matching TaskListener constructor.
 */
package unnamed;

public abstract class IntervalTaskListener extends TaskListener {

    public IntervalTaskListener() {
    }

    public IntervalTaskListener(int value) {
        // Hands the value on to the TaskListener constructor unchanged.
        super(value);
    }

    public abstract void onIntervalStart(DownloadTask task, long billNum, long unitNum);

    public abstract void onIntervalTick(DownloadTask task, long billNum, long unitNum);

    public abstract void onIntervalEnd(DownloadTask task, long billNum, long unitNum);

    /**
     * Empty default, so a retry failure is ignored unless a subclass overrides this.
     */
    public void onRetryFailed(DownloadTask task, Throwable realCause, int retryingTimes, long waitingMillisecond) {

    }

    @Override
    public void onSegment(DownloadTask task, int requiresNum, int downloadedNunm) {

    }

    @Override
    public void onResume(DownloadTask task, String msg, boolean resumeFromLocal, int requiresNum, int downloadedNum) {

    }

    public void onRecordSaved(DownloadTask task, String path, boolean succeed, long costTime, long unit) {

    }

    @Override
    public void onRangeUpdate(DownloadTask task, int requiredNum, int downloadedNum) {

    }

    @Override
    public void onProgress(DownloadTask task, int current, int max) {

    }

    @Override
    public void onFailure(DownloadTask task, Throwable realCause, int code, int requiresNum) {

    }
}
