/*
 * Holds a minimum Android log priority, DEBUG by default, and compares levels against it.
 */
package unnamed;

import android.util.Log;

/**
 * 日志级别门槛：只有不低于最低级别的日志才输出
 */
public class FeatureLevelGate {
    private final int minLevel;

    public FeatureLevelGate() {
        this(Log.DEBUG);
    }

    public FeatureLevelGate(int minLevel) {
        this.minLevel = minLevel;
    }

    /** 是否有级别会输出 */
    public boolean isSupported() {
        // True while minLevel is at most ASSERT, the highest level, so at least ASSERT messages
        // pass.
        return minLevel <= Log.ASSERT;
    }

    /** 是否有低级别的日志被挡住 */
    public boolean isRestricted() {
        return minLevel > Log.VERBOSE;
    }

    public boolean isLevelAtLeast(int level) {
        return level >= minLevel;
    }
}
