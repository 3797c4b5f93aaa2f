/*
 * A single shared instance whose invoke casts its argument to Integer and returns what
 * DramaNotificationManagement.onTestResultCancel gives for it.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

/**
 * 取得剧集来源类型后，按结果关闭常驻通知
 */
public final class CloseNotificationAction implements OneArgFunction {
    public static final CloseNotificationAction INSTANCE = new CloseNotificationAction();

    private CloseNotificationAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return DramaNotificationManagement.onTestResultCancel((Integer) obj);
    }
}
