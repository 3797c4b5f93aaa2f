/*
 * Supplies a ThreadUtils Task of any result type on demand.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils.Task;

import kotlin.SinceKotlin;

/**
 * A task provider
 */
@SinceKotlin(version = "1.4")
public interface TaskProvider {
    Task<?> provideTask();
}
