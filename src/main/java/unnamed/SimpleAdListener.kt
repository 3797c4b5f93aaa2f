/*
 * Kotlin alias, so SimpleAdListener and AdEventListener2 are one type.
 */
package unnamed

typealias SimpleAdListener = AdEventListener2
