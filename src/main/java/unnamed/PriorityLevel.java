/*
 * Wraps an int priority in ValueHolder; constants name levels low 1 through high 3, and the
 * constructor takes any int unchecked.
 */
package unnamed;

/**
 * 高、中、低三个层级
 */
public class PriorityLevel extends ValueHolder {
    /**
     * 高级别
     */
    public static final int LEVEL_HIGH = 3;
    /**
     * 中级别
     */
    public static final int LEVEL_MEDIUM = 2;
    /**
     * 低级别
     */
    public static final int LEVEL_LOW = 1;

    public PriorityLevel(int priorityLevel) {
        super(priorityLevel);
    }
}
