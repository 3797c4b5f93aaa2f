/*
 * Shows a cancelable animated dialog that offers an immediate purchase. It displays a price and an
 * expiry text and passes its close, cancel, confirm and show events to optional Runnable hooks set
 * by the caller. Price and expiry can be set before or after the views are looked up: the property
 * setters write to the cached TextViews when they exist, and init applies the stored values again
 * afterwards. Close and cancel dismiss the dialog before running their hook, while confirm only
 * runs the pay hook.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * These references stay null until init looks them up, so setting a value before that only
     * stores it.
     */
    private var titleDescTv: TextView? = null
    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null
    private var openNowPriceTv: TextView? = null

    var onCloseCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onShowCallback: Runnable? = null


    var openNowPrice: String = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }

    var expireTime: String = ""
        set(value) {
            field = value
            // The title description is cleared when the expiry equals one specific decoded text
            // and is filled with a fixed decoded caption otherwise; init uses the same branch, so
            // both paths give the same result.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = value
        }


    /**
     * JvmName gives these explicit setters their own JVM names, because the generated property
     * setters already use the setOpenNowPrice and setExpireTime signatures.
     */
    @JvmName("openNowPriceOf")
    fun setOpenNowPrice(value: String) {
        openNowPrice = value
    }

    @JvmName("expireTimeOf")
    fun setExpireTime(value: String) {
        expireTime = value
    }

    @JvmName("onCloseCallbackOf")
    fun setOnCloseCallback(value: Runnable?) {
        onCloseCallback = value
    }

    @JvmName("onLeaveCallbackOf")
    fun setOnLeaveCallback(value: Runnable?) {
        onLeaveCallback = value
    }

    @JvmName("onPayCallbackOf")
    fun setOnPayCallback(value: Runnable?) {
        onPayCallback = value
    }

    @JvmName("onShowCallbackOf")
    fun setOnShowCallback(value: Runnable?) {
        onShowCallback = value
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The expiry and free-count views get placeholder text here; the expiry placeholder is
        // replaced below if an expiry was stored earlier.
        expireTimeTv = findViewById(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        // When no expiry was set, this is skipped, so the placeholder and the title description
        // keep their current text.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice


        // The dialog is dismissed before the hook runs, so the hook always sees it already
        // dismissed.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }

        // The dialog is not dismissed here; it stays open unless the pay hook closes it.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }
        findViewById<TextView>(R.id.cancel_tv)?.run {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setOnClickListener {
                dismiss()
                onLeaveCallback?.run()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The show hook runs only after super.show returns.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
