/*
 * Namespace classes only; neither StateConfig nor StateCodes can be instantiated.
 */
package unnamed;

/**
 * 状态配置
 */
public final class StateConfig {
    private StateConfig() {
    }

    /** 状态码定义 */
    public static final class StateCodes {
        private StateCodes() {
        }
    }
}
