/*
 * Shows a non-cancelable reward dialog with a rotating red-pack image and three exits: watch a
 * video, close, or give up. Callers set the bean and the callbacks before showing it. onStart
 * fills the amount texts from the bean and starts the rotation, and onStop cancels it. Each button
 * dismisses the dialog first, then invokes its optional callback, and the give-up path passes the
 * red pocket's bounds along.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBounds

class DoubleItRedEnvelopeViewDialog(context : Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    var watchVideoRunnable: (() -> Unit)? = null
    /**
     * Receives the bounds from ViewBounds.getBounds, or null when the red pocket view isn't found.
     */
    var giveUpRunnable: ((IntArray?) -> Unit)? = null
    var progressRedpackBean: ProgressRedpackBean? = null
    var closeRunnable: (() -> Unit)? = null
    private val ivRedPack by lazy { findViewById<View>(R.id.iv_red_pack_ani) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up) }
    private var animator: ValueAnimator ? = null

    override fun getLayoutResource() = R.layout.gz_drama_doubleit_red_envelope_dialog
    
    override fun init() {
        super.init()
        // With both flags off, neither the back key nor an outside touch closes the dialog, so
        // only the three click handlers below dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Built once here and reused, so each onStart/onStop pair restarts and cancels the same
        // animator.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10_000
            addUpdateListener {
                // Uses the fraction rather than the animated value: with the linear interpolator
                // and 10-second duration, 2.5 s gives 0.25 × 360 = 90 degrees.
                ivRedPack?.rotation = (it.animatedFraction * 360)
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener { 
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
        tvGiveUup?.setOnClickListener {
            // hand the red pocket's bounds to the give-up callback
            val intArray = ivRedPocket?.let { ViewBounds.getBounds(it) }
            dismiss()
            giveUpRunnable?.invoke(intArray)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.apply {
            // Only the last entry is shown. For example, amounts [0.3, 0.5] gives "+" and the
            // formatted 0.5. A null or empty list leaves both texts unchanged.
            val amounts = progress.amounts
            if (amounts != null && amounts.isNotEmpty()) {
                val last = DecimalUtils.formatNumber(amounts[amounts.size - 1])
                tvBalanceNum?.text = "+$last"
                tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + last
            }
            // Set on every start, whether or not amounts is present.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatNumber(amount)
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancel ends the infinite repeat.
        animator?.cancel()
    }

    @JvmName("progressRedpackBeanOf")
    fun setProgressRedpackBean(value: ProgressRedpackBean?) {
        progressRedpackBean = value
    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: (() -> Unit)?) {
        closeRunnable = value
    }

    @JvmName("giveUpRunnableOf")
    fun setGiveUpRunnable(value: ((IntArray?) -> Unit)?) {
        giveUpRunnable = value
    }

    @JvmName("watchVideoRunnableOf")
    fun setWatchVideoRunnable(value: (() -> Unit)?) {
        watchVideoRunnable = value
    }
}
