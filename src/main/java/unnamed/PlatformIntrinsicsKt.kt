/*
 * Declares a generic function returning KType whose body always throws
 * UnsupportedOperationException.
 */
package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.reflect.KType

@SinceKotlin("1.6")
internal fun <T> platformIntrinsic(): KType = throw UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.")
