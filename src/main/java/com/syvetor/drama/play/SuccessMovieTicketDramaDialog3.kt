/*
 * Shows a dialog that can't be cancelled by back or outside taps, and fills its title, button and
 * balance texts from the inherited clickListener and from two DataCenter callbacks when it starts.
 * When shown, it measures the ticket image and, for new users or a matching session token, shows
 * the balance view inside the animation container. The go button stores denyCallback and the close
 * button stores grantCallback in resultCallback before dismissing. On dismiss it measures the
 * ticket image again and passes originRect and that window rectangle to the stored callback.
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
import unnamed.DimenUtils
import unnamed.StringDecoder

//成功获得观影券弹窗
class SuccessMovieTicketDramaDialog3(activity: Activity) :
    AnimationDialog2(activity) {

    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var timerDisposable: Disposable? = null
    private var container: ViewGroup? = null
    private var successOverTitle: ImageView? = null
    private var ticketImage: ImageView? = null
    private var balanceDescText: TextView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var countdownText: TextView? = null
    private var titleImage: ImageView? = null
    private var aniContainer: ViewGroup? = null
    private var originRect: IntArray? = null
    /**
     * Window rectangle of the ticket image as x, y, width and height. It is refreshed in onShow
     * and again in onDismiss, and is null whenever the image has no size yet.
     */
    private var ticketRect: IntArray? = null
    /**
     * Set by whichever button closes the dialog and invoked in onDismiss. It stays null, so
     * nothing is invoked, if the dialog is dismissed any other way.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun onInitView() {
        super.onInitView()
        // Back presses and outside taps are ignored, so the dialog ends through the go or close
        // buttons or a direct dismiss call.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        countdownText = findViewById(R.id.auto_close_time_tv)
        countdownText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setAnimating(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        goButton?.setOnClickListener {
            // The go button reports through denyCallback and the close button through
            // grantCallback. In both, the balance view is hidden before dismissing.
            resultCallback = denyCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            finishAndDismiss()
        }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }


    @SuppressLint("")
    private fun startCountdown() {
        timerDisposable?.dispose()
        timerDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    countdownText?.text =
                        "${3 - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    if (it >= 3) {
                        timerDisposable?.dispose()
                        finishAndDismiss()
                    }
                }
    }

    private fun finishAndDismiss() {
        resultCallback = grantCallback
        dismiss()
    }


    override fun onDismiss() {
        timerDisposable?.dispose()
        // Measured again here, and before the callback, so the callback receives the ticket's
        // current position rather than the one taken in onShow.
        ticketImage?.also {
            ticketRect = getViewRect(it)
        }
        resultCallback?.invoke(originRect, ticketRect)
        super.onDismiss()
    }

    // x, y in window plus width and height; null while the view is not laid out
    private fun getViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // A zero width or height returns null instead of a position. For example, a 120x80 view at
        // window position 40,300 yields [40, 300, 120, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }

    override fun onShow() {
        super.onShow()
        // Measured first because the rectangle is passed to the balance view's show call. It is
        // null if the image isn't laid out yet.
        ticketImage?.also {
            ticketRect = getViewRect(it)
        }
        clickListener?.also {
            // This check and the sessionToken check below are separate ifs, not else-if, so each
            // matching condition calls show.
            if (it.isNewUser) {
                aniContainer?.also { con ->
                    balanceView?.show(con, null, ticketRect, it)
                }
            }

            if (it.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.also { con ->
                    balanceView?.show(con, null, ticketRect, it)
                }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        clickListener?.also {
            // The description is the decoded prefix followed by vipInfo's rate times the fetched
            // balance, truncated by toInt. For example, rate 1.5 and balance 3 give 4.5, shown as
            // 4.
            DataCenter.getInstance()
                .getEpisodeBalance({ value ->
                    balanceDescText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it.vipInfo.getRate() * value).toInt() + "")
                })

            // VIP users get the 175x40 dp title image and a visible successOverTitle. Everyone
            // else gets the 205x40 dp image, successOverTitle hidden, and a button label chosen by
            // isNewUser.
            if (it.isVip) {
                titleImage?.also { view ->
                    view.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_175)
                    view.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // requestLayout is needed because changing layoutParams width and height alone
                    // does not trigger a new layout pass.
                    view.requestLayout()
                }
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successOverTitle?.visibility = View.VISIBLE
            } else {
                titleImage?.also { view ->
                    view.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                    view.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    view.requestLayout()
                }

                if (it.isNewUser) {
                    goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                successOverTitle?.visibility = View.INVISIBLE
            }

            // Once the balance info arrives, the ticket image and the exp number and unit texts
            // are made visible. The number text is built from the listener's nickname with a
            // leading plus sign; the balanceInfo argument is not read.
            DataCenter.getInstance()
                .fetchBalanceInfo { balanceInfo ->
                    ticketImage?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.text = "+${it.nickname}"
                    expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
        }
    }

}
