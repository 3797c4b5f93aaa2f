/*
 * Alternate name for AdWorker; both names refer to the same type.
 */
package unnamed

typealias AManager = AdWorker
