/*
 * Adapts DramaNotificationManagement to OneArgFunction: invoke casts its argument to Integer,
 * passes it to handleNotificationId and returns null. A non-Integer argument throws
 * ClassCastException.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationIdCallback implements OneArgFunction {
    public final DramaNotificationManagement management;

    public NotificationIdCallback(DramaNotificationManagement dramaNotificationManagement) {
        this.management = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        this.management.handleNotificationId((Integer) obj);
        return null;
    }
}
