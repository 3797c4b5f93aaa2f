/*
 * Holds the target file, status listener and host for a download prompt, and routes start and
 * completion through the host. All three setters must run before startDownload, onStart or
 * onComplete, because those methods dereference host, targetFile and statusListener without null
 * checks. Subclasses only build the Dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AbstractDownloadDialog {

    public File targetFile;

    public AdCallback2 statusListener;

    public AdData3 host;

    public final void setTargetFile(File file) {
        targetFile = file;
    }

    public final void setHost(AdData3 host) {
        this.host = host;
    }

    public final void setStatusListener(AdCallback2 statusListener) {
        this.statusListener = statusListener;
    }

    public final void startDownload() {
        host.getDownloader().handleRequest(ActivityTracker2.getInstance().getCurrentActivity(), targetFile.getAbsolutePath(), statusListener);
    }

    public abstract Dialog createDialog(Activity activity);

    public final void onStart() {
        if (host.getDownloadListener() != null) {
            host.getDownloadListener().onDownloadStart();
        }
    }

    public final void onComplete() {
        if (host.getDownloadListener() != null) {
            host.getDownloadListener().onDownloadComplete(statusListener);
        }
        // Runs even when the host has no download listener, so the version is recorded on every
        // completion.
        IgnoreVersionStore.addIgnoredVersion(statusListener.getVersion());
    }
}
