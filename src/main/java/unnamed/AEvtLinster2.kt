/*
 * Alternate name for AdEventListener2; both names refer to the same type.
 */
package unnamed

typealias AEvtLinster2 = AdEventListener2
