/*
 * Puts the download service into the foreground with a given notification, either right away or
 * once the service has been bound.
 */
package unnamed;

import android.app.Notification;

public class NotificationHelper3 {

    public boolean showNotification(final int id,final Notification notification){
        // Returns true when startForeground ran immediately. Returns false when the call was
        // deferred to the runnable given to bindServiceAndRun.
        if (FileDownloadProxy.getInstance().isConnected()) {
            FileDownloadProxy.getInstance().startForeground(id,notification);
            return true;
        } else {
            FileDownloadProxy.getInstance().bindServiceAndRun(AppHelper.getApplication(), new Runnable() {
                @Override
                public void run() {
                    FileDownloadProxy.getInstance().startForeground(id,notification);
                }
            });
            return false;
        }
    }
}
