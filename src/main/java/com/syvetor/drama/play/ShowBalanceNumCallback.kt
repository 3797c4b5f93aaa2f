/*
 * Shows an award of the given amount on top of the current shown balance, starting from the red
 * pocket view's bounds and using a factor of 8.
 */
package com.syvetor.drama.play

import unnamed.UserProfileData
import unnamed.ViewBounds

class ShowBalanceNumCallback(private val view: DoubleItRedEnvelopeView, private val balanceInfo: UserProfileData.BalanceInfo) : (String) -> Unit {
    override fun invoke(amount: String) {
        view.showAward(balanceInfo.showBalance, amount, ViewBounds.getBounds(DoubleItRedEnvelopeView.getRedPocketOf(view)), 8f)
    }
}
