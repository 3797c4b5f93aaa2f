/*
 * Adapts DramaNotificationManagement.onVibrateCallback to OneArgFunction. It casts the argument to
 * Integer and always returns null.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class NotificationCancelAction implements OneArgFunction {
    public final DramaNotificationManagement management;

    public NotificationCancelAction(DramaNotificationManagement dramaNotificationManagement) {
        this.management = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument makes the cast throw ClassCastException.
        this.management.onVibrateCallback((Integer) obj);
        return null;
    }
}
