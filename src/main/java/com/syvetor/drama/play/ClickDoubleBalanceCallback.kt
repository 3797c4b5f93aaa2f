/*
 * Takes freshly fetched balance info and calls showAward with the balance as it was before the
 * bonus, the bonus amount and the red pocket position.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserProfileData

class ClickDoubleBalanceCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray?
) : (UserProfileData.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
        // The start value is showBalance minus addBalance, so a shown 10.50 with a bonus of 0.50
        // starts the award at 10.00.
        view.showAward(
            DecimalUtils.subtractBig(balanceInfo.showBalance, addBalance.toString())
                .toString(), addBalance, ivRedPocketPosition, 1.0f
        )
    }
}
