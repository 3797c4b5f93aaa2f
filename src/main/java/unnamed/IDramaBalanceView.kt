package unnamed

import android.view.ViewGroup

/**
 * 剧集播放页顶部的余额与观剧券区域
 */
interface IDramaBalanceView {
    fun showWithdrawHint()
    fun setTicketEnable(enable: Boolean)
    fun playTicketRewardAni(
        view: ViewGroup?,
        ticketPosition: IntArray?,
        exchangeTicketPosition: IntArray?,
        rewardData: TicketRewardData
    )

    /** @return 是否消费了返回键 */
    fun onBackPressed(): Boolean
}
