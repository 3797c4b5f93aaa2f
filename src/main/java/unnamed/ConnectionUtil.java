/*
 * Adds the processor count the runtime reports, plus another name for the inherited manufacturer
 * check.
 */
package unnamed;

public class ConnectionUtil extends DeviceInfoUtils {

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean isManufacturerMatches() {
        return isManufacturerEqualsTarget();
    }
}
