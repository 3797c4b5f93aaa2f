/*
 * Draws a rounded-rectangle outline whose stroke takes its colors from a bitmap, with two dashes
 * that travel around the border without end. On the first layout, onLayout builds the closed path,
 * works out its length and a four-entry dash pattern, then starts a looping animator. Each frame
 * sets a new DashPathEffect on the shared paint, using the animator value as its phase, and
 * invalidates. onDraw then redraws the same path with the dashes shifted, and detaching from the
 * window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenUtils
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    private var paint = Paint()

    private var cornerRadius = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_20)
    val strokeWidth: Float = SizeUtils.dp2px(6f).toFloat()
    private var path: Path? = null
    private var animator: ValueAnimator? = null
    private var dashIntervals: FloatArray? = null
    private var pathLength = 0f
    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@KSNewUserTipAnimatorView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
            // CLAMP repeats the bitmap's edge pixels past its size, so each stroke point takes the
            // bitmap pixel at the same view coordinate, or the nearest edge pixel.
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    /**
     * Appends one closed loop to the existing path, running down the left side, along the bottom,
     * up the right side and back along the top, with a quarter arc of cornerRadius at each corner.
     * Every coordinate is inset by half the stroke width so the stroke stays inside the view. Does
     * nothing while path is null.
     */
    private fun buildPath(height: Int, width: Int) {
        path?.apply {
            val rect = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom

            // Here top holds the view height, which is the bottom edge of the outline, and right
            // holds the width.
            val top = height.toFloat()
            val right = width.toFloat()

            // 左上角
            moveTo(strokeWidth / 2, cornerRadius + strokeWidth / 2)

            // 左边
            lineTo(strokeWidth / 2, top - cornerRadius - strokeWidth / 2)

            // 左下角
            arcTo(RectF(
                strokeWidth / 2, top - strokeWidth / 2 - cornerRadius * 2,
                strokeWidth / 2 + cornerRadius * 2, top - strokeWidth / 2
            ), 180f, -90f)

            // 下边
            lineTo(right - strokeWidth / 2 - cornerRadius, top - strokeWidth / 2)

            // 右下角
            arcTo(RectF(
                right - strokeWidth / 2 - cornerRadius * 2, top - strokeWidth / 2 - cornerRadius * 2,
                right - strokeWidth / 2, top - strokeWidth / 2
            ), 90f, -90f)

            // 右边
            lineTo(right - strokeWidth / 2, strokeWidth / 2 + cornerRadius)

            // 右上角
            arcTo(RectF(
                right - strokeWidth / 2 - cornerRadius * 2, strokeWidth / 2,
                right - strokeWidth / 2, strokeWidth / 2 + cornerRadius * 2
            ), 0f, -90f)

            // 上边
            lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)

            // 左上角
            arcTo(
                RectF(
                    strokeWidth / 2, strokeWidth / 2,
                    strokeWidth / 2 + cornerRadius * 2, strokeWidth / 2 + cornerRadius * 2
                ), 270f, -90f
            )
        }
    }

    /**
     * The animator is built only once, so a later call restarts the same sweep. Each 3000 ms pass
     * shifts the phase by one full loop, so RESTART jumping back to 0 shows no jump.
     */
    private fun startDashAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { animation ->
                    updateDashOffset(animation)
                }
            }
        }
        animator?.start()
    }

    private fun stopDashAnimation() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.apply {
            if (canvas != null) {
                canvas.drawPath(this, paint)
            }
        }

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Path, length and intervals are set only on the first layout; later layouts keep them
        // even if the size changes.
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        if (pathLength == 0f) {
            // Straight runs are the size minus the stroke and two radii; the four quarter arcs
            // make one circle. Example: a 250×150 view with stroke 10 and radius 20 gives width
            // 200, height 100, arcs ≈125.7, pathLength ≈725.7.
            val width = right - left - strokeWidth - cornerRadius * 2
            val height = bottom - top - strokeWidth - cornerRadius * 2
            val conLength = 2 * Math.PI * cornerRadius
            val length1 = 2 * width + 2 * height + conLength

            pathLength = length1.toFloat()

            // The entries sum to 2·width + 2·height + conLength, so dash, gap, dash, gap spans
            // exactly one loop. In the example above the entries are ≈256.4, 131.4, 148.1 and
            // 189.7.
            val conning = conLength / 4
            // 沿路径分成四段的虚线间隔
            dashIntervals = floatArrayOf(
                (height * 3 / 4f + conning + width * 3 / 4f).toFloat(),
                (width / 4f + conning + height / 2).toFloat(),
                (height / 2 + conning + width / 3f).toFloat(),
                (width * 2 / 3f + conning + height / 4f).toFloat(),
            )
            startDashAnimation()
        }
    }

    /**
     * A new effect is needed on every frame because a DashPathEffect's phase is fixed once it is
     * created.
     */
    private fun updateDashOffset(animation: ValueAnimator) {
        dashIntervals?.let { intervals ->
            val p = paint
            val pathEffect = DashPathEffect(intervals, animation.animatedValue as Float)
            p.pathEffect = pathEffect
            invalidate()
        }
    }
}
