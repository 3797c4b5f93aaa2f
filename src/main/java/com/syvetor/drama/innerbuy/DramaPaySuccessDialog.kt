/*
 * Shows a cancelable dialog whose close icon and sure button both call dismiss(), and which
 * reports closing through closeRunnable. closeRunnable runs from onBackPressed after the base
 * handling and from callDismiss after the base logic. The sure button text is set in init.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaPaySuccessDialog : AnimationDialog {
    lateinit var activity: Activity

    constructor(activity: Activity) : super(
        activity,
        R.style.drama_common_animation_dialog2
    ) {
        this.activity = activity
    }

    var closeRunnable: Runnable? = null
    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<View>(R.id.close_iv)?.apply {
            setOnClickListener {
                dismiss()
            }
        }

        findViewById<TextView>(R.id.sure_tv)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeRunnable?.run()
    }

    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()

    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: Runnable?) {
        closeRunnable = value
    }
}
