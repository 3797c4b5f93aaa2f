/*
 * A mutable holder for a single result id, which is null until it is set.
 */
package unnamed

class CashResult {
    var resultId: String? = null
}
