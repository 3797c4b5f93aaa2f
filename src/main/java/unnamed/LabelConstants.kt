/*
 * Holds a KEY and a VALUE string, each computed once by SecurePrefs.toString and exposed to Java
 * as static fields.
 */
package unnamed

class LabelConstants {
    companion object {
        @JvmField
        val KEY: String = SecurePrefs.toString(byteArrayOf(), byteArrayOf())

        @JvmField
        val VALUE: String = SecurePrefs.toString(byteArrayOf(), byteArrayOf())
    }
}
