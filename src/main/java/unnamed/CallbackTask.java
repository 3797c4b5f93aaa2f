package unnamed;

import java.io.File;

/**
 * Downloads one update into its cache: the file tasks first check the file already there; else
 * {@link HttpFileDownloader} fetches it and the listener hears how it goes.
 */
public class CallbackTask implements Runnable {
    private AdCallback2 callback;
    private AdData3 config;
    private CallbackTaskListener listener;

    public void setCallback(AdCallback2 callback) {
        this.callback = callback;
    }

    public void setConfig(AdData3 config) {
        this.config = config;
    }

    public void setListener(CallbackTaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FileKey key = new FileKey(callback.getFileName());
        File file = callback.isNotifyEnabled() ? config.getCache().getFile(key) : config.getCache().getTempFile(key);
        for (FileTask task : config.getTasks()) {
            task.setup(callback, file);
            if (task.processFile()) {
                MainHandlerUtil.getMainHandler().post(() -> listener.onDownloadSuccess(file));
                return;
            }
        }
        HttpFileDownloader downloader = new HttpFileDownloader();
        downloader.setUp(callback.getUrl(), file, listener);
        downloader.run();
    }
}
