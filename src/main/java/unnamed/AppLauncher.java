/*
 * Not instantiable; launchApp returns AppHelper2.launchApp's result for the package unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * 启动指定包名的应用
 */
public final class AppLauncher {
    private AppLauncher() {
    }

    public static boolean launchApp(Context context, String packageName) {
        return AppHelper2.launchApp(context, packageName);
    }
}
