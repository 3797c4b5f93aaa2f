/*
 * An alias of GZDPDramaListener; detail listeners override its open callbacks.
 */
package unnamed

typealias DramaDetailListener = GZDPDramaListener
