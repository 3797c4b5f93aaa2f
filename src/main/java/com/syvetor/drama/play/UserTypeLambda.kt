/*
 * Links the user-type check to the balance check. It forwards withdrawGuideTest, with the bean,
 * dialog and activity, into WithdrawGuideLambda, which DataCenter then calls with whether the
 * current balance can be withdrawn.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import kotlin.jvm.internal.Lambda

import unnamed.AnimationDialog2
import unnamed.UserInfo3

class UserTypeLambda(
    private val movieTicketBalanceBean: UserInfo3,
    private val successMovieTicketDramaDialog: AnimationDialog2,
    private val activity: DramaPlayActivity
) : Lambda<Unit>(2), (Boolean, Int)->Unit {
    override fun invoke(
        needShow: Boolean,
        withdrawGuideTest: Int
    ) {
        DataCenter.getInstance().checkCurrentBalanceCouldWithdraw(WithdrawGuideLambda(movieTicketBalanceBean, withdrawGuideTest, successMovieTicketDramaDialog, activity))
    }
}
