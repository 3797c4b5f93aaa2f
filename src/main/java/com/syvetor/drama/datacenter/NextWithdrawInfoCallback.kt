/*
 * Scans DataCenter.getDramaCategories() in order for the first entry with withdrawStatus 0 and
 * type 3 whose first condition meets the test below. It then posts that entry, or null, to
 * withdrawInfoFun on the main looper. The coins argument is not read.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.UserProfileData

internal class NextWithdrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: OneArgFunction<UserProfileData.WithdrawInfo?, Unit>
) : BiCallback<Long, Int, Unit> {
    override fun invoke(
        coins: Long,
        cash: Int
    ) {
        var foundWithdrawInfo: UserProfileData.WithdrawInfo? = null
        for (withdrawInfo in center.getDramaCategories()
            .orEmpty()) {
            // Only the first condition counts. It must have conditionType 4 and a targetNum above
            // cash, so cash 100 matches a target of 150 but not 100. A null or empty list fails
            // the == true check.
            if (withdrawInfo.withdrawStatus == 0
                && withdrawInfo.type == 3
                && withdrawInfo.withdrawConditions?.firstOrNull()?.let { condition ->
                    condition.conditionType == 4
                            && condition.targetNum > cash
                } == true
            ) {
                foundWithdrawInfo = withdrawInfo
                break
            }
        }
        foundWithdrawInfo.also { withdrawInfo ->
            MainThreadPoster.postOnMainLooper {
                withdrawInfoFun.invoke(withdrawInfo)
            }
        }
    }
}
