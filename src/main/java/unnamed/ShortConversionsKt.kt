package unnamed

import kotlin.SinceKotlin

/**
 * Converts this [UShort] value to a `Char` with the same code.
 */
@SinceKotlin("1.5")
private fun UShort.toChar(): Char = toUInt().toInt().toChar()
