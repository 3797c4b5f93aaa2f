/*
 * Shows a reward dialog for a movie ticket result: when started it sets the title art and button
 * text from the inherited ticket info, then fetches the cash balance to show the reward amount
 * and, while the withdrawal minimum is not reached, the remaining gap. When shown it records the
 * ticket image's window bounds and, for qualifying ticket info, hands them to the balance view
 * together with the animation container. Each close button first chooses which callback to run and
 * then calls dismiss. onDismiss then refreshes the ticket bounds and passes both rectangles to the
 * chosen callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog2
import unnamed.BiCallback
import unnamed.DimenUtils
import unnamed.DecimalUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog6(activity: Activity) : AnimationDialog2(activity) {
    private var container: ViewGroup? = null
    private var overTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var ticketImage: ImageView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var balanceDescText: TextView? = null
    private var autoCloseText: TextView? = null
    private var goButton: TextView? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Chosen by a click handler just before dismiss and invoked once from onDismiss; if no handler
     * has set it, nothing runs on dismiss.
     */
    private var onCloseCallback: ((IntArray?, IntArray?) -> Unit)? = null

    private var sourceRect: IntArray? = null
    /**
     * Four ints: window x, window y, width and height of the ticket image, or null while that view
     * has no size.
     */
    private var ticketRect: IntArray? = null
    private var animContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    override fun initViews() {
        super.initViews()
        // Back presses and outside touches cannot close the dialog, so the button handlers below
        // are what set onCloseCallback before it closes.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNumText = findViewById(R.id.tv_exp_num2)
        // 余额提示文案（当提现差额>0时展示）
        balanceDescText = findViewById(R.id.tv_balance_desc)

        autoCloseText = findViewById<TextView>(R.id.auto_close_time_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setAnimating(false) // 禁用余额View内部动画
        animContainer = findViewById(R.id.fl_ani)
        goButton = findViewById<TextView>(R.id.iv_go)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            setOnClickListener {
                // The go button selects the inherited denyCallback, while the close button selects
                // grantCallback; the assignment must come before dismiss because onDismiss reads
                // it.
                onCloseCallback = denyCallback
                balanceView?.visibility = View.INVISIBLE
                dismiss()
            }
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }

        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private fun dismissWithCallback() {
        onCloseCallback = grantCallback
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        // Bounds are measured at show time; if the image has not been laid out yet this stores
        // null, and bv.show receives that null.
        ticketImage?.let { ticketRect = getViewBounds(it) }
        val movieTicketInfo = this.movieTicketInfo
        if (movieTicketInfo != null) {
            if (movieTicketInfo.isNewUser) {
                // A missing container or balance view returns from onShow entirely, skipping the
                // check below as well.
                val cont = animContainer ?: return
                val bv = balanceView ?: return
                bv.show(cont, null, ticketRect, movieTicketInfo)
            }
            if (movieTicketInfo.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                val cont = animContainer ?: return
                val bv = balanceView ?: return
                bv.show(cont, null, ticketRect, movieTicketInfo)
            }

        }
    }

    override fun onDismiss() {
        // Disposing first stops the countdown subscription, so its tick handler cannot run again
        // while the dialog is going away.
        countdownDisposable?.dispose()
        // Bounds are read again here so the callback gets the ticket's position at close time
        // rather than at show time.
        ticketImage?.let { ticketRect = getViewBounds(it) }
        onCloseCallback?.invoke(sourceRect, ticketRect)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val info = this.movieTicketInfo
        if (info != null) {
            val title = titleImage
            // The over state uses a 175dp-wide title and shows the over banner; otherwise the
            // title is 205dp wide and the banner is INVISIBLE, which keeps its layout space.
            if (info.isOver) {
                if (title != null) {
                    title.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_175)
                    title.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    title.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // The width and height were changed directly on the existing layout params, so
                    // a new layout pass is requested to apply them.
                    title.requestLayout()
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.VISIBLE
            } else {
                if (title != null) {
                    title.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                    title.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    title.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    title.requestLayout()
                }
                if (info.isNewUser) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                overTitleImage?.visibility = View.INVISIBLE
            }
            // The balance arrives asynchronously, so the ticket image and reward texts become
            // visible only when this callback runs.
            DataCenter.getInstance().fetchBalanceInfo { cashBalanceInfo ->
                // 回调中改变UI
                ticketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = "+${info.nickname}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // 计算：提现满多少 - 已获得金额
                val deficit = DecimalUtils.subtractDouble(cashBalanceInfo.withdrawMinMoney, info.balance)
                if (deficit > 0) {
                    balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        DecimalUtils.formatNumber(deficit) +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceDescText?.visibility = View.VISIBLE
                } else {
                    balanceDescText?.text = ""
                    // INVISIBLE rather than GONE keeps the line's height, so the rest of the
                    // layout does not shift between the two cases.
                    balanceDescText?.visibility = View.INVISIBLE

                }
            }

        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick: Long ->
                autoCloseText?.text = "${3 - tick}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (tick >= 3) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    private fun getViewBounds(view: View): IntArray? {
        val out = IntArray(2)
        // A view at window position (40, 300) sized 200 by 120 yields [40, 300, 200, 120]; a zero
        // width or height returns null without reading the location.
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(out)
            intArrayOf(out[0], out[1], view.width, view.height)
        } else {
            null
        }
    }
}
