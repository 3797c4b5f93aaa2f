/*
 * Shows a dialog that cannot be cancelled, with a spinning red-pack image and the bonus amount.
 * Its two buttons each dismiss it and then run a caller-supplied callback. The animator is built
 * once in init, started in onStart and cancelled in onStop, so it spins only while the dialog is
 * visible. addBalance has to be set before the dialog starts, because onStart is the only place
 * that copies it into the views.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * The lazy lookups run on first access, after the layout is set. A missing id gives null, and
     * every use goes through a safe call.
     */
    private val ivRedPack: View? by lazy { findViewById(R.id.iv_red_pack_ani) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvRedEnvelopeBottom: TextView? by lazy {
        findViewById(
            R.id.tv_red_envelope_bottom
        )
    }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    /**
     * Created in init. Because it repeats forever, it has to be cancelled in onStop.
     */
    private var animator: ValueAnimator? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var addBalance: String? = null
    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope2_dialog

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        //region 设置单位
        val tvBalanceUnit: TextView? = findViewById(R.id.tv_balance_unit)
        if (tvBalanceUnit != null) {
            tvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        //endregion

        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.duration = 10000
        animator?.addUpdateListener {
            ivRedPack?.rotation = 360 * it.animatedFraction
        }

        //region 事件
        val videoBtn = findViewById<View>(R.id.red_envelope_bottom)
        if (videoBtn != null) {
            videoBtn.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback starts after
                // this dialog has closed.
                dismiss()
                watchVideoRunnable?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        val closeBtn = findViewById<View>(R.id.iv_close)
        if (closeBtn != null) {
            closeBtn.setOnClickListener {
                dismiss()
                closeRunnable?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        //endregion
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val addBalanceStr = addBalance
        // When addBalance is null, both texts keep their layout values. A value of 12.5 shows as
        // +12.5.
        if (addBalanceStr != null) {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvBalanceNum?.text = "+${addBalanceStr}"
        }


        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }

    @JvmName("addBalanceOf")
    fun setAddBalance(value: String?) {
        addBalance = value
    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: (() -> Unit)?) {
        closeRunnable = value
    }

    @JvmName("watchVideoRunnableOf")
    fun setWatchVideoRunnable(value: (() -> Unit)?) {
        watchVideoRunnable = value
    }
}
