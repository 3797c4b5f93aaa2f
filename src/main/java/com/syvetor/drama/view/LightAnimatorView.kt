/*
 * Shows a light image that sweeps diagonally across the view on a loop, together with a looping
 * Lottie animation. The layout is inflated into this FrameLayout when it is built.
 * playLightAnimation creates the slide animation and looks up the Lottie view only on the first
 * call, then starts both. stopLightAnimation halts both but keeps them, so the next play reuses
 * them.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up on first use; inflate with this as root returns this layout, so the search covers
     * the inflated children.
     */
    private val lightView: ImageView? by lazy {
        contentView?.findViewById(R.id.light_iv)
    }

    private var slideAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null
    private var contentView: View? = null
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    fun stopLightAnimation() {
        lightView?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun playLightAnimation() {
        // Offsets are multiples of the image's own size: it starts one width left and one height
        // above its place and ends one width right and one height below.
        if (slideAnimation == null) {
            // 创建平移动画，相对自身从左上方移动到右下方
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, // fromXType, fromXValue
                Animation.RELATIVE_TO_SELF, 1.0f,  // toXType, toXValue
                Animation.RELATIVE_TO_SELF, -1.0f, // fromYType, fromYValue
                Animation.RELATIVE_TO_SELF, 1.0f   // toYType, toYValue
            ).apply {
                // 设置动画持续时间
                duration = 3000 // 3秒
                // 设置动画重复模式和重复次数，这里设置为无限循环
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }

        // 将动画应用到ImageView上
        lightView?.startAnimation(slideAnimation)

        if (lottieView == null) {
            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            lottieView?.run {
                // The Lottie asset depends on the guide state from UserUtil, read only on the
                // first play.
                if (UserUtil.getGuideState() == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
        }

        // Before the first play, lottieView is still null, so an earlier stopLightAnimation call
        // only clears the light image.
        lottieView?.playAnimation()
    }
}
