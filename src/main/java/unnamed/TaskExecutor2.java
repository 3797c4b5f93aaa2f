/*
 * Forwards to TaskExecutor's instance; getExecutor wraps its execute method as a plain Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor2 {

    public static TaskExecutor getInstance() {
        return TaskExecutor.getInstance();
    }

    public static Executor getExecutor() {
        return TaskExecutor.getInstance()::execute;
    }
}
