package unnamed;

import com.liulishuo.filedownloader.notification.BaseNotificationItem;

/** One download's notification: its state and progress, shown and cancelled through the FileDownloader library. */
public abstract class DownloadModel extends BaseNotificationItem {

    public DownloadModel(int id, String title, String desc) {
        super(id, title, desc);
    }

    public void setState(int state) {
        updateStatus(state);
    }

    public void setActive(boolean statusChanged) {
        show(statusChanged);
    }

    public void applyUpdate() {
        cancel();
    }

    public void release() {
        cancel();
    }
}
