/*
 * Acts on the operate mode reported after WithdrawGuideLambda shows the award dialog, deciding
 * whether to report the popup close and play the balance animation. The three flags are
 * Ref.BooleanRef holders shared with WithdrawGuideLambda, which sets them before it requests the
 * operate mode.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import unnamed.DramaStatTracker
import unnamed.StringDecoder
import unnamed.UserInfo3

class GuideAwardLambda3(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo3,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : Lambda<Unit>(1), (Int)->Unit {
    override fun invoke(type: Int) {
        // operate mode 5 always tracks the close and plays the balance animation
        if (type == 5) {
            DramaStatTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.getDramaBalanceView().playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest2.element) {
            DramaStatTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.getDramaBalanceView().playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest4.element) {
            activity.getDramaBalanceView().playBalanceAnimation(activity.flAni, null, null, movieTicketBalanceBean)
            DramaStatTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (isWithdrawGuideTest123.element) {
            DramaStatTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
    }
}
