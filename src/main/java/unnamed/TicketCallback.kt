/*
 * Single-method callback, usable as a Kotlin lambda, that takes two ticket counts.
 */
package unnamed

/**
 * 观剧券数量的回调：当前券数与最多可得券数
 */
fun interface TicketCallback {
    fun invoke(currentTicketNum: Int, maxGainTicket: Int)
}
