package unnamed;

import android.app.Notification;

public class NotificationHelper3 {

    public boolean showNotification(final int id,final Notification notification){
        if (NotificationServiceClient.getInstance().isBound()) {
            NotificationServiceClient.getInstance().postNotification(id,notification);
            return true;
        } else {
            NotificationServiceClient.getInstance().bindService(new Runnable() {
                @Override
                public void run() {
                    NotificationServiceClient.getInstance().postNotification(id,notification);
                }
            });
            return false;
        }
    }
}
