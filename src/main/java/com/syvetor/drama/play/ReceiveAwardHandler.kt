/*
 * Reports an ad reward event for an episode once the current balance is known. On success it
 * refreshes the presenter's balance state according to the operate mode. It then passes the ad
 * result to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.UserProfileData

internal class ReceiveAwardHandler(
    private val dramaItem: DramaItem?, private val ecpm: Double?,
    private val presenter: DramaPlayPresenter, private val episodeIndex: Int
) : Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        // The balance is captured before the award is reported, so the success path passes the
        // pre-award value to the presenter.
        val beforeAwardBalance = balanceInfo.balance
        // A null drama item returns from invoke before any event is reported.
        DataCenter.getInstance().reportAdEvent(
            dramaItem ?: return, ecpm,
            { adResult ->
                DramaStatTracker.reportRedpacketPrice(adResult.price)
                // Modes six and seven both refresh and notify. Try-out mode only refreshes. Any
                // other mode skips both.
                if (OperateModeUtil.getInstance().isModeSix() || OperateModeUtil.getInstance().isModeSeven()) {
                    presenter.refreshBalance(beforeAwardBalance)
                    presenter.notifyBalanceChanged(beforeAwardBalance)
                } else {
                    if (OperateModeUtil.getInstance().isOperateModeTryOut()) {
                        presenter.refreshBalance(beforeAwardBalance)
                    }
                }
                // The result is tagged with its drama item before the view receives it, along with
                // the episode index.
                adResult.dramaItem = dramaItem
                presenter.getView()?.receiveAward1Success(episodeIndex, adResult)
            },
            { code ->
            },
        )
    }
}
