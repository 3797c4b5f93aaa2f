/*
 * Spins an image view while a repeating timer runs a callback once per cycle. start creates the
 * timer animator, with one cycle lasting second seconds, and then the spin animator, which turns
 * the view a full circle every sixth of that cycle. Both animators are kept in fields, so pause,
 * resume and destory act on them together. The isDestory flag stops callbacks after teardown.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null

    private var sweepAngle = 0f
    /**
     * Set only by destory. The timer's listener checks it so that onRepeat is not called after
     * teardown.
     */
    private var isDestory = false

    init {
        scaleType = ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private fun startScanMode(second: Int) {
        // Cancels any earlier spin, so a repeated start does not leave two animators writing
        // rotation.
        onlyRotation?.cancel()
        rotation = 0f
        visibility = VISIBLE

        val animator = ValueAnimator.ofFloat(0F, 360F)
        animator.addUpdateListener {
            sweepAngle = it.animatedFraction * 360F
            rotation = sweepAngle
        }
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        // Integer division in milliseconds: second = 3 gives 500 ms per turn, which is six turns
        // per 3000 ms timer cycle. second = 1 gives 166 ms.
        animator.duration = (second * 1000 / 6).toLong()
        animator.start()
        onlyRotation = animator
    }

    fun addCircle() {
        // 次数加1
        animator?.apply {
            // Only a finite count is raised; start() then restarts the animator from its first
            // cycle.
            if (repeatCount != ValueAnimator.INFINITE) repeatCount += 1
            start()
        }
    }

    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(second: Int, duration: Int, onRepeat: () -> Unit) {
        val animator = ValueAnimator.ofFloat(0F, 360F)
        val interpolator = LinearInterpolator()
        animator.interpolator = interpolator
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)

                if (isDestory) {
                    return
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)

                if (isDestory) {
                    return
                }

                // Fires once for each completed cycle of second seconds, not at the first start.
                onRepeat.invoke()
            }
        })

        animator.repeatCount = ValueAnimator.INFINITE
        visibility = VISIBLE
        animator.setDuration(second * 1000L).start()
        this.animator = animator

        // Runs right after the timer starts, so both animators begin at about the same moment.
        startScanMode(second)
    }

    fun subCircle() {
        animator?.apply {
            val count = repeatCount - 1
            // INFINITE is -1, so it is left as is. A finite count is lowered but never below 0.
            if (repeatCount != ValueAnimator.INFINITE) repeatCount = if (count < 0) 0 else count
        }
    }

}
