/*
 * Runs once balance info arrives: it builds an episode load request starting at unLockCurrent and
 * asks DataCenter to load episodes. On success it updates the balance display according to the
 * operate mode, then reports success to the presenter's listener; on failure it reports the
 * message. No caller callback is notified here.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.EpisodeLoadRequest
import unnamed.UserInfo3
import unnamed.UserProfileData

class AddMovieTicketProfileHandler(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserProfileData.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        // Captured now so the success lambda, which runs later, uses the balance from this call.
        val curBalance = balanceInfo.balance
        val loadRequest = EpisodeLoadRequest().apply {
            dramaId = dramaItem.getIdString().toString()
            startIndex = unLockCurrent
            // A drama whose episodes list is null gives a count of 0.
            episodeCount = dramaItem.episodes?.size ?: 0
        }
        DataCenter.getInstance().loadEpisodes(dramaItem, loadRequest, { info: UserInfo3 ->
            if (OperateModeUtil.getInstance().isModeSix() || OperateModeUtil.getInstance().isModeSeven()) {
                // Modes six and seven both show the tip and store the balance; try-out mode only
                // shows the tip; any other mode leaves the balance alone.
                presenter.showBalanceTip(curBalance)
                presenter.updateCachedBalance(curBalance)
            } else if (OperateModeUtil.getInstance().isOperateModeTryOut()) {
                presenter.showBalanceTip(curBalance)
            }

            info.vipInfo = dramaItem
            val episodeInfo = dramaItem.getEpisode(unLockCurrent)
            presenter.listener?.addMovieTicketSuccess(info, current, episodeInfo)
        }) { message: String ->
            val episodeInfo = dramaItem.getEpisode(unLockCurrent)
            // The failure path reports the same episode and does no balance update.
            presenter.listener?.addMovieTicketError(message, current, episodeInfo)
        }
    }
}
