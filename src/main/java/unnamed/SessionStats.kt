/*
 * Mutable counters and a last time, all starting at zero.
 */
package unnamed

class SessionStats {
    var sessionCount: Int = 0
    var totalCount: Int = 0
    var lastTime: Long = 0
}
