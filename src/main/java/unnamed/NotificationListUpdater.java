/*
 * Adapts a one-argument function into a call that binds a list result to the notification's remote
 * views with the stored callback.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

public final class NotificationListUpdater implements OneArgFunction {
    public final DramaNotificationRemoteViews remoteViews;
    public final ResultCallback updater;
    public NotificationListUpdater(DramaNotificationRemoteViews remoteViews, ResultCallback updater) {
        this.remoteViews = remoteViews;
        this.updater = updater;
    }
    @Override
    public final Object invoke(Object result) {
        // A non-List argument throws ClassCastException; null passes through.
        remoteViews.bindDramaList(updater, (List) result);
        return null;
    }
}
