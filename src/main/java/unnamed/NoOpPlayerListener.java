/*
 * A TaskListener whose every download callback has an empty body. A subclass can override only the
 * callbacks it needs and inherit empty handling for the rest.
 */
package unnamed;

/**
 * 空的实现类
 */

public class NoOpPlayerListener extends TaskListener {
    @Override
    public void onPrepare(DownloadTask task) {

    }

    @Override
    public void onProgress(DownloadTask task, int cacheSize, int percent) {

    }

    @Override
    public void onSegment(DownloadTask task, int segmentIndex, int remain) {

    }

    @Override
    public void onCancel(DownloadTask task) {

    }

    @Override
    public void onComplete(DownloadTask task) {

    }

    @Override
    public void onRangeUpdate(DownloadTask task, int remainSegmentNum, int remainTimeMs) {

    }

    @Override
    public void onError(DownloadTask task, Throwable e) {

    }
}
