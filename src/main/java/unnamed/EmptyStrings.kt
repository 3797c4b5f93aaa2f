/*
 * Holds one shared label, computed once by SecurePrefs.toString and exposed to Java as a static
 * field.
 */
package unnamed

class EmptyStrings {
    companion object {
        @JvmField
        val DEFAULT_LABEL: String = SecurePrefs.toString(byteArrayOf(), byteArrayOf())
    }
}
