/*
 * Holds the limits of the short range, -32768 to 32767, along with the binary and hex radices.
 */
package unnamed

import kotlin.SinceKotlin

object NumberLimits {
    @SinceKotlin("1.3")
    const val HEX_RADIX: Int = 16

    const val MAX_SHORT: Short = Short.MAX_VALUE

    const val MIN_SHORT: Short = -32768

    @SinceKotlin("1.3")
    const val BINARY_RADIX: Int = 2

}
