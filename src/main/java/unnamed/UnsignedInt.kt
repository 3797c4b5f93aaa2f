/*
 * Inline value class wrapping one Int, which the compiler can pass as a plain Int.
 */
package unnamed

@JvmInline
value class UnsignedInt(val data: Int)
