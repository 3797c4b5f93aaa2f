/*
 * Gives CodeMessage a second name; both names denote one type.
 */
package unnamed

typealias AdError2 = CodeMessage
