/*
 * Holds fixed logging constants: a logger package name, -1 as an invalid id, default tag and
 * message strings, a release build type and debugging switched off.
 */
package unnamed;

/**
 * 日志库相关的常量类
 */
public final class LoggerConfig {
    public static final String LOGGER_PACKAGE = "com.orhanobut.logger";

    // 无效ID常量
    public static final int INVALID_ID = -1;
    public static final String EMPTY_TAG = "";
    public static final String EMPTY_MESSAGE = "";
    // 构建类型
    public static final String BUILD_TYPE = "release";
    // 调试模式开关（true-开启，false-关闭）
    public static final boolean DEBUG_ENABLED = false;
}
