package unnamed;

public final class AdSdkSettings {
    private AdSdkSettings() {
    }

    /** Debug builds may filter a position's ad sources by hand. */
    public static boolean isPositionFilterEnabled() {
        return AppBootstrap2.isDebug();
    }
}
