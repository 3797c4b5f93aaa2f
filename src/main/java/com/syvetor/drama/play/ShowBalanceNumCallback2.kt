/*
 * Given a drama id, it claims a red envelope through DataCenter for the config's drama type and
 * the radar view's current count, and passes the returned amount to the view's tap listener. When
 * an amount came back, it fetches the balance, dims the view and floats the reward over the red
 * pocket image.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.RedPacketConfig
import unnamed.ViewBounds

internal class ShowBalanceNumCallback2(
    private val config: RedPacketConfig,
    private val radarRedPacketsView: RadarRedPacketsView
) : Function1<String?, Unit> {

    /**
     * The getter reads DataCenter.instance on each access instead of holding a reference.
     */
    private val dataCenter get() = DataCenter.instance

    override fun invoke(dramaId: String?) {
        dataCenter.receiveRedEnvelope(
            config.dramaType,
            radarRedPacketsView.currentCount,
            0,
            dramaId,
        ) { addBalance ->
            radarRedPacketsView.onBalanceTap?.invoke(addBalance)

            // A null amount skips the balance fetch and the floating reward; the tap listener has
            // already been given the null.
            if (addBalance != null) {
                dataCenter.fetchBalanceInfo { balanceInfo ->
                    radarRedPacketsView.alpha = 0.6f

                    // 先展示扣除本次奖励后的余额
                    val totalBalance = balanceInfo.showBalance
                    // For example, a total of 12.50 and an award of 0.30 give 12.20 as the
                    // starting figure, which is then formatted for display.
                    val showBalance = DecimalUtils.subtractBig(totalBalance, addBalance)
                    val formatParsed = DecimalUtils.formatParsed(showBalance.toString())

                    radarRedPacketsView.showFloatingReward(
                        formatParsed,
                        addBalance,
                        ViewBounds.getBounds(radarRedPacketsView.redPocketImage),
                        8f
                    )
                }
            }
        }
    }
}
