/*
 * Compares a withdraw entry's amount with the fetched shown balance and reports the result to the
 * caller as a boolean.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalUtils
import unnamed.UserProfileData

class CurrentBalanceCouldWithDrawCheck(
    private val withdrawInfo: UserProfileData.WithdrawInfo,
    private val couldWithDrawFun: Function1<Boolean, Unit>
) :
    Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(p1: UserProfileData.BalanceInfo) {
        // Equal values count as withdrawable; only an amount strictly greater than the shown
        // balance gives false.
        if (!DecimalUtils.isGreaterThan(withdrawInfo.amount, p1.showBalance)) {
            couldWithDrawFun.invoke(true)
        } else {
            couldWithDrawFun.invoke(false)
        }
    }
}
