/*
 * Callback through which back-press handling is switched on or off.
 */
package unnamed

interface TouchAreaListener {
    fun enableOnBackPressed(enable: Boolean)
}
