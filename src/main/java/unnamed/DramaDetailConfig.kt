/*
 * Another name for GZDPDramaListener, so a config and a listener are the same type.
 */
package unnamed

typealias DramaDetailConfig = GZDPDramaListener
