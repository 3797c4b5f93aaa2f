/*
 * Shares one lazily built ConfigSource. The first getConfig call creates an AppConfig from
 * Utils.getApp, and synchronization makes concurrent first calls build it only once and all
 * receive the same object.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

/** Holds the app's build settings ({@link AppConfig}). */
public final class AppConfigHolder {

    private static final AppConfigHolder INSTANCE = new AppConfigHolder();

    private ConfigSource config;

    public static AppConfigHolder getInstance() {
        return INSTANCE;
    }

    public synchronized ConfigSource getConfig() {
        if (config == null) {
            config = new AppConfig(Utils.getApp());
        }
        return config;
    }
}
