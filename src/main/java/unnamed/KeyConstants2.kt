/*
 * Holds two companion strings decoded by StringDecoder.decode, exposed to Java as static fields.
 */
package unnamed

class KeyConstants2 {
    companion object {
        @JvmField
        val constantA: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val constantB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
