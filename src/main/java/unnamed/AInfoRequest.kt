/*
 * Alternate name for AdWorkerParams; both names refer to the same type.
 */
package unnamed

typealias AInfoRequest = AdWorkerParams
