/*
 * Holds a suspending DeepRecursiveScope lambda from T to R, declared available since Kotlin 1.7.
 */
package unnamed

import kotlin.SinceKotlin

@SinceKotlin("1.7")
class ProducerBlock<T, R>(val block: suspend DeepRecursiveScope<T, R>.(T) -> R)
