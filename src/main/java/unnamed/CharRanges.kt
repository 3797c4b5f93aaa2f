/*
 * Holds char constants: the full UTF-16 code unit range, the high and low surrogate bounds, and
 * the binary and hex radices.
 */
package unnamed

import kotlin.SinceKotlin

object CharRanges {
    @SinceKotlin("1.3")
    const val BINARY_RADIX: Int = 2

    @SinceKotlin("1.3")
    const val HEX_RADIX: Int = 16

    const val MAX_HIGH_SURROGATE: Char = '\uDBFF'

    const val MAX_LOW_SURROGATE: Char = '\uDFFF'

    /**
     * The combined surrogate range runs from the lowest high surrogate to the highest low
     * surrogate.
     */
    const val MAX_SURROGATE: Char = '\uDFFF'

    @SinceKotlin("1.3")
    const val MAX_VALUE: Char = '\uFFFF'

    const val MIN_HIGH_SURROGATE: Char = '\uD800'

    const val MIN_LOW_SURROGATE: Char = '\uDC00'

    const val MIN_SURROGATE: Char = '\uD800'

    @SinceKotlin("1.3")
    const val MIN_VALUE: Char = '\u0000'

}
