/*
 * Holds app-wide constants: a compile-time debug flag, a numeric version code, and three strings
 * produced by StringDecoder when the class initializes.
 */
package unnamed;

/**
 * 通用配置
 */

public final class AppConfig4 {
    //是否调试
    public static final boolean DEBUG = false;

    //配置
    public static final int VERSION_CODE = 1000200;
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_BASE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
