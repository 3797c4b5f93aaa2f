/*
 * Shows a modal unlock prompt for a drama episode, picking its layout and texts from a style
 * number, and on close runs one caller-supplied callback chosen by the action that closed it.
 * Callers set callbacks and flags through the setters, then call show(item, episode, style), which
 * stores the data, shows the dialog and may start an auto-open countdown. The countdown ticks once
 * per second on the main thread and, when it runs out, dismisses with the timeout callback. Every
 * close path records its callback in runnable before dismissing, and callDismiss stops the timer
 * before running it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {



    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * The callback that callDismiss runs, set just before dismiss by open, close, back or timeout;
     * the member button clears it, so a later dismiss runs nothing unless another action sets it
     * again.
     */
    private var runnable: Runnable? = null

    /**
     * Views are looked up lazily on first use, and every use goes through a safe call so that
     * styles whose layout lacks an id are tolerated.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }

    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }

    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }

    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }

    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }

    var addBalance: String? = null
    var activity = activity
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Set by show; getLayoutResource maps 2, 3, 4 and 7 to their own layouts and any other value
     * to the default layout.
     */
    private var style = 1
    /**
     * countDownSecond counts the ticks already handled, and countDownTotalSecond is the auto-open
     * length taken from the ad config.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0

    private var openTimberDisposable: Disposable? = null
    private var isEnableStartOpenTimber = false
    /**
     * While true, ticks still arrive but change neither the counter nor the label.
     */
    private var pauseOpenCountDown =false

    /**
     * Replaces openTimberDisposable with a new one-second interval observed on the main thread, so
     * each tick can touch views directly.
     */
    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        //每秒更新一次倒计时
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val countDownMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    // Seconds left after this tick; with a total of 5, ticks show 4, 3, 2, 1, 0,
                    // and the fifth tick dismisses, roughly five seconds after start.
                    val timber = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.apply {
                        text = timber.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    // Disposing first keeps further ticks from firing, and assigning
                    // openTimeOutRunnable before dismiss makes callDismiss run the timeout
                    // callback.
                    if (timber <= 0) {
                        openTimberDisposable?.dispose()
                        runnable = openTimeOutRunnable
                        dismiss()
                        return@subscribe
                    }
                    countDownSecond++
                }

            }
    }

    /**
     * Stops the countdown before running the chosen callback, so a timeout cannot fire after
     * another action has closed the dialog.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()

    }

    /**
     * Does nothing visible but hide the label unless enableStartOpenTimber(true) was called;
     * otherwise it reads the config asynchronously and starts the countdown only for a positive
     * length.
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            DataCenter.instance.fetchAdConfig { cfg ->
                cfg?.let {
                    // A null config keeps the previous countDownTotalSecond, which starts at 0 and
                    // so hides the label.
                    countDownTotalSecond = it.redPacketAutoOpenSec
                }
                if (countDownTotalSecond > 0) {
                    timberTv?.apply {
                        visibility = View.VISIBLE
                        text = countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        startOpenTimber()
                    }
                } else {
                    timberTv?.apply {
                        visibility = View.GONE
                    }
                }
            }

        } else {
            timberTv?.apply {
                visibility = View.GONE
            }
        }
    }

    var openTimeOutRunnable: Runnable? = null
    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    /**
     * Called for the content layout; style 8 has no entry here and uses the default layout.
     */
    override fun getLayoutResource(): Int {
        if (style == 2) {
            return R.layout.gz_drama_un_lock_drama_dialog2
        } else if (style == 3) {
            return R.layout.gz_drama_un_lock_drama_dialog3
        } else if (style == 4) {
            return R.layout.gz_drama_un_lock_drama_dialog4
        } else if (style == 7) {
            return R.layout.gz_drama_un_lock_drama_dialog7
        } else {
            return R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    var backPressedRunnable: Runnable? = null
    var enableBackPressedCancel = false
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null

    /**
     * Sets cancel behaviour from enableBackPressedCancel, so that flag must be set before the
     * dialog is shown to take effect.
     */
    override fun init() {
        super.init()
        //是否能被返回键取消
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        //默认不能被外部点击取消
        this.setCanceledOnTouchOutside(false)

        if (style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (style == 8) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        } else {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Opening records openRunnable and dismisses; callDismiss then runs it.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // The member button runs its callback at once without dismissing and clears runnable, so a
        // later dismiss runs nothing unless another action sets it again.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()
        }
        // The ticket count arrives through a callback and fills the unlock title when it comes.
        DataCenter.instance.getGlobalAdAwardTicket { ticket ->
            tvUnlockitle?.text = ticket.toString()
        }
    }

    /**
     * Sets backPressedRunnable before the base handling, which dismisses only if the dialog is
     * cancelable.
     */
    override fun onBackPressed() {
        //点击返回键回调结果
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // dramaItem and episode are read here, which Dialog.show triggers, so show(item, episode,
        // style) assigns them first.
        var dramaLink = dramaItem?.dramaLink

        // Links longer than 8 characters keep their first 7 plus a suffix; a 10-character link
        // becomes 7 characters plus the suffix, while an 8-character one is kept whole.
        if (dramaLink != null && dramaLink.length > 8) {
            dramaLink = dramaLink.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        addBalance?.let {
            // An empty balance string selects a fixed text; any other value is wrapped between two
            // fixed parts before being parsed as HTML.
            val formatHtml: String =
                if (it == "") StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            canGetMoneyTv?.text = Html.fromHtml(formatHtml)

            canGetMoneyTv?.visibility = View.VISIBLE
        }
        // Kotlin prints a null link or null episode label as the word null here.
        tvTitleContent?.text = "$dramaLink ${episode?.episodeLabel}"
    }

    /**
     * Only the flag changes; the interval keeps running, so ticks resume immediately after
     * resumeOpenTimber.
     */
    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }
    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }
    /**
     * 手动调用
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        // Fields are stored before show() so that onStart sees them, and the countdown check runs
        // only after the dialog is shown.
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        //开始执行
        show()

        checkStartOpenTimber()
    }

    /**
     * Each setter carries a JvmName because its default JVM name would clash with the property's
     * generated setter.
     */
    @JvmName("enableBackPressedCancelOf")
    fun setEnableBackPressedCancel(value: Boolean) {
        enableBackPressedCancel = value
    }

    @JvmName("openRunnableOf")
    fun setOpenRunnable(value: Runnable?) {
        openRunnable = value
    }

    @JvmName("gotoMemberRunnableOf")
    fun setGotoMemberRunnable(value: Runnable?) {
        gotoMemberRunnable = value
    }

    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: Runnable?) {
        closeRunnable = value
    }

    @JvmName("openTimeOutRunnableOf")
    fun setOpenTimeOutRunnable(value: Runnable?) {
        openTimeOutRunnable = value
    }

    @JvmName("backPressedRunnableOf")
    fun setBackPressedRunnable(value: Runnable?) {
        backPressedRunnable = value
    }

    @JvmName("addBalanceOf")
    fun setAddBalance(value: String?) {
        addBalance = value
    }
}
