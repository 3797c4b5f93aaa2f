package unnamed;

/**
 * kv默认配置
 */
public final class KvConfig {

    /**
     * kv包名
     */
    public static final String NATIVE_KV_PACKAGE = "com.nativekv";

    /**
     * 编译类型，如debug，release
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 是否开启调试模式
     */
    public static final boolean DEBUG_ENABLED = false;

}
