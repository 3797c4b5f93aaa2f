package unnamed

object AppConstants {
    @JvmField
    val PREF_KEY
            = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
