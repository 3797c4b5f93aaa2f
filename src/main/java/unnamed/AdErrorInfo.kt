/*
 * Another alias of CodeMessage; values pass between names unconverted.
 */
package unnamed

typealias AdErrorInfo = CodeMessage
