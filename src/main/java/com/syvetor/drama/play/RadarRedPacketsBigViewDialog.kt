/*
 * Shows a dialog whose root layout pops in from zero scale, overshooting 0→1.2→1 around a pivot
 * taken from the array passed to xy, while the go button pops in and then breathes without end.
 * Callers set the amount text through addBalance, the pivot array through xy, and the close and go
 * callbacks before the dialog starts. Each button reads the red-pocket image's bounds, dismisses
 * without the base animation, and passes those bounds to its callback. Close first shrinks the
 * root to zero over 300 ms. onStop cancels both animator sets.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder
import unnamed.ViewBounds
import kotlin.math.abs

/**
 * 雷达红包领取成功弹窗
 */
class RadarRedPacketsBigViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    private val clRoot by lazy { findViewById<View>(R.id.cl_root) }
    private val ivGo by lazy { findViewById<View>(R.id.iv_go) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }

    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc by lazy { findViewById<TextView>(R.id.tv_balance_bottom_desc) }

    /**
     * Kept so onStart can cancel an earlier run before starting a new one, and so onStop can stop
     * it.
     */
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    /**
     * Bounds of the red-pocket image, read at click time before any shrinking, and passed to
     * whichever callback fires. It stays null if that view is absent.
     */
    private var ivRedPocketPosition: IntArray? = null
    /**
     * Pivot source for the pop-in. When it is null, the root keeps its current pivot.
     */
    private var xy: IntArray? = null

    var addBalance: String? = null

    var closeRunnable: ((IntArray?) -> Unit)? = null//关闭点击事件
    var goRunnable: ((IntArray?) -> Unit)? = null//前往点击事件

    /**
     * Returning null for both the in and out animations leaves all motion to the animators below.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot dismiss the dialog, so only the close and go
        // buttons end it and fire a callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceBottomDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            //关闭弹窗动画
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBounds.getBounds(it)
            }
            clRoot?.run {
                animate()
                    .setDuration(300)
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            this@RadarRedPacketsBigViewDialog.dismissNoAnimation()
                            // Clearing the listener keeps later animate() calls on the root from
                            // running this dismissal again.
                            animate().setListener(null)
                            // Runs after dismissal with the bounds read before the shrink began.
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }
                    })
                    .start()
            }
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBounds.getBounds(it)
            }
            // Go skips the shrink and dismisses at once.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, so a value set after init but before showing still appears.
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        //弹出动画
        clRoot?.run {
            scaleX = 0.0f
            scaleY = 0.0f
            xy?.let {
                // The pivot is the first element plus half the absolute third, and the second plus
                // half the absolute fourth. For example, xy = [100, 200, 300, 400] gives pivotX
                // 250 and pivotY 400.
                pivotX = it[0] + abs(it[2].toFloat()) / 2.0f
                pivotY = it[1] + abs(it[3].toFloat()) / 2.0f
            }
            clRootAni?.cancel()
            val animatorSet = AnimatorSet()
            //变大动画
            val sizeAnimator = ValueAnimator.ofFloat(0f, 1.2f, 1f)
            // The keyframes are evenly spaced, so with linear timing over 300 ms the scale rises
            // 0→1.2 in about 150 ms and settles 1.2→1 in the rest.
            sizeAnimator.interpolator = LinearInterpolator()
            sizeAnimator.duration = 300
            sizeAnimator.addUpdateListener {
                val value = it.animatedValue as Float
                scaleX = value
                scaleY = value
            }
            animatorSet.playTogether(sizeAnimator)
            animatorSet.start()
            clRootAni = animatorSet
        }
        //前往按钮动画
        //弹出动画
        ivGoAni?.cancel()
        val animatorSet = AnimatorSet()
        //变大动画
        val sizeAnimator = ValueAnimator.ofFloat(0f, 1.2f, 1f)
        sizeAnimator.interpolator = LinearInterpolator()
        sizeAnimator.duration = 300
        sizeAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            ivGo?.scaleX = value
            ivGo?.scaleY = value
        }
        //呼吸动画
        val breatheAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        breatheAnimator.interpolator = LinearInterpolator()
        breatheAnimator.duration = 880
        // Repeats 1→1.2→1 every 880 ms until cancelled, which is why onStop cancels ivGoAni.
        breatheAnimator.repeatCount = ValueAnimator.INFINITE
        breatheAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            ivGo?.scaleX = value
            ivGo?.scaleY = value
        }
        // Both animators start together, and both write the go button's scale.
        animatorSet.playTogether(sizeAnimator, breatheAnimator)
        animatorSet.start()
        ivGoAni = animatorSet
    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Stores the array as given. onStart reads four elements from it for the pivot.
     */
    fun xy(it: IntArray) {
        xy = it
    }

    @JvmName("addBalanceOf")
    fun setAddBalance(value: String?) {
        addBalance = value
    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: ((IntArray?) -> Unit)?) {
        closeRunnable = value
    }

    @JvmName("goRunnableOf")
    fun setGoRunnable(value: ((IntArray?) -> Unit)?) {
        goRunnable = value
    }
}
