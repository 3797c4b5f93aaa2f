/*
 * Plays the balance animation between the two given screen positions, which may be null and are
 * passed through unchanged. It then asks for the operate mode and hands it to
 * MovieTicketBalanceLambda, which decides whether the up-level withdraw dialog follows.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil

import kotlin.jvm.internal.Lambda

import unnamed.UserInfo3

class BalanceAnimLambda(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo3
) : Lambda<Unit>(2), (IntArray?, IntArray?)->Unit {
    override fun invoke(targetLocation: IntArray?, sourceLocation: IntArray?) {
        activity.getDramaBalanceView().playBalanceAnimation(activity.flAni, targetLocation, sourceLocation, movieTicketBalanceBean)
        OperateModeUtil.getInstance().getOperateMode(MovieTicketBalanceLambda(movieTicketBalanceBean, activity))
    }
}
