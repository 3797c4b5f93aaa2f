/*
 * Decides from an operate-mode code which of two ticket containers the play screen shows, and for
 * one of them starts a fetch of the global ad award ticket. Invoke receives the mode code and
 * makes one container visible and the other invisible. In the ticket branch it passes its
 * activity, episode and balance bean on to CanUserMovieTicketCallback1InnerInner.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.OneArgFunction
import unnamed.UserInfo3

/**
 * 内部使用，类似 lambda
 */
class CanUserMovieTicketLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo3
) : OneArgFunction<Int, Unit> {
    override fun invoke(p1: Int) {
        // True for the lottery-withdraw or try-out modes for any user. For the weak-net-earn mode
        // it is true only when the cached red pocket amount passes one of the four UserUtil
        // user-type checks.
        val canUseMovieIcket = (OperateModeUtil.instance.isModeLotteryWithdraw(p1) || OperateModeUtil.instance.isModeTryOut(p1))
                || (OperateModeUtil.instance.isModeWeakNetEarn(p1)
                && (DataCenter.instance.redPocketAmount.run {
            UserUtil.isUserType1102(this) || UserUtil.isUserType1103(this) || UserUtil.isUserType1106(this) ||
                    UserUtil.isUserType1104(this)
        }))
        if (canUseMovieIcket) {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.INVISIBLE
            // CanUserMovieTicketCallback1InnerInner handles the result of this fetch. The other
            // branch makes no fetch.
            DataCenter.instance.getGlobalAdAwardTicket(
                CanUserMovieTicketCallback1InnerInner(
                    activity,
                    episode,
                    addMovieTicketSuccessMovieTicketBalanceBean,
                )
            )
        } else {
            // INVISIBLE, not GONE, so the hidden container still keeps its layout space.
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.INVISIBLE
            activity.flUseMovieTicketCommonUser.visibility = View.VISIBLE
        }
    }
}
