/*
 * When the watched animation ends, sets the view's balance text to DecimalUtils.addAndFormat
 * applied to the starting balance and the added amount.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.DecimalUtils

/**
 * 动画完成后改变最终文字
 */
internal class AddBalanceTextAnimatorListener(
    private val balance: String,
    private val addBalance: String,
    private val radarRedPacketsView: RadarRedPacketsView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)

        // Worked out on each end event from the two strings captured at construction.
        val addBalanceSum = DecimalUtils.addAndFormat(balance, addBalance)

        radarRedPacketsView.balanceNumTextOf.text = addBalanceSum
    }
}
