/*
 * A non-cancelable dialog that shows a reward amount and offers open, double-open and close
 * buttons. Each button stores its caller-supplied Runnable and dismisses the dialog, and
 * callDismiss runs whichever Runnable was stored. Callers set either preset amount strings or ecpm
 * values through the setters, then call show or show2, which differ only in the needIvNoWatchA
 * flag. onStart fills the amount and double texts through DataCenter.dealShowFanli callbacks. It
 * uses the preset strings when addBalance is non-empty, and otherwise derives the texts from the
 * ecpm fields and DataCenter.requestMinEcpm.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyleUtils2

class UnlockDramaDialog3(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Preset amount text; when non-empty, onStart ignores jlEcpm and kpEcpm.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * Read only when addBalance is empty; zero or below falls back to the value from
     * requestMinEcpm.
     */
    var jlEcpm: Double = 0.0
    var kpEcpm: Double = 0.0

    override fun callDismiss() {
        super.callDismiss()
        // Runs the last Runnable a button stored, and runs nothing if no button was ever pressed.
        // It is never cleared, so a later dismissal without a click repeats the previous choice.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    /**
     * True after show and false after show2; it only changes how the double text is built in the
     * ecpm path.
     */
    private var needIvNoWatchA = true
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    private var runnable: Runnable? = null
    override fun init() {
        super.init()
        // Back press and outside touches cannot close the dialog, so it closes only through the
        // three buttons or a direct dismiss call.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        var tvOpen = findViewById<View>(R.id.iv_open);
        tvOpen?.setOnClickListener {
            // The action is stored before dismiss() so that callDismiss picks up this button's
            // Runnable.
            runnable = openRunnable
            dismiss()
        }
        var tvDouble = findViewById<View>(R.id.v_double_open);
        tvDouble?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        var color = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        var color1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The amount and its right-hand unit get the same two-color gradient, so both read as one
        // styled figure.
        TextStyleUtils2.applyGradientColor(tvBalanceNum, color, color1)
        TextStyleUtils2.applyGradientColor(tvBalanceNumUnitRight, color, color1)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    val tvDouble: TextView? by lazy { findViewById(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById(R.id.tv_title_desc) }

    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }

    private val ivNoWatchA: ImageView? by lazy { findViewById(R.id.iv_no_watch_a) }

    private val ivClose: View? by lazy { findViewById(R.id.iv_close) }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Chooses the data source: preset strings, or the ecpm values plus a callback from
        // requestMinEcpm.
        if (!TextUtils.isEmpty(addBalance)) {
            var cvt = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var tv = cvt + addBalance
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(it, {
                    tvBalanceNum?.text = it
                })
            }
            if (!needIvNoWatchA) {


                var tv2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var cvt3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }


            var cvt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var tv3 = cvt2 + addBalanceHalf;
            // If addBalanceHalf is null, tvDouble keeps whatever text it had.
            addBalanceHalf?.let {
                DataCenter.getInstance().dealShowFanli(it, {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                })
            }
        } else {

            DataCenter.getInstance().requestMinEcpm {
                var cvt = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var tv = cvt + jlEcpm;
                // With no positive jlEcpm, the amount comes from the string requestMinEcpm
                // supplies, divided by a decoded divisor.
                if (jlEcpm <= 0) {
                    DataCenter.getInstance().dealShowFanli(
                        DecimalUtils.divideStringDefault(
                            it,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString(),
                        {
                            tvBalanceNum?.text = it

                        })
                } else {
                    // A positive jlEcpm is passed with 1000.0 as divisor before being handed to
                    // dealShowFanli.
                    DataCenter.getInstance().dealShowFanli(
                        DecimalUtils.divideDouble(jlEcpm, 1000.0).toString(),
                        {
                            tvBalanceNum?.text = it
                        })
                }
                if (!needIvNoWatchA) {
                    var cvt = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var cvt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                var cvt2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var tv2 = cvt2 + kpEcpm;
                // Zero or a negative kpEcpm shows a fixed text and skips dealShowFanli entirely.
                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    DataCenter.getInstance().dealShowFanli(
                        DecimalUtils.divideDouble(kpEcpm, 1000.0).toString(),
                        {
                            // The show path displays the processed value as-is. The show2 path
                            // divides it again by a decoded divisor at 4 decimal places and
                            // reformats it.
                            if (needIvNoWatchA) {
                                tvDouble?.text =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                            } else {
                                tvDouble?.text = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + DecimalUtils.formatParsed(
                                    DecimalUtils.divideString(
                                        it,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                                    )
                                ) + ""
                            }
                        })
                }
            }
        }
        // Hidden on every start regardless of branch; INVISIBLE keeps its layout space.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * Stores the items, selects the direct double-text format, and shows the dialog. Any setters
     * must be called before this, because onStart reads them.
     */
    public fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    public fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

    /**
     * The var property openRunnable already generates a JVM setOpenRunnable setter, so this
     * explicit setter needs a different JVM name to avoid a signature clash. The same applies to
     * each setter below.
     */
    @JvmName("openRunnableOf")
    fun setOpenRunnable(value: Runnable?) {
        openRunnable = value
    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: Runnable?) {
        closeRunnable = value
    }

    @JvmName("addBalanceOf")
    fun setAddBalance(value: String?) {
        addBalance = value
    }

    @JvmName("addBalanceHalfOf")
    fun setAddBalanceHalf(value: String?) {
        addBalanceHalf = value
    }

    @JvmName("doubleRunnableOf")
    fun setDoubleRunnable(value: Runnable?) {
        doubleRunnable = value
    }

    @JvmName("kpEcpmOf")
    fun setKpEcpm(value: Double) {
        kpEcpm = value
    }

    @JvmName("jlEcpmOf")
    fun setJlEcpm(value: Double) {
        jlEcpm = value
    }
}
