package unnamed;

/** Holds the user's ad statistics as the server last sent them; null until it has. */
public final class ConfigManager {

    private static volatile AdStatistics adStatistics;

    private ConfigManager() {
    }

    public static AdStatistics getAdStatistics() {
        return adStatistics;
    }
}
