/*
 * Given the watched count and new-task number, finds the first drama category entry that is open
 * for withdrawal and of type 3, and whose first condition is of type 4 with a target the task
 * number has reached. That entry is posted to the UI thread. When there are no categories, the
 * list is empty or nothing matches, null is posted instead.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.UserProfileData

class CurrentBalanceCouldWithDrawInfoAction(
    private val center: DataCenter,
    private val withdrawInfoFun: Function1<UserProfileData.WithdrawInfo?, Unit>
) : Function2<Long, Int, Unit> {
    override fun invoke(watchedNumber: Long, newtaskNo: Int) {
        val callback = withdrawInfoFun
        center.getDramaCategories()?.let { lists ->
            if (lists.isNotEmpty()) {
                for (item in lists) {
                    if (item.withdrawStatus == 0 && item.type == 3) {
                        val conditions = item.withdrawConditions
                        if (!conditions.isNullOrEmpty()) {
                            // Only the first condition is checked; e.g. a target of 5 matches task
                            // numbers 5 and above.
                            if (conditions[0].conditionType == 4 && newtaskNo >= conditions[0].targetNum) {
                                MainThreadPoster.runOnUiThread {
                                    callback.invoke(item)
                                }
                                // Returning here skips the null post below, so the callback is
                                // posted once per call.
                                return
                            }
                        }
                    }
                }
            }
        }
        MainThreadPoster.runOnUiThread {
            callback.invoke(null)
        }
    }
}
