/*
 * Provides two decoded label strings as static fields, decoded together when Labels first
 * initializes.
 */
package unnamed

class Labels {

    companion object {
        @JvmField
        val encodedLabel1: String =  StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(
            ))

        @JvmField
        val encodedLabel2: String =  StringDecoder.decode(
            byteArrayOf(
            ),
            byteArrayOf(
            ))

    }

}
