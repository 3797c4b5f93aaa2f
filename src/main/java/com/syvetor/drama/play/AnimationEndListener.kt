/*
 * When the animator it is attached to finishes, this listener writes the sum of balance and
 * addBalance, formatted by DecimalUtils.addAndFormat, into the view's balance-number text. A null
 * addBalance is passed to that call as is.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.DecimalUtils

class AnimationEndListener(
    private val balance: String,
    private val addBalance: String?,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // Show the final balance once the animation has finished
        DoubleItRedEnvelopeView.getBalanceNumOf(view).text = DecimalUtils.addAndFormat(balance, addBalance)
    }
}
