/*
 * Listener for download start, progress, completion, failure, cancellation, and retry decisions.
 */
package unnamed;

/**
 * 下载回调
 */
public interface DownloadCallback {

  void onStart();

  void onProgress(long current);

  void onComplete(DownloadResult res, long cost, long length);

  void onError(Exception e);

  boolean shouldRetry(Exception e);

  void onCancel(Exception e);
}
