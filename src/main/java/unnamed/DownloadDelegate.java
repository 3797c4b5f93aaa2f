/*
 * Relays download events to the AdView4 passed to the constructor. buildView does not use its
 * callback or activity arguments. It returns a new AdView4 whose start, progress, success and
 * failure methods pass their arguments unchanged to that stored listener, which they read through
 * the static getListener accessor.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DownloadDelegate extends AbstractAdShower {

    private AdView4 listener;

    public DownloadDelegate(AdView4 listener) {
        this.listener = listener;
    }

    @Override
    public AdView4 buildView(AdCallback2 delegate, Activity activity) {
        // Each call builds a new relay, and every relay forwards to the same listener.
        return new AdView4() {
            @Override
            public void onDownloadSuccess(File file) {
                getListener(DownloadDelegate.this).onDownloadSuccess(file);
            }

            @Override
            public void onDownloadFailed(Throwable throwable) {
                getListener(DownloadDelegate.this).onDownloadFailed(throwable);
            }

            @Override
            public void onDownloadStart() {
                getListener(DownloadDelegate.this).onDownloadStart();
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                getListener(DownloadDelegate.this).onDownloadProgress(current, total);
            }
        };
    }

    public static AdView4 getListener(DownloadDelegate downloadDelegate) {
        return downloadDelegate.listener;
    }
}
