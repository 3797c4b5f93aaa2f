package unnamed;

/** The app's run mode as the ad and network code asks it: its config, and whether it is a debug build. */
public final class AdUserInfo {
    private AdUserInfo() {
    }

    public static AdSdk2 getInstance() {
        return AppBootstrap2.getAppConfig();
    }

    public static boolean isDebug() {
        return AppBootstrap2.isDebug();
    }

    public static boolean isDebugMode() {
        return AppBootstrap2.isDebug();
    }

    public static boolean isLogEnabled() {
        return AppBootstrap2.isDebug();
    }
}
