/*
 * Keeps one private string, computed once by SecurePrefs.toString and readable only through
 * getText.
 */
package unnamed

class TextHolder {
    companion object {
        private val text: String = SecurePrefs.toString(byteArrayOf(), byteArrayOf())

        fun getText(): String = text
    }
}
