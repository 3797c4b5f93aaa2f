/*
 * Implements unsigned Int and Long division, remainder, comparison, string formatting and Double
 * conversion using signed types. Int helpers widen to Long, where 32-bit unsigned values stay
 * non-negative. Long helpers halve the dividend with ushr before signed division and correct the
 * last bit with compareUnsignedLong. Double conversions clamp NaN and out-of-range input to the
 * unsigned bounds.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.ULong

fun unsignedLongToDecimalString(value: Long): String = unsignedLongToString(value, 10)

/**
 * The widened operands are non-negative, so signed % is exact: 4294967295u % 10u gives 5. A zero
 * divisor throws ArithmeticException.
 */
@PublishedApi
internal fun remainderUnsignedInt(dividend: UInt, divisor: UInt): UInt =
    (dividend.toLong() % divisor.toLong()).toInt().toUInt()

@PublishedApi
internal fun doubleToUnsignedLong(value: Double): ULong = when {
    // The upper bound is unsignedLongToDouble(-1L), which rounds 2^64-1 up to 2^64. Fractions
    // truncate, so 3.7 gives 3.
    value.isNaN() || value <= unsignedLongToDouble(0L) -> 0uL
    value >= unsignedLongToDouble(-1L) -> ULong.MAX_VALUE
    value < Long.MAX_VALUE -> value.toLong().toULong()
    // Values at or above 2^63 are shifted into the signed range, converted, then shifted back.
    else -> (value - Long.MAX_VALUE).toLong().toULong() + Long.MIN_VALUE.toULong()
}

@PublishedApi
internal fun divideUnsignedInt(dividend: UInt, divisor: UInt): UInt =
    (dividend.toLong() / divisor.toLong()).toInt().toUInt()

fun unsignedLongToString(value: Long, radix: Int): String {
    if (value >= 0L) {
        return value.toString(radix)
    }
    // Divide the halved value so the division stays non-negative, then fix up the last digit.
    val base = radix.toLong()
    // For -1L in radix 10, the quotient is 1844674407370955160 and the remainder wraps to 15. That
    // remainder is reduced to 5, with quotient 1844674407370955161.
    var quotient = ((value ushr 1) / base) shl 1
    var remainder = value - quotient * base
    if (remainder >= base) {
        remainder -= base
        quotient += 1L
    }
    return quotient.toString(radix) + remainder.toString(radix)
}

@PublishedApi
internal fun remainderUnsignedLong(dividend: ULong, divisor: ULong): ULong {
    val dividendBits = dividend.toLong()
    val divisorBits = divisor.toLong()
    // A divisor of 2^63 or more fits at most once, so one unsigned comparison decides between
    // subtracting it and returning the dividend.
    if (divisorBits < 0L) {
        return if (compareUnsignedLong(dividendBits, divisorBits) >= 0) (dividendBits - divisorBits).toULong() else dividend
    }
    if (dividendBits >= 0L) {
        return (dividendBits % divisorBits).toULong()
    }
    val remainder = dividendBits - (((dividendBits ushr 1) / divisorBits) shl 1) * divisorBits
    return (remainder - if (compareUnsignedLong(remainder, divisorBits) < 0) 0L else divisorBits).toULong()
}

/**
 * Flipping the sign bit maps unsigned order to signed order: -1 becomes Int.MAX_VALUE and 0
 * becomes Int.MIN_VALUE.
 */
@PublishedApi
internal fun compareUnsignedInt(first: Int, second: Int): Int =
    (first xor Int.MIN_VALUE).compareTo(second xor Int.MIN_VALUE)

@PublishedApi
internal fun divideUnsignedLong(dividend: ULong, divisor: ULong): ULong {
    val dividendBits = dividend.toLong()
    val divisorBits = divisor.toLong()
    if (divisorBits < 0L) {
        return if (compareUnsignedLong(dividendBits, divisorBits) < 0) 0uL else 1uL
    }
    if (dividendBits >= 0L) {
        return (dividendBits / divisorBits).toULong()
    }
    // For ULong.MAX_VALUE / 10u, the halved quotient is 1844674407370955160, and the wrapped
    // remainder of 15 adds one.
    val quotient = ((dividendBits ushr 1) / divisorBits) shl 1
    val remainder = dividendBits - quotient * divisorBits
    return (quotient + if (compareUnsignedLong(remainder, divisorBits) < 0) 0L else 1L).toULong()
}

@PublishedApi
internal fun doubleToUnsignedInt(value: Double): UInt = when {
    value.isNaN() || value <= unsignedIntToDouble(0) -> 0u
    value >= unsignedIntToDouble(-1) -> UInt.MAX_VALUE
    value <= Int.MAX_VALUE -> value.toInt().toUInt()
    // Values above Int.MAX_VALUE are shifted into the signed range, converted, then shifted back.
    else -> (value - Int.MAX_VALUE).toInt().toUInt() + Int.MAX_VALUE.toUInt()
}

@PublishedApi
internal fun compareUnsignedLong(first: Long, second: Long): Int =
    (first xor Long.MIN_VALUE).compareTo(second xor Long.MIN_VALUE)

// Splits the bits so the conversion to double never sees a negative value.
@PublishedApi
internal fun unsignedLongToDouble(value: Long): Double =
    (value ushr 11).toDouble() * 2048 + (value and 2047L)

// Adds the top bit back as 2^31 after converting the lower 31 bits.
@PublishedApi
internal fun unsignedIntToDouble(value: Int): Double =
    (value and Int.MAX_VALUE) + ((value ushr 31) shl 30).toDouble() * 2
