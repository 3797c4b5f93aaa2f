package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.jvm.JvmInline

@SinceKotlin("1.5")
@JvmInline
value class ULong @PublishedApi internal constructor(@PublishedApi internal val data: Long) : Comparable<ULong> {

    // arithmetic

    /** Adds the other value to this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun plus(other: ULong): ULong = ULong(this.data.plus(other.data))

    /** Adds the other value to this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun plus(other: UInt): ULong = ULong(this.data.plus(other.toLong() and 0xFFFF_FFFFL))

    /** Adds the other value to this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun plus(other: UShort): ULong = ULong(this.data.plus(other.toLong() and 0xFFFFL))

    /** Adds the other value to this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun plus(other: UByte): ULong = ULong(this.data.plus(other.toLong() and 0xFFL))

    /** Subtracts the other value from this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun minus(other: ULong): ULong = ULong(this.data.minus(other.data))

    /** Subtracts the other value from this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun minus(other: UInt): ULong = ULong(this.data.minus(other.toLong() and 0xFFFF_FFFFL))

    /** Subtracts the other value from this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun minus(other: UShort): ULong = ULong(this.data.minus(other.toLong() and 0xFFFFL))

    /** Subtracts the other value from this value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun minus(other: UByte): ULong = ULong(this.data.minus(other.toLong() and 0xFFL))

    /** Multiplies this value by the other value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun times(other: ULong): ULong = ULong(this.data.times(other.data))

    /** Multiplies this value by the other value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun times(other: UInt): ULong = ULong(this.data.times(other.toLong() and 0xFFFF_FFFFL))

    /** Multiplies this value by the other value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun times(other: UShort): ULong = ULong(this.data.times(other.toLong() and 0xFFFFL))

    /** Multiplies this value by the other value. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun times(other: UByte): ULong = ULong(this.data.times(other.toLong() and 0xFFL))

    /** Divides this value by the other value, truncating the result to an integer that is closest to zero. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun div(other: ULong): ULong = ULong(ulongDivide(this.data, other.data))

    /** Divides this value by the other value, truncating the result to an integer that is closest to zero. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun div(other: UInt): ULong = ULong(ulongDivide(this.data, other.toLong() and 0xFFFF_FFFFL))

    /** Divides this value by the other value, truncating the result to an integer that is closest to zero. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun div(other: UShort): ULong = ULong(ulongDivide(this.data, other.toLong() and 0xFFFFL))

    /** Divides this value by the other value, truncating the result to an integer that is closest to zero. */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun div(other: UByte): ULong = ULong(ulongDivide(this.data, other.toLong() and 0xFFL))

    /**
     * Calculates the remainder of truncating division of this value by the other value.
     *
     * The result is always less than the divisor.
     */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun rem(other: ULong): ULong = ULong(ulongRemainder(this.data, other.data))

    /**
     * Calculates the remainder of truncating division of this value by the other value.
     *
     * The result is always less than the divisor.
     */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun rem(other: UInt): ULong = ULong(ulongRemainder(this.data, other.toLong() and 0xFFFF_FFFFL))

    /**
     * Calculates the remainder of truncating division of this value by the other value.
     *
     * The result is always less than the divisor.
     */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun rem(other: UShort): ULong = ULong(ulongRemainder(this.data, other.toLong() and 0xFFFFL))

    /**
     * Calculates the remainder of truncating division of this value by the other value.
     *
     * The result is always less than the divisor.
     */
    @Suppress("NOTHING_TO_INLINE")
    operator inline fun rem(other: UByte): ULong = ULong(ulongRemainder(this.data, other.toLong() and 0xFFL))

    /** Divides this value by the other value; for unsigned values this gives the same result as [div]. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun floorDiv(other: ULong): ULong = ULong(ulongDivide(this.data, other.data))

    /** Divides this value by the other value; for unsigned values this gives the same result as [div]. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun floorDiv(other: UInt): ULong = ULong(ulongDivide(this.data, other.toLong() and 0xFFFF_FFFFL))

    /** Divides this value by the other value; for unsigned values this gives the same result as [div]. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun floorDiv(other: UShort): ULong = ULong(ulongDivide(this.data, other.toLong() and 0xFFFFL))

    /** Divides this value by the other value; for unsigned values this gives the same result as [div]. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun floorDiv(other: UByte): ULong = ULong(ulongDivide(this.data, other.toLong() and 0xFFL))

    /** Remainder of dividing this value by the other value, in the type of the other value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun mod(other: ULong): ULong = ULong(ulongRemainder(this.data, other.data))

    /** Remainder of dividing this value by the other value, in the type of the other value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun mod(other: UInt): UInt = ulongRemainder(this.data, other.toLong() and 0xFFFF_FFFFL).toInt().toUInt()

    /** Remainder of dividing this value by the other value, in the type of the other value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun mod(other: UShort): UShort = ulongRemainder(this.data, other.toLong() and 0xFFFFL).toShort().toUShort()

    /** Remainder of dividing this value by the other value, in the type of the other value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun mod(other: UByte): UByte = ulongRemainder(this.data, other.toLong() and 0xFFL).toByte().toUByte()

    /** Increments this value. */
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun inc(): ULong = ULong(data + 1)

    /** Decrements this value. */
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun dec(): ULong = ULong(data - 1)

    /** Creates a range from this value to the specified [other] value. */
    operator fun rangeTo(other: ULong): ULongRange = ULongRange(data.toULong(), other.data.toULong())

    // bitwise

    /** Shifts the bits of this value left by [bitCount]. */
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun shl(bitCount: Int): ULong = ULong(data shl bitCount)

    /** Shifts the bits of this value right by [bitCount], filling with zeros. */
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun shr(bitCount: Int): ULong = ULong(data ushr bitCount)

    /** Bitwise AND of this value and the other value. */
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun and(other: ULong): ULong = ULong(this.data and other.data)

    /** Bitwise OR of this value and the other value. */
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun or(other: ULong): ULong = ULong(this.data or other.data)

    /** Bitwise XOR of this value and the other value. */
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun xor(other: ULong): ULong = ULong(this.data xor other.data)

    /** Flips all bits of this value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun inv(): ULong = ULong(data.inv())

    // comparison

    @Suppress("NOTHING_TO_INLINE")
    inline operator fun compareTo(other: UByte): Int = ulongCompare(this.data, other.toLong() and 0xFFL)

    @Suppress("NOTHING_TO_INLINE")
    inline operator fun compareTo(other: UShort): Int = ulongCompare(this.data, other.toLong() and 0xFFFFL)

    @Suppress("NOTHING_TO_INLINE")
    inline operator fun compareTo(other: UInt): Int = ulongCompare(this.data, other.toLong() and 0xFFFF_FFFFL)

    @Suppress("NOTHING_TO_INLINE")
    override inline operator fun compareTo(other: ULong): Int = ulongCompare(this.data, other.data)

    // conversion

    /**
     * Converts this [ULong] value to [Byte].
     *
     * If this value is less than or equals to [Byte.MAX_VALUE], the resulting `Byte` value represents
     * the same numerical value as this `ULong`.
     *
     * The resulting `Byte` value is represented by the least significant 8 bits of this `ULong` value.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toByte(): Byte = data.toByte()

    /**
     * Converts this [ULong] value to [Short].
     *
     * If this value is less than or equals to [Short.MAX_VALUE], the resulting `Short` value represents
     * the same numerical value as this `ULong`.
     *
     * The resulting `Short` value is represented by the least significant 16 bits of this `ULong` value.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toShort(): Short = data.toShort()

    /**
     * Converts this [ULong] value to [Int].
     *
     * If this value is less than or equals to [Int.MAX_VALUE], the resulting `Int` value represents
     * the same numerical value as this `ULong`.
     *
     * The resulting `Int` value is represented by the least significant 32 bits of this `ULong` value.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toInt(): Int = data.toInt()

    /**
     * Converts this [ULong] value to [Long].
     *
     * If this value is less than or equals to [Long.MAX_VALUE], the resulting `Long` value represents
     * the same numerical value as this `ULong`.
     *
     * The resulting `Long` value has the same binary representation as this `ULong` value.
     *
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toLong(): Long = data

    /** Keeps the least significant 8 bits of this value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toUByte(): UByte = data.toByte().toUByte()

    /** Keeps the least significant 16 bits of this value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toUShort(): UShort = data.toShort().toUShort()

    /** Keeps the least significant 32 bits of this value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toUInt(): UInt = data.toInt().toUInt()

    /** Returns this value. */
    @Suppress("NOTHING_TO_INLINE")
    inline fun toULong(): ULong = this

    /**
     * Converts this [ULong] value to [Float].
     *
     * The resulting value is the closest `Float` to this `ULong` value.
     * In case when this `ULong` value is exactly between two `Float`s,
     * the one with zero at least significant bit of mantissa is selected.
     */
    inline fun toFloat(): Float = ulongToDouble(data).toFloat()

    /**
     * Converts this [ULong] value to [Double].
     *
     * The resulting value is the closest `Double` to this `ULong` value.
     * In case when this `ULong` value is exactly between two `Double`s,
     * the one with zero at least significant bit of mantissa is selected.
     */
    inline fun toDouble(): Double = ulongToDouble(data)

    override fun toString(): String = ulongToString(data)

    companion object {
        /**
         * A constant holding the minimum value an instance of [ULong] can have.
         */
        val MIN_VALUE: ULong = ULong(0)

        /**
         * A constant holding the maximum value an instance of [ULong] can have.
         */
        val MAX_VALUE: ULong = ULong(-1)

        /**
         * The number of bytes used to represent an instance of [ULong] in a binary form.
         */
        const val SIZE_BYTES: Int = 8

        /**
         * The number of bits used to represent an instance of [ULong] in a binary form.
         */
        const val SIZE_BITS: Int = 64
    }
}
