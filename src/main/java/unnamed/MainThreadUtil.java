/*
 * Process and startup checks. isMainProcess treats an unknown process name as the main process.
 * isInitializing is true only while AppBootstrap2 has an application but does not yet report
 * itself initialized.
 */
package unnamed;

import android.content.Context;

public final class MainThreadUtil {

    public static boolean isMainProcess(Context context) {
        String name = AppUtils2.getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isInitializing() {
        return AppBootstrap2.getApplication() != null && !AppBootstrap2.isInitialized();
    }

    public static boolean isInitialized() {
        return AppBootstrap2.isInitialized();
    }
}
