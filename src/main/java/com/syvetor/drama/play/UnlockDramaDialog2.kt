/*
 * A dialog that cannot be cancelled shows a balance amount and runs one of three caller-supplied
 * Runnables, chosen by the button that closed it. Callers set the runnables, ECPM values and
 * optional preset balances, then open it through show or show2, which differ only in the
 * needIvNoWatchA flag. Each button stores its runnable, and callDismiss runs it after the base
 * dismissal. onStart fills tvBalanceNum and tvDouble: if addBalance is empty, it requests a
 * minimum ECPM and divides kpEcpm or jlEcpm by 1000; otherwise it passes the preset strings
 * through dealShowFanli.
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

class UnlockDramaDialog2(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Holds the action of the last tapped button and stays null until a button is tapped.
     */
    private var runnable: Runnable? = null

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * True when opened by show (双花, icon visible), false when opened by show2 (单花); onStart picks
     * its branches from it.
     */
    private var needIvNoWatchA = true

    /**
     * When non-empty, onStart uses this preset instead of requesting ECPM. It feeds tvDouble and,
     * in show2 mode, tvBalanceNum.
     */
    var addBalance :String?=null
    /**
     * Read only in show mode when addBalance is non-empty, and shown in tvBalanceNum.
     */
    var addBalanceHalf :String?=null

    /**
     * Each view is resolved on first access and then cached, so the first access must come after
     * the layout is inflated. Every use goes through a safe call.
     */
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    /**
     * The setter gets a different JVM name so it does not clash with the explicit setKpEcpm below,
     * which has the same signature.
     */
    @set:JvmName("kpEcpmValue")
    var kpEcpm = 0.0
    @set:JvmName("jlEcpmValue")
    var jlEcpm = 0.0

    /**
     * A value at or below 0 makes onStart fall back to the requested minimum ECPM.
     */
    fun setKpEcpm(value: Double) { kpEcpm = value }

    fun setJlEcpm(value: Double) { jlEcpm = value }
    override fun init() {
        super.init()
        // Neither the back key nor an outside tap closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // The runnable is assigned before dismiss() so that callDismiss finds it.
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }


        // Fixed texts and gradient colours are set once here; onStart changes only the balance
        // texts.
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextStyleUtils2.applyGradientColor(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        TextStyleUtils2.applyGradientColor(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun callDismiss() {
        super.callDismiss()
        // The base dismissal runs first, then the chosen action. If no button was tapped, nothing
        // extra runs.
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    /**
     * These are read only when a button is tapped, so a change made before the tap still takes
     * effect.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty treats null and "" alike, so either one leads to the ECPM request.
        if (TextUtils.isEmpty(addBalance)) {
            //单双花
            DataCenter.instance.requestMinEcpm {
                if (needIvNoWatchA) {
                    //双花
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val sum = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // Example: kpEcpm 2500.0 gives 2500 / 1000 = 2.5 for dealShowFanli. At 0 or
                    // below, the requested value `it` is divided by a decoded divisor instead.
                    if (kpEcpm <= 0.0) {
                        DataCenter.instance.dealShowFanli(DecimalUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        DataCenter.instance.dealShowFanli(DecimalUtils.divideDouble(kpEcpm,1000.0).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }

                } else {
                    //单花
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val sum1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // jlEcpm works the same way, so 800.0 yields 0.8.
                if (jlEcpm <= 0.0) {
                    //激励为0 找ECPM
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!needIvNoWatchA) {
                        //单花
                        DataCenter.instance.dealShowFanli(DecimalUtils.divideStringDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.text = it

                        }
                    }
                } else {
                    //激励存在
                    DataCenter.instance.dealShowFanli(DecimalUtils.divideDouble(jlEcpm,1000.0).toString()) {
                        // In show2 mode, tvBalanceNum gets the dealShowFanli result divided by a
                        // decoded divisor to 4 decimals, while tvDouble gets the result with a
                        // prefix.
                        if (!needIvNoWatchA) {
                            //单花
                            tvBalanceNum?.text = DecimalUtils.formatParsed(DecimalUtils.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4))
                        }
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                    }

                }

            }
        } else {
            //判断是不是无广告模式时候
            if (needIvNoWatchA) {
                //双花
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val sum = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf

                // When addBalanceHalf is null this is skipped, and tvBalanceNum keeps its previous
                // text.
                addBalanceHalf?.let {
                    DataCenter.instance.dealShowFanli(it) {
                        tvBalanceNum?.text = it
                    }
                }
            } else {
                //单花
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val sum1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // let gives a non-null local copy, because smart casting does not work on a mutable
            // property.
            addBalance?.let {
                DataCenter.instance.dealShowFanli(it) {
                    if (!needIvNoWatchA) {
                        //单花
                        tvBalanceNum?.text = DecimalUtils.formatParsed(DecimalUtils.divideString(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4))
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }

        // INVISIBLE rather than GONE keeps the icon's layout space in show2 mode.
        if (needIvNoWatchA) {
            //双花
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            //单花
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        // The flag is set before show() so that onStart reads the right mode.
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        // Same as show except the flag is false, which selects the single-amount layout.
        needIvNoWatchA = false
        show()
    }


    /**
     * The distinct JVM names keep these setters from clashing with the generated setters of the
     * public var properties.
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
}
