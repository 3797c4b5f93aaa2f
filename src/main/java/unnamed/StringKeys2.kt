/*
 * Exposes four decoded string keys as static fields of a singleton; all four decode together the
 * first time StringKeys2 is accessed, and a throwing decode makes later reads fail too.
 */
package unnamed

object StringKeys2 {
    @JvmField
    val encodedKey01: String = StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(
            )
    )

    @JvmField
    val encodedKey02: String = StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(
            )
    )


    @JvmField
    val encodedKey03: String = StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(
            )
    )

    @JvmField
    val encodedKey04: String = StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(
            )
    )
}
