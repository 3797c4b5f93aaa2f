/*
 * When the animation ends, makes the view's redPocketView invisible, which keeps its layout space,
 * and then runs the supplied callback.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * 动画结束后隐藏图片并回调
 */
internal class HideImageAnimatorListener(
    private val radarRedPacketsView: RadarRedPacketsView,
    private val endCallback: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)

        // If redPocketView is null nothing is hidden, but endCallback still runs.
        radarRedPacketsView.redPocketView?.visibility = View.INVISIBLE

        endCallback()
    }
}
