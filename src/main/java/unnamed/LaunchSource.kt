/*
 * getSource returns whatever StringDecoder.decode yields for its two byte arrays.
 */
package unnamed

object LaunchSource {

    @JvmStatic
    fun getSource(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
