/*
 * Exposes one companion string, decoded by StringDecoder.decode, as a static field for Java.
 */
package unnamed

class ConstantsHolder {
    companion object {
        @JvmField
        val constantString: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
