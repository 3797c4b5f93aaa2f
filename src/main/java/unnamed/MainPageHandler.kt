/*
 * Immutable holder of a show flag, optional mask colour text, duration and optional path.
 */
package unnamed

class MainPageHandler(val show: Boolean, val maskColor: String?, val duration: Long, val path: String?)
