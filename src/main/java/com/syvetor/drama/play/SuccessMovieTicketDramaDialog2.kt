/*
 * Shows a reward dialog that switches between an experience-only layout and a balance layout. It
 * picks its title from ticketInfo's isVip and isOver flags, and reports where its icons sat on
 * screen when it closes. onCreate binds the views and the close paths. onStart fills the texts,
 * starts a three-second auto-close countdown when isBound is set, and asks DataCenter for balance
 * data that decides which group is visible. onPrepareShow measures icon bounds for the balanceView
 * animation on VIP tickets, and onDismiss measures them again and passes them to
 * onDismissCallback, which the close button and countdown set to grantCallback and the go button
 * sets to denyCallback, just before dismiss().
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog2
import unnamed.DimenUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) :
    AnimationDialog2(activity) {

    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null

    /**
     * Resolved on first access and cached, including a null result, so it must not be read before
     * the layout is inflated; both groups are toggled in the fetchBalanceInfo callback and read in
     * onPrepareShow and onDismiss.
     */
    private val expGroupHolder by lazy { findViewById<Group>(R.id.g_exp) }
    private val expBalanceGroupHolder by lazy { findViewById<Group>(R.id.g_exp_balance) }

    //我的电影票涨经验
    private var moveTicket2Image: ImageView? = null
    private var expNum2Text: TextView? = null
    private var expUnit2Text: TextView? = null

    //我的电影票涨余额
    private var moveTicketImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var autoCloseTimeText: TextView? = null

    private var balanceDescText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var goText: TextView? = null
    private var overTitleImage: ImageView? = null

    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    /**
     * Set just before dismiss() to grantCallback or denyCallback; while it is null, onDismiss
     * invokes nothing. It receives redPocketRect first, then moveTicketRect.
     */
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * Bounds as [x, y, width, height] in window coordinates from getViewRect, or null when the
     * view had no size when measured.
     */
    private var redPocketRect: IntArray? = null
    private var moveTicketRect: IntArray? = null

    /**
     * Held so that a new countdown and onDismiss can stop the running one.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Seconds before auto-close; the text shows 3, 2, 1, 0 and the dialog is dismissed on the tick
     * that emits 3.
     */
    private val TIME_COUNTDOWN = 3L

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun onCreate() {
        super.onCreate()
        // With both disabled, back presses and outside taps don't close the dialog, so the go
        // button, the close button and the countdown are the ways this class dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)

        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)

        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        expNum2Text = findViewById(R.id.tv_exp_num2)

        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setAnimating(false)
        aniContainer = findViewById(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        goText?.setOnClickListener {
            // Set before dismiss() so onDismiss reports the rects to denyCallback instead of
            // grantCallback.
            onDismissCallback = denyCallback
            // Hidden before dismiss() in both button paths; the countdown path does not hide it.
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }

        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier subscription keeps a repeated call from running two timers that
        // would both update the text and dismiss.
        countdownDisposable?.dispose()
        // interval(0, 1s) emits 0 at once, then 1, 2 and 3, and ticks are observed on the main
        // thread because they update views. At time 0 the text shows 3; at time 3 it shows 0 and
        // the dialog closes through the grant path.
        countdownDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                autoCloseTimeText?.text =
                    (TIME_COUNTDOWN - time).toString() +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (time >= TIME_COUNTDOWN) {
                    countdownDisposable?.dispose()
                    dismissWithCallback()
                }
            }
    }

    override fun onPrepareShow() {
        super.onPrepareShow()
        // Only the Group's visibility is read here, which the fetchBalanceInfo callback in onStart
        // sets; before that callback runs it is whatever the layout declares.
        val isBalanceVisible = expBalanceGroupHolder?.visibility == View.VISIBLE
        if (isBalanceVisible) {
            moveTicketImage?.let {
                moveTicketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        val isExpVisible = (expGroupHolder?.visibility == View.VISIBLE)
        // This runs after the balance step, so when either group is visible moveTicketRect ends up
        // holding moveTicket2Image's bounds, while redPocketRect comes only from the balance step.
        if (isBalanceVisible || isExpVisible) {
            moveTicket2Image?.let {
                moveTicketRect = getViewRect(it)
            }
        }
        // balanceView gets the measured rects only for VIP tickets, and either rect may be null if
        // its view had no size yet.
        ticketInfo?.run {
            if (isVip) {
                aniContainer?.let {
                    balanceView?.show(it, moveTicketRect, redPocketRect, this)
                }
            }
        }
    }

    /**
     * Returns null for a view with zero width or height, such as one not yet laid out; a view at
     * (40, 300) sized 120x80 gives [40, 300, 120, 80].
     */
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    /**
     * Used by the close button and the countdown; it selects grantCallback so onDismiss reports to
     * it.
     */
    private fun dismissWithCallback() {
        onDismissCallback = grantCallback
        dismiss()
    }

    override fun onDismiss() {
        // Stopping the timer first keeps a pending tick from calling dismissWithCallback again
        // after the dialog has closed.
        countdownDisposable?.dispose()
        // Bounds are measured again with the visibility at dismissal, so the callback gets current
        // positions rather than those from onPrepareShow; redPocketRect keeps its earlier value,
        // or null, when the balance group isn't visible.
        val isBalanceVisible = expBalanceGroupHolder?.visibility == View.VISIBLE
        if (isBalanceVisible) {
            moveTicketImage?.let {
                moveTicketRect = getViewRect(it)
            }
            redPocketImage?.let {
                redPocketRect = getViewRect(it)
            }
        }
        val isExpVisible = (expGroupHolder?.visibility == View.VISIBLE)
        if (isBalanceVisible || isExpVisible) {
            moveTicket2Image?.let {
                moveTicketRect = getViewRect(it)
            }
        }

        // Called before super.onDismiss(), with redPocketRect first and moveTicketRect second.
        onDismissCallback?.invoke(redPocketRect, moveTicketRect)
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        ticketInfo?.run {
            // Only bound tickets get the visible countdown and auto-close; otherwise the text is
            // GONE and the dialog waits for a button.
            if (isBound) {
                autoCloseTimeText?.apply {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // The number shown is exchangeRate() times the balance, passed through toInt(); if the
            // product is fractional the fraction is dropped, so 0.5 × 7 = 3.5 shows 3.
            DataCenter.instance.getEpisodeBalance { balance ->
                balanceDescText?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + (vipInfo.exchangeRate() * balance).toInt() + ""
            }
            // VIP tickets, and non-VIP tickets that are not over, get the gz_dp_205 by gz_dp_40
            // title with overTitleImage INVISIBLE; non-VIP tickets that are over get the gz_dp_175
            // by gz_dp_40 title with overTitleImage VISIBLE.
            if (isVip) {
                titleImage?.apply {
                    // layoutParams is changed in place, so requestLayout() is needed for the new
                    // size to take effect.
                    layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                    layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                overTitleImage?.visibility = View.INVISIBLE
            } else {
                if (isOver) {
                    titleImage?.apply {
                        layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_175)
                        layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                        setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        requestLayout()
                    }
                    goText?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    overTitleImage?.visibility = View.VISIBLE
                } else {
                    titleImage?.apply {
                        layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                        layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                        setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        requestLayout()
                    }
                    goText?.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    overTitleImage?.visibility = View.INVISIBLE
                }
            }

            // The callback ignores its argument and branches on ticketInfo's awardBalance. Zero or
            // less shows the experience-only set (expGroupHolder and its views), and anything
            // above zero shows the balance set. The other set is made INVISIBLE, so it keeps its
            // space in the layout and still has a size for getViewRect.
            DataCenter.instance.fetchBalanceInfo { _ ->
                if (awardBalance <= 0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    expBalanceGroupHolder?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE

                    expGroupHolder?.visibility = View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    expGroupHolder?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE

                    expBalanceGroupHolder?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }

                // These texts are filled for both sets, whichever one the branch above made
                // visible.
                expNum2Text?.text = "+$awardExp"
                expNumText?.text = "+$balanceExp"
                expUnitText?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )

                balanceNumText?.text = "+$awardExp"
                balanceUnitText?.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
        }
    }
}
