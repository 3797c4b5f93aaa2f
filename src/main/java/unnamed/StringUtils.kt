package unnamed

object StringUtils {
    // Cuts the input to fit maxLength, replacing its last three characters with a suffix.
    fun ellipsize(input: String, maxLength: Int): String {
        return if (input.length > maxLength) input.substring(
            0,
            maxLength - 3
        ) + SecurePrefs.toString(byteArrayOf(), byteArrayOf()) else input
    }
}
