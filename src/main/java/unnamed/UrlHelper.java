/*
 * Hands the three parts to DeviceInfoHelper, in the same order.
 */
package unnamed;

public final class UrlHelper {

    public static String buildSignature(String prefix, String middle, String suffix) {
        return DeviceInfoHelper.buildSignature(prefix, middle, suffix);
    }
}
