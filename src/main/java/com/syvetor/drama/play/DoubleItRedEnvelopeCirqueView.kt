/*
 * Draws a filled disc with a clockwise progress ring that starts at twelve o'clock and is driven
 * by a linear ValueAnimator. startSweep builds the animator, whose update listener writes
 * sweepAngle and invalidates so that onDraw repaints the arc. onLayout supplies the centre, radius
 * and arcRect that drawing depends on. The other public methods pause, resume, restart, cancel or
 * change the repeats of the animator kept by the last startSweep, and do nothing before that call.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Degrees of ring to draw, from 0 to 360, written by the animator on every frame.
     */
    private var sweepAngle = 0f
    private var arcRect: RectF? = null
    private val strokeWidth = DimenUtils.getDimension2(R.dimen.gz_dp_3)
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var animator: ValueAnimator? = null

    /**
     * Set by cancelAnimation; while true, the end and repeat callbacks skip the caller's lambdas.
     */
    private var cancelled = false

    private val gradientColors = intArrayOf()

    private val circlePaintLazy = lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    private val circlePaint: Paint
        get() = circlePaintLazy.value

    /**
     * Lazy, so the shader is built at the first draw, after onLayout has set the centerX and
     * centerY it reads.
     */
    private val arcPaintLazy = lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            shader = SweepGradient(
                centerX, centerY, gradientColors,
                null
            ).apply {
                val rotateMatrix = Matrix()
                // Rotating by -90 degrees moves the gradient's start to the top, so it lines up
                // with the arc's start angle in onDraw.
                rotateMatrix.setRotate(-90f, centerX, centerY)
                setLocalMatrix(rotateMatrix)
            }
        }
    }
    private val arcPaint: Paint
        get() = arcPaintLazy.value


    fun startSweep(
        duration: Int, repeatCount: Int,
        onStart: () -> Unit,
        onFinish: () -> Unit
    ) {
        val animator = ValueAnimator.ofFloat(0f, 360f)
        animator.addUpdateListener {
            // animatedFraction runs from 0 to 1 on each pass, so 0.25 gives 90 degrees, a quarter
            // ring.
            sweepAngle = 360 * it.animatedFraction
            invalidate()
        }
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (cancelled) return
                onFinish()
            }

            // Fires when each repeat begins but not on the first start, so onStart runs once per
            // extra pass.
            override fun onAnimationRepeat(animation: Animator?) {
                super.onAnimationRepeat(animation)
                if (cancelled) return
                onStart.invoke()
            }
        })
        // duration is in seconds, so 5 becomes 5000 ms.
        var animatorDuration = duration * 1000L
        // A negative repeat count runs a single short pass
        if (repeatCount < 0) {
            animatorDuration = 300
        } else {
            animator.repeatCount = repeatCount
        }

        animator.setDuration(animatorDuration).start()
        // Kept so the pause, resume, repeat and cancel methods act on this run.
        this.animator = animator
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun addRepeat() {
        animator?.run {
            // Adds one more pass to the current run.
            repeatCount += 1
        }
    }

    fun playSweep() {
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    fun reduceRepeatCount() {
        animator?.run {
            val rc = repeatCount - 1
            // Clamps at zero because -1 is ValueAnimator.INFINITE, so a count of 0 stays 0 instead
            // of looping forever.
            repeatCount = if (rc < 0) 0 else rc
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
        cancelled = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            drawCircle(centerX, centerY, radius, circlePaint)
            arcRect?.let {
                // -90 degrees is twelve o'clock, and a positive sweepAngle draws clockwise.
                drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width.toFloat() / 2
        centerY = height.toFloat() / 2
        // Radius is half the width, so the disc touches the left and right edges.
        radius = width.toFloat() / 2

        val mStrokeWidth = strokeWidth.toFloat()
        val halfStrokeWidth = mStrokeWidth / 2
        // Insetting by half the stroke keeps the whole stroke inside the view: with width 100 and
        // stroke 6, the rect runs from 3 to 97.
        arcRect = RectF(
            0f + halfStrokeWidth, 0f + halfStrokeWidth, width
                .toFloat() - halfStrokeWidth, height.toFloat() - halfStrokeWidth
        )
    }
}
