package unnamed;

import kotlin.SinceKotlin;

/**
 * A task provider
 */
@SinceKotlin(version = "1.4")
public interface TaskProvider {
    Task<?> provideTask();
}
