/*
 * Starts the red-packet fly sequence as soon as the animation it listens to begins, by passing the
 * int array and two continuations to playFly. The first continuation cancels any reward animation,
 * makes only the red-packet view visible, and animates it from the end point back to the start
 * point. The second continuation shows the red packet and empties the container.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

class RedPacketFlyListener(
    val playFly: (
        intArray: IntArray?,
        next: () -> Unit,
        end: () -> Unit
    ) -> Unit,
    val ints: IntArray,
    val view: RadarRedPacketsView,
    val endX: Float,
    val startX: Float,
    val endY: Float,
    val startY: Float,
    val showRadarRedPacket: (() -> Unit)
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        playFly(ints, {
            view.rewardAnimatorOf?.apply {
                // The container background is recolored only if the reward animator was still
                // running, which is checked before the next line cancels it.
                if (isRunning) {
                    view.getContainerOf().setBackgroundColor(
                        Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                }
            }
            view.rewardAnimatorOf?.cancel()
            view.lottieView?.visibility = View.INVISIBLE
            view.floatIconOf?.visibility = View.INVISIBLE
            view.redPocketView?.visibility = View.VISIBLE
            // Any earlier red-packet animator is cancelled before the field is replaced, so only
            // the new set moves the view.
            view.redPocketAnimatorOf?.cancel()
            view.redPocketAnimator = AnimatorSet().apply {
                // Both axes run together for 500 ms with acceleration. X goes from endX to startX
                // while Y goes from endY to startY, which returns the view to its start offset.
                playTogether(
                    ValueAnimator.ofFloat(endX, startX).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            // A null animated value throws an exception instead of skipping the
                            // frame.
                            view.redPocketView?.translationX =
                                (it.animatedValue ?: throw NullPointerException(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )) as Float
                        }
                    },
                    ValueAnimator.ofFloat(endY, startY).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 500
                        addUpdateListener {
                            view.redPocketView?.translationY =
                                (it.animatedValue ?: throw NullPointerException(
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )) as Float
                        }
                    }
                )
                // The listener gets the same showRadarRedPacket function that the second
                // continuation calls directly.
                addListener(HideImageAnimatorListener(view, showRadarRedPacket))
            }.apply { start() }
        }, {
            // showRadarRedPacket runs before removeAllViews, so it runs while the container still
            // holds its children.
            showRadarRedPacket()
            view.getContainerOf().setBackgroundColor(
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            view.getContainerOf().removeAllViews()
        })
    }
}
