/*
 * Exposes the line.separator system property as a static field for Java callers, read once.
 */
package unnamed

import kotlin.jvm.JvmField

object LineSeparator {
    @JvmField
    val lineSeparator: String = System.getProperty("line.separator")
}
