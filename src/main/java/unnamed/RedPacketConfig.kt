/*
 * Holds a drama's red packet state and an optional balance with total, current and duration
 * counts.
 */
package unnamed

class RedPacketConfig {
    var dramaId: String? = null
    var dramaType: Int = 0
    var state: Int = 0
    var balance: Balance? = null
    var bigVideoConfig: Int = 0

    class Balance {
        var total: Int = 0
        var current: Int = 0
        var duration: Int = 0
    }
}
