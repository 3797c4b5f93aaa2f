/*
 * Holds the Mode constants; the private constructor blocks instances.
 */
package unnamed;

/**
 * 运行设置
 */
public final class Settings3 {
    private Settings3() {
    }

    /** 运行模式 */
    public interface Mode {
        int DEFAULT = 0;
    }
}
