/*
 * Shows a cancelable dialog with an expire time, a price and three buttons: a close icon, a sure
 * button and a cancel button, each wired to its own callback. Callers may set expireTime,
 * openNowPrice, buttonDesc and the callbacks before the views exist. In that case the property
 * setters only store the value, and init() later copies the stored values into the views once they
 * are bound. After init, the setters push new values straight into the bound TextViews. The sure
 * button text comes from buttonDesc on every onStart, and onShowCallback fires after each show().
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

class DramaInnerPlayStayDialog : NavBarColor000000Dialog {
    lateinit var activity: Activity

    constructor(activity: Activity) : super(
        activity,
        R.style.drama_common_animation_dialog2
    ) {
        this.activity = activity


    }

    /**
     * Before init() the TextViews are still null, so this setter only stores the value. Afterwards
     * it updates both the label and the description line, using the same branch that init()
     * repeats for values set early.
     */
    var expireTime: String = ""
        set(value) {
            field = value
            // the description line is blanked for one particular expire time value
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.setText("")
            } else {
                titleDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            expireTimeTv?.setText(value)
        }


    private var openNowPriceTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var expireTimeTv: TextView? = null
    /**
     * The value is always stored, but it only shows at once when openNowPriceTv is already bound;
     * otherwise init() applies it.
     */
    var openNowPrice: String = ""
        set(price) {
            field = price
            openNowPriceTv?.setText(price)
        }

    private var sureTv: TextView? = null
    var onCloseCallback: Runnable? = null
    var onShowCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onLookGGUseCallback: Runnable? = null
    /**
     * This is read only in onStart, so a change made while the dialog is showing appears the next
     * time it starts.
     */
    var buttonDesc: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())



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

    @JvmName("onPayCallbackOf")
    fun setOnPayCallback(value: Runnable?) {
        onPayCallback = value
    }

    @JvmName("onLookGGUseCallbackOf")
    fun setOnLookGGUseCallback(value: Runnable?) {
        onLookGGUseCallback = value
    }

    @JvmName("onShowCallbackOf")
    fun setOnShowCallback(value: Runnable?) {
        onShowCallback = value
    }

    @JvmName("buttonDescOf")
    fun setButtonDesc(value: String) {
        buttonDesc = value
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This is fallback text for an empty expireTime. If expireTime is non-empty, the block
        // below overwrites it, and otherwise titleDescTv keeps whatever its layout holds.
        expireTimeTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.setText(expireTime)
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.setText("")
            } else {
                titleDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        openNowPriceTv?.setText(openNowPrice)
        // These labels get fixed decoded texts on every init and do not depend on any value passed
        // through the setters.
        findViewById<TextView>(R.id.title_tv)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        findViewById<TextView>(R.id.free_drama_num_tv)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        findViewById<TextView>(R.id.open_now_text_tv)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        findViewById<TextView>(R.id.open_now_price_tv_unit)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        findViewById<TextView>(R.id.sure_tv)?.apply {
            // onStart sets sure_tv to buttonDesc, so this text is overwritten whenever the dialog
            // starts after init has run.
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        findViewById<TextView>(R.id.cancel_tv)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        findViewById<View>(R.id.close_iv)?.apply {
            setOnClickListener {
                // The dialog is dismissed before onCloseCallback runs.
                dismiss()
                onCloseCallback?.run()
            }
        }
        findViewById<View>(R.id.sure_tv)?.apply {
            setOnClickListener {
                // Unlike the other two buttons, pay does not dismiss the dialog; it stays open
                // unless the callback's owner closes it.
                onPayCallback?.run()
            }
        }

        findViewById<View>(R.id.cancel_tv)?.apply {
            setOnClickListener {
                // As with the close icon, the dialog is dismissed first and onLookGGUseCallback
                // runs afterwards.
                dismiss()
                onLookGGUseCallback?.run()
            }

        }

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()

    }

    override fun onStart() {
        super.onStart()
        window?.let {
            // A black navigation bar is forced on this window each time the dialog starts, with
            // the color resolved through the window's own context.
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        sureTv?.setText(buttonDesc)
    }

    override fun show() {
        super.show()
        // Because this runs after super.show(), the callback fires once for each show() call,
        // after the base show logic.
        onShowCallback?.run()

    }
}
