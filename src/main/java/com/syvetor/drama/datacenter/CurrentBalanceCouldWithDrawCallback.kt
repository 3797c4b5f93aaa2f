/*
 * Reports whether a withdrawal is possible. A missing withdraw entry answers false at once;
 * otherwise the balance is fetched and the check callback compares it with the entry's amount.
 */
package com.syvetor.drama.datacenter

import unnamed.UserProfileData

class CurrentBalanceCouldWithDrawCallback(
    private val couldWithDrawFun: Function1<Boolean, Unit>,
    private val center: DataCenter
) : Function1<UserProfileData.WithdrawInfo?, Unit> {
    override fun invoke(p1: UserProfileData.WithdrawInfo?) {
        if (p1 == null) {
            couldWithDrawFun.invoke(false)
        } else {
            center.fetchBalanceInfo(CurrentBalanceCouldWithDrawCheck(p1, couldWithDrawFun))
        }
    }
}
