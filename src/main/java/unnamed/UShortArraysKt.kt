package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private fun UShortArray(size: Int, init: (Int) -> UShort) = ShortArray(size) { init(it).toShort() }.asUShortArray()

/**
 * Returns a new [UShortArray] containing all of the specified [elements].
 */
@kotlin.ExperimentalUnsignedTypes
@kotlin.SinceKotlin("1.3")
private fun ushortArrayOf(vararg elements: UShort): UShortArray = elements
