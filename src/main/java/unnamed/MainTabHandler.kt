/*
 * Immutable holder of a single non-null path string.
 */
package unnamed

class MainTabHandler(val path: String)
