/*
 * Inflates a red-pocket success layout into this FrameLayout, fills its labels with decoded text
 * and forwards go and close taps to lambdas set by the caller. Attaching to a window starts a
 * looping Lottie animation. Once the app component reports ready, it also starts a per-second
 * countdown read from the fast-ad config; when that runs out, the go lambda fires as if tapped.
 * stopAnimation and hide cancel both the countdown and the animation, and hide also detaches the
 * view from its parent.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

class NewUserRedPocketSuccessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Assigned in init; the lazy views below read it, so they resolve only on first access, after
     * inflation.
     */
    private lateinit var rootView: View

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun setBalanceNum(balanceNum: String) {
        balanceNumView?.text = balanceNum
    }

    /**
     * Invoked by a tap on the go button and again by countdown expiry, so it can run more than
     * once.
     */
    var onGoListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null

    private val animationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }

    private val goButton: RegularTextView? by lazy {
        rootView.findViewById(R.id.iv_go)
    }
    private val closeButton: ImageView? by lazy {
        rootView.findViewById(R.id.iv_close)
    }

    private val balanceNumDescView: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_desc)
    }
    private val balanceNumUnitRightView: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_right)
    }
    private val balanceNumUnitLeftView: TextView? by lazy {
        rootView.findViewById(R.id.tv_balance_num_unit_left)
    }
    private val balanceNumView: TextView? by lazy {
        // Looks up through this view rather than rootView; both work because inflate with
        // attachToRoot true returns this view itself.
        findViewById(R.id.tv_balance_num)
    }
    private val autoCloseTimeTv: TextView? by lazy {
        findViewById(R.id.auto_close_time_tv)
    }

    init {
        // Because attachToRoot is true, the returned value is this FrameLayout, not the layout's
        // own root.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        // A listener on the whole view consumes taps so they do not reach views underneath; it
        // only records the click.
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        balanceNumDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceNumUnitRightView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitLeftView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        goButton?.setOnClickListener {
            onGoListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        closeButton?.setOnClickListener {
            onCloseListener?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Holds the running countdown; it is disposed on restart, on expiry, and by stopAnimation.
     */
    private var countdownDisposable: Disposable? = null

    private val activity: Activity?
        get() {
            val activity = if (getContext() is Activity) {
                getContext() as Activity
            } else {
                null
            }
            return activity ?: ActivityUtils.getActivityByContext(getContext())
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playAnimation()
        // Each attach restarts the animation and schedules a new countdown once the app component
        // is ready.
        ComponentManager.getInstance().getAppComponent().doOnReady(this::startCountdown)
    }

    private fun startCountdown() {
        DataCenter.getInstance().getFastAdConfig({
            val fastAdConfig: UserProfileData.FastAdConfig? = it
            if (fastAdConfig != null) {
                val time = fastAdConfig.redPacketAutoOpenSec
                if (time > 0) {

                    // Disposing first keeps a re-attach from running two tickers that would both
                    // fire the go lambda.
                    countdownDisposable?.dispose()
                    // interval(0, 1) emits 0 at once, so the label first shows the full time. With
                    // time 5, it shows 5, 4, 3, 2, 1, 0, and on that last tick the go lambda
                    // fires, about five seconds after the start.
                    countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { seconds ->
                            //更新文案
                            autoCloseTimeTv?.let {
                                it.text = DecimalUtils.formatDecimal(time - seconds) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                            if (seconds >= time) {
                                countdownDisposable?.dispose()
                                onGoListener?.invoke()
                            }
                        }
                }
            }
        })
    }

    /**
     * 播放动画
     */
    fun playAnimation() {
        animationView?.apply {
            // The animation source is set again on every call, then looped with infinite restarts.
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    fun stopAnimation() {
        // Cancelling the countdown here keeps a stopped or hidden view from triggering the go
        // lambda later.
        countdownDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun hide() {
        stopAnimation()
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * While a countdown is running, its next tick overwrites this text.
     */
    fun setAutoCloseTimeText(text: String) {
        autoCloseTimeTv?.text = text
    }

    /**
     * The JVM name keeps this method from clashing with the setter generated for the
     * onCloseListener property, which has the same signature.
     */
    @JvmName("onCloseListenerOf")
    fun setOnCloseListener(value: (() -> Unit)?) {
        onCloseListener = value
    }

    @JvmName("onGoListenerOf")
    fun setOnGoListener(value: (() -> Unit)?) {
        onGoListener = value
    }
}
