/*
 * Gives fixed answers about the ad environment. Only isLogEnabled changes at run time, because it
 * follows AppBootstrap2.isDebug().
 */
package unnamed;

/** Which ad server environment this build talks to: the production one, with no price floor of its own. */
public final class AdConfigManager {
    private AdConfigManager() {
    }

    public static boolean isLogEnabled() {
        return AppBootstrap2.isDebug();
    }

    public static boolean isPrimaryHost() {
        return true;
    }

    public static boolean isAlternateHost() {
        return false;
    }

    public static boolean isMinPriceHost() {
        return false;
    }

    public static boolean isYMinPriceHost() {
        return false;
    }

    /**
     * Returns null to mean that no minimum price is set. Callers must check for null before
     * unboxing it to a double.
     */
    public static Double adMinPrice() {
        return null;
    }

    public static Double yAdMinPrice() {
        return null;
    }

    public static boolean isTestMode() {
        return false;
    }

    public static boolean isPreMode() {
        return false;
    }

    public static boolean isDevMode() {
        return false;
    }

    public static boolean isAuditMode() {
        return false;
    }
}
