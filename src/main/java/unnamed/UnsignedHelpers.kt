/*
 * Internal, but @PublishedApi so public inline code can call them. Each function reads the signed
 * Long bits as unsigned, so -1L counts as 18446744073709551615, and hands them to the matching
 * unsigned-long helper.
 */
package unnamed

@PublishedApi
internal fun ulongDivide(v1: Long, v2: Long): Long = divideUnsignedLong(v1.toULong(), v2.toULong()).toLong()

@PublishedApi
internal fun ulongRemainder(v1: Long, v2: Long): Long = remainderUnsignedLong(v1.toULong(), v2.toULong()).toLong()

@PublishedApi
internal fun ulongCompare(v1: Long, v2: Long): Int = compareUnsignedLong(v1, v2)

@PublishedApi
internal fun ulongToDouble(value: Long): Double = unsignedLongToDouble(value)

@PublishedApi
internal fun ulongToString(value: Long): String = unsignedLongToDecimalString(value)
