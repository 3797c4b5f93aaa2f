/*
 * Function object that passes its argument, cast to Integer, to the notification manager's sound
 * callback and returns null.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class VibrateTestAction implements OneArgFunction {
    public final DramaNotificationManagement management;

    public VibrateTestAction(DramaNotificationManagement dramaNotificationManagement) {
        this.management = dramaNotificationManagement;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException. A null passes the cast and reaches the
        // callback as null.
        this.management.onSoundActiveCallback((Integer) obj);
        return null;
    }
}
