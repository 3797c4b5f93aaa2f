/*
 * Mutable holder, filled before the reward animation runs.
 */
package unnamed

/**
 * 观剧券奖励动画所需数据：余额与增量、经验增量、券数，以及是否展示引导
 */
class TicketRewardData {
    var showGuide: Boolean = false
    var useDefaultAniPosition: Boolean = false
    var balance: String = "0"
    var balanceAdd: String = "0"
    /**
     * Parsed again on each read; text such as "abc" gives 0.0.
     */
    val balanceAddValue: Double get() = balanceAdd.toDoubleOrNull() ?: 0.0
    var expAdd: Long = 0L
    var ticketNum: Int = 0
}
