/*
 * Runs one download on whatever thread calls run(); setUp must supply the URL, target file and
 * AdView4 callback first. run() posts onDownloadStart to the main thread, then calls the
 * subclass's download, and any exception from it is posted as onDownloadFailed. Success is never
 * reported automatically: a subclass must call onProgress and onDownloadComplete, which also post.
 */
package unnamed;

import java.io.File;

/**
 * 文件下载任务：在子线程执行 {@link #download(String, File)}，把进度、完成与失败在主线程告知回调
 */
public abstract class BaseDownloader implements Runnable {
    protected String url;
    protected File file;
    protected AdView4 callback;

    public void setUp(String url, File file, AdView4 callback) {
        this.url = url;
        this.file = file;
        this.callback = callback;
    }

    public abstract void download(String url, File file) throws Exception;

    @Override
    public void run() {
        // The start notice is only posted, so it can reach the callback after download has already
        // begun.
        MainHandlerUtil.getMainHandler().post(() -> {
            if (callback != null) {
                callback.onDownloadStart();
            }
        });
        try {
            download(url, file);
        } catch (Exception e) {
            MainHandlerUtil.getMainHandler().post(() -> {
                if (callback != null) {
                    callback.onDownloadFailed(e);
                }
            });
        }
    }

    protected void onProgress(long current, long total) {
        MainHandlerUtil.getMainHandler().post(() -> {
            if (callback != null) {
                callback.onDownloadProgress(current, total);
            }
        });
    }

    protected void onDownloadComplete(File file) {
        MainHandlerUtil.getMainHandler().post(() -> {
            if (callback != null) {
                callback.onDownloadSuccess(file);
            }
        });
    }
}
