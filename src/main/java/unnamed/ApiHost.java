/*
 * Not instantiable; getNetworkTip returns whatever ErrorUtils.getNetworkTip returns.
 */
package unnamed;

/**
 * 接口域名
 */
public final class ApiHost {
    private ApiHost() {
    }

    public static String getNetworkTip() {
        return ErrorUtils.getNetworkTip();
    }
}
