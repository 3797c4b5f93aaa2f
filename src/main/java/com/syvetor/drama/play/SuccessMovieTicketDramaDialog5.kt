/*
 * Shows a reward dialog whose title, button text and layout are chosen in onStart from
 * clickListener and from DataCenter results; the layout is either experience only or balance plus
 * experience. onShow and onDismiss measure the window rectangles of the ticket and red-pocket
 * icons into shared fields. onShow passes those rectangles to DramaBalanceView for an animation,
 * and onDismiss hands them to whichever callback was chosen. The callback must be assigned before
 * dismiss() because onDismiss reads it: the countdown and the close button pick grantCallback, and
 * the go button picks denyCallback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog2
import unnamed.DimenUtils
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog5(activity: Activity) : AnimationDialog2(activity) {


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }
    /**
     * Holds the running countdown subscription so that a restart or a dismissal can dispose it;
     * otherwise the interval would keep ticking.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Assigned just before dismiss() and invoked in onDismiss with the red-pocket rect and the
     * ticket rect. If the dialog is dismissed without one of these close paths having assigned it,
     * it stays null and nothing is invoked.
     */
    private var callback: ((redPocketRect: IntArray?, expRect: IntArray?) -> Unit)? = null
    private var container: ViewGroup? = null
    private var successOverTitleIv: ImageView? = null
    private var titleIv: ImageView? = null
    private var moveTicketIv: ImageView? = null
    private var moveTicket2Iv: ImageView? = null
    private var redPocketIv: ImageView? = null
    private var expNumTv: TextView? = null
    private var expUnitTv: TextView? = null
    private var expUnit2Tv: TextView? = null
    private var expNum2Tv: TextView? = null
    private var balanceNumTv: TextView? = null
    private var balanceUnitTv: TextView? = null
    private var ticketTitleTv: TextView? = null
    private var balanceDescTv: TextView? = null
    private var autoCloseTimeTv: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var goTv: TextView? = null
    private var aniContainer: ViewGroup? = null

    /**
     * Each rect is [x, y, width, height] in window coordinates from getRect, or null when the view
     * had no size. onShow and onDismiss both write these fields, and each one reads them
     * afterwards.
     */
    private var redPocketRect: IntArray? = null
    private var ticketRect: IntArray? = null

    //gExpBalance
    private val gExpBalance by lazy {
        // lazy caches the result of the first lookup, so reading this before the content view
        // exists would keep that early result.
        findViewById<Group>(R.id.g_exp_balance)
    }

    //gExp
    private val gExp by lazy {
        findViewById<Group>(R.id.g_exp)
    }

    @SuppressLint("CheckResult")
    private fun startCountdown() {
        // Disposing any earlier subscription keeps two countdowns from updating the label at once.
        countdownDisposable?.dispose()
        // interval(0, 1, SECONDS) emits 0 at once, then 1, 2 and 3 a second apart. The label shows
        // 3, 2, 1 and 0, and at tick 3 the stream is disposed and the dialog closes on the grant
        // path, about three seconds after it started.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                autoCloseTimeTv?.text = (3 - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (it >= 3) {
                    countdownDisposable?.dispose()
                    closeWithGrant()
                }
            }

    }

    private fun closeWithGrant() {
        // The callback is assigned before dismiss() because onDismiss invokes whatever callback
        // holds at that moment.
        callback = grantCallback
        dismiss()
    }

    private fun getRect(v: View): IntArray? {
        val location = IntArray(2)
        // A zero width or height means the view has not been measured, so null is returned instead
        // of a meaningless origin. For example, a 120x80 view at window position (40, 300) yields
        // [40, 300, 120, 80].
        return if (v.width > 0 && v.height > 0)  {
            v.getLocationInWindow(location)
            intArrayOf(location[0], location[1], v.width, v.height)
        } else null
    }

    override fun onShow() {
        super.onShow()
        if (gExpBalance?.isVisible == true) {
            //显示红包/金币/元的逻辑
            moveTicketIv?.let {
                ticketRect = getRect(it)
            }
            redPocketIv?.let {
                redPocketRect = getRect(it)
            }
        }
        // This block runs after the first one, so when gExpBalance is visible, ticketRect ends up
        // taken from moveTicket2Iv rather than from moveTicketIv.
        if (gExpBalance?.isVisible == true || gExp?.isVisible == true) {
            //显示经验的逻辑
            moveTicket2Iv?.let {
                ticketRect = getRect(it)
            }
        }
        // The balance animation starts only when the listener's sessionToken equals the decoded
        // string and aniContainer was found. The listener itself is passed on to balanceView.
        clickListener?.takeIf { it.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }?.also { o ->
            aniContainer?.let {
                balanceView?.show(it, ticketRect, redPocketRect, o)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // With back-key and outside-touch cancelling turned off, the dialog closes through the
        // countdown, the go button or the close button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleIv = findViewById(R.id.iv_success_over_title)
        titleIv = findViewById(R.id.iv_title)
        moveTicketIv = findViewById(R.id.iv_move_tickect)
        moveTicket2Iv = findViewById(R.id.iv_move_tickect2)
        redPocketIv = findViewById(R.id.iv_red_pocket)
        expNumTv = findViewById(R.id.tv_exp_num)
        expUnitTv = findViewById(R.id.tv_exp_unit)
        expUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expUnit2Tv = findViewById(R.id.tv_exp_unit2)
        expUnit2Tv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum2Tv = findViewById(R.id.tv_exp_num2)
        balanceNumTv = findViewById(R.id.tv_balance_num)
        balanceUnitTv = findViewById(R.id.tv_balance_unit)
        balanceUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleTv = findViewById(R.id.tv_tickect_title)
        balanceDescTv = findViewById(R.id.tv_balance_desc)
        autoCloseTimeTv = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setAnimating(false)
        aniContainer = findViewById(R.id.fl_ani)
        goTv = findViewById(R.id.iv_go)
        goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button selects denyCallback and hides balanceView before dismissing, so onDismiss
        // reports to that callback.
        goTv?.setOnClickListener {
            callback = denyCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        // The close button takes the same grant path as the end of the countdown.
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            closeWithGrant()
        }

        redPocketIv?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketIv?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        moveTicket2Iv?.setImageResource(R.drawable.hh_drama_detail_exp)
    }

    override fun onDismiss() {
        // The countdown is stopped first so that a late tick cannot call closeWithGrant on a
        // dialog that is already closing.
        countdownDisposable?.dispose()
        // The rects are measured again here because the fetchBalanceInfo callback in onStart may
        // have switched which icons are visible since onShow.
        if (gExpBalance?.isVisible == true) {
            //显示红包/金币/元的逻辑
            moveTicketIv?.let {
                ticketRect = getRect(it)
            }
            redPocketIv?.let {
                redPocketRect = getRect(it)
            }
        }
        if (gExpBalance?.isVisible == true || gExp?.isVisible == true) {
            //显示经验的逻辑
            moveTicket2Iv?.let {
                ticketRect = getRect(it)
            }
        }
        // The second argument fills the callback's expRect parameter with ticketRect. Either value
        // may be null if the matching icon had no size or its group was not visible.
        callback?.invoke(redPocketRect, ticketRect)
        super.onDismiss()
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        // All content setup depends on clickListener. If it is null, the dialog keeps the texts
        // set in onCreate and no countdown runs.
        clickListener?.also { clickListener ->
            if (clickListener.isBound) {
                autoCloseTimeTv?.also {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeTv?.visibility = View.GONE
            }
            // The shown amount is the episode balance times the VIP exchange rate, truncated
            // toward zero by toInt. For example, a rate of 0.5 and a balance of 7 give 3.5, which
            // is shown as 3.
            DataCenter.getInstance().getEpisodeBalance {
                balanceDescTv?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (clickListener.vipInfo.exchangeRate() * it).toInt() + ""
            }

            // VIP and ordinary success both use the 205x40 dp title and hide successOverTitleIv.
            // Only the over state uses the 175x40 dp title and shows successOverTitleIv.
            if (clickListener.isVip) {
                titleIv?.also {
                    it.layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }
                val profileBalance = DataCenter.getInstance().redPocketAmount
                // For VIP users, the button text depends on whether the red-pocket amount passes
                // any of the isUserType12, isUserType13 or isUserType14 checks.
                if (UserUtil.isUserType12(profileBalance)
                    || UserUtil.isUserType13(profileBalance)
                    || UserUtil.isUserType14(profileBalance)
                ) {
                    goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleIv?.visibility = View.INVISIBLE

            } else {
                if (clickListener.isOver) {
                    titleIv?.also {
                        it.layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_175)
                        it.layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                        it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        it.requestLayout()
                    }
                    goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    successOverTitleIv?.visibility = View.VISIBLE

                } else {
                    titleIv?.also {
                        it.layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                        it.layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                        it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        it.requestLayout()
                    }
                    goTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    successOverTitleIv?.visibility = View.INVISIBLE
                }
            }
            DataCenter.getInstance().fetchBalanceInfo {
                // An awardBalance of zero or below selects the experience-only layout. Any
                // positive amount shows the balance layout with the red pocket and the moving
                // ticket.
                if (clickListener.awardBalance <= 0) {
                    //只有经验的情况
                    moveTicketIv?.visibility = View.INVISIBLE
                    redPocketIv?.visibility = View.INVISIBLE
                    balanceNumTv?.visibility = View.INVISIBLE
                    balanceUnitTv?.visibility = View.INVISIBLE
                    ticketTitleTv?.visibility = View.INVISIBLE

                    // A ConstraintLayout Group passes its visibility to the views it references,
                    // so the group and the individual views are switched together here.
                    gExpBalance?.visibility = View.INVISIBLE

                    expUnitTv?.visibility = View.INVISIBLE
                    expNumTv?.visibility = View.INVISIBLE
                    gExp?.visibility = View.VISIBLE
                    moveTicket2Iv?.visibility = View.VISIBLE
                    expNum2Tv?.visibility = View.VISIBLE
                    expUnit2Tv?.visibility = View.VISIBLE

                } else {
                    //有金币/红包奖励的情况
                    ticketTitleTv?.visibility = View.INVISIBLE
                    moveTicket2Iv?.visibility = View.INVISIBLE

                    gExp?.visibility = View.INVISIBLE
                    expNum2Tv?.visibility = View.INVISIBLE
                    expUnit2Tv?.visibility = View.INVISIBLE

                    gExpBalance?.visibility = View.VISIBLE
                    moveTicketIv?.visibility = View.VISIBLE
                    redPocketIv?.visibility = View.VISIBLE
                    balanceNumTv?.visibility = View.VISIBLE
                    balanceUnitTv?.visibility = View.VISIBLE
                    expUnitTv?.visibility = View.VISIBLE
                    expNumTv?.visibility = View.VISIBLE
                }
                // The texts are filled after the visibility switch in both branches, so hidden
                // views also receive values and a later layout change needs no refill.
                expNum2Tv?.text = "+" + clickListener.awardExp
                expNumTv?.text = "+" + clickListener.nickname
                expUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumTv?.text = "+" + clickListener.awardExp
                balanceUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

    }


}
