/*
 * Picks the first drama category entry that is open for withdrawal and of type 3, and whose first
 * condition is of type 4 with a target at or above the new-task number. The entry goes to the
 * callback directly on the calling thread, and null is passed when nothing matches.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo3
import unnamed.UserProfileData

class FindCurrentMaxWithdrawInfoAction(
    private val center: DataCenter,
    private val withdrawInfo: Function1<UserProfileData.WithdrawInfo?, Unit>,
    private val movieTicketBalanceBean: UserInfo3
) :
    Function2<Long, Int, Unit> {
    override fun invoke(watchedNumber: Long, newtaskNo: Int) {
        val callback = withdrawInfo
        val balanceBean = movieTicketBalanceBean
        center.getDramaCategories()?.let { lists ->
            if (lists.isNotEmpty() && balanceBean.level < newtaskNo) {
                for (item in lists) {
                    if (item.withdrawStatus == 0 && item.type == 3) {
                        val conditions = item.withdrawConditions
                        if (!conditions.isNullOrEmpty()) {
                            if (conditions[0].conditionType == 4 && conditions[0].targetNum >= newtaskNo) {
                                callback.invoke(item)
                                // Returning here skips the null call below, so the callback runs
                                // once per call.
                                return
                            }
                        }
                    }
                }
            }
        }
        callback.invoke(null)
    }
}
