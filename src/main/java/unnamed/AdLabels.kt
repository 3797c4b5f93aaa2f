/*
 * Exposes two labels statically to Java; the pause label is decoded once, when the object
 * initializes.
 */
package unnamed

object AdLabels {
    private val pauseLabel = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmStatic
    fun getPrimaryLabelA(): String = AppStrings2.primaryLabelA

    @JvmStatic
    fun getPauseLabel(): String = pauseLabel
}
