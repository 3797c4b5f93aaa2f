/*
 * Presents the drama app's main screen. It reads the operate mode from OperateModeUtil to choose
 * the startup flow, the tab to show and whether to show the float window. It also runs two ad
 * flows. In the first, an inner-screen ad is raced against a configurable timer: stateLock,
 * adHandled and adLoadFinished decide which side reports first, and startTimeMillis with
 * timeoutMillis keep a failed load from reporting before 3000 ms have passed. In the second, a red
 * pocket ad is loaded through ACompareLoadCenter, and under awardLock it is shown once both the ad
 * and the dialog check have happened, in either order. Results reach the screen only through the
 * nullable mainView, so every callback stops touching the screen once destroy clears it.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdDisplayManager
import unnamed.AdEventListener2
import unnamed.AdRequest
import unnamed.AdResult
import unnamed.BasePresenter
import unnamed.CodeMessage
import unnamed.MainThreadPoster
import unnamed.MainView
import unnamed.StringDecoder
import unnamed.UsageTracker2
import unnamed.UserProfileData

class DramaMainPresenter: BasePresenter {

    var mainView: MainView? = null

    /**
     * Set to true when the timeout timer fires; after that, load and error callbacks of the
     * inner-screen ad no longer show or report anything. It is reset to false only when a new
     * timer starts.
     */
    private val adHandled = AtomicBoolean(false)
    /**
     * Set to true by both the load and the error path, whether or not they acted. When the timer
     * fires, it calls its timeout callback only if this is still false.
     */
    private val adLoadFinished = AtomicBoolean(false)
    private var timeoutDisposable: Disposable? = null

    private val stateLock = Any()
    /**
     * Must be set, through newUserAdLoadStartTime, when the inner-screen ad request starts. If
     * left at 0, the elapsed time is the whole epoch and an error reports false at once.
     */
    var startTimeMillis: Long = 0
    private var timeoutMillis: Long = 3000L

    /**
     * Built on the first red pocket ad load and reused by every later load. The activity and slot
     * key of the first call therefore stay in effect.
     */
    private var loadConfig: ACompareLoadCenter.LoadRequest? = null

    override fun pause() {

    }

    override fun resume() {

    }

    /**
     * 查询弹框
     */
    fun checkNewUserTip() {
        requestNewUserTip {
            mainView?.showNewUserTip(it)
        }
    }

    /**
     * Reports true only when the version reported by DataCenter is exactly 2, and false for every
     * other value.
     */
    private fun requestNewUserTip(result: (Boolean) -> Unit) {
        DataCenter.instance().checkLotteryAndLevelWithdrawVersion { _, lotteryAndLevelWithdrawVersion ->
                if (lotteryAndLevelWithdrawVersion == 2) {
                    result(true)
                } else {
                    result(false)
                }
        }
    }

    override fun destroy() {
        // Callbacks that arrive afterwards call mainView through safe calls, so they do nothing
        // rather than reaching a destroyed screen.
        mainView = null
    }

    fun checkNeedShowFloatWindow(result: (Boolean) -> Unit) {
        // Mode 5 always allows the float window, without asking UserUtil. Every other mode defers
        // to hasFloatWindow.
        OperateModeUtil.instance().getOperateMode {
            if (it == 5) {
                result(true)
                return@getOperateMode
            }
            UserUtil.instance().hasFloatWindow().run {
                result(this)
            }
        }
    }

    /**
     * 显示新用户红包弹框
     */
    fun showNewUserRedPocketDialog(needShowLevelTip: Boolean) {
        mainView?.showNewUserRedPocketDialog(needShowLevelTip)
    }

    /**
     * 开始主流程
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.instance().getOperateMode {
            // Mode 1 picks a tab, modes 2 and 3 may show the new-user tip, and mode 4 runs the red
            // pocket guide. Mode 5 and any unlisted mode do nothing further here.
            when (it) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    DataCenter.instance().getWithdrawGuide { state ->
                            if (state != -1) {
                                mainView?.scrollToTab(Configs.DRAMA_STYLE_WITHDRAW_GUIDE)
                            } else {
                                mainView?.scrollToTab(Configs.DRAMA_STYLE_LOTTERY)
                            }
                    }
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The member check path is taken only when UsageTracker2 does not report
                    // today; otherwise the flow falls through to the new-user tip.
                    if (!UsageTracker2.isToday()) {
                        val memberCallback = object : ICallback1<WithdrawVersionResponse?> {
                            override fun onSuccess(data: WithdrawVersionResponse?) {
                                data?.let {
                                    // Only states 3 and 4 open the success dialog, passing the
                                    // state along with the VIP expiry time. States 1 and 2 are
                                    // deliberately left without action.
                                    when (data.state) {
                                        1 -> {
                                            //已领取
                                        }
                                        2 -> {
                                            //没有领取资格
                                        }
                                        3,4 -> {
                                            mainView?.showReceiveMemberSuccessDialog(data.vipExpiredTime, data.state)
                                        }
                                    }
                                }
                            }

                            override fun onFailure(e: Throwable?) {

                            }
                        }
                        DataCenter.instance().checkMemberStatus { memberCallback.onFailure(null) }
                    } else {
                        checkNewUserTip()
                    }
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    UserUtil.needShowNewUserRedPocket(object : UserUtil.UserGuideCallback {
                        override fun hasGuide(value: Boolean) {
                            // When a guide is needed, the guide is shown with the intro response
                            // and this activity is finished. When no guide is needed, nothing
                            // happens.
                            if (value) {
                                mainView?.showNewUserGuide(UserUtil.instance().introApiResponse)
                                activity.finish()
                            }
                        }

                    })
                }
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    /**
     * 检查是否需要显示悬浮窗
     */
    fun checkShowFloatWindow() {
        OperateModeUtil.instance().getOperateMode {
            when (it) {
                // Only mode 4 checks the float window state; every other mode leaves it hidden.
                4 -> {
                    UserUtil.checkFloatWindowState(object : UserUtil.UserCallBack {
                        override fun showFloatWindow(value: Boolean) {
                            if (value) mainView?.showFloatWindow()
                        }

                    })
                }
            }
        }
    }

    /**
     * 预加载短剧业务
     */
    fun preLoadDrama(activity: Activity) {
        OperateModeUtil.instance().getOperateMode {
            // The drama module is initialised and its tab prepared only in mode 5.
            if (it == 5) {
                MicroDramaManager.init(activity)
                MicroDramaManager.preTab()
            }
        }
    }

    /**
     * 查询 tab
     */
    fun requestTab() {
        DataCenter.instance().fetchDramaSourceType { result ->
            OperateModeUtil.instance().getOperateMode{
                // The tab is shown if the mode is above 1 or the source type is positive. For
                // example, mode 1 with result 0 shows nothing, while mode 1 with result 2 shows
                // tab 2.
                if (it > 1 || result > 0) {
                    mainView?.showMainTab(result)
                }
            }
        }
    }

    fun cancelTimeout() {
        // Disposing stops a pending timer from firing. It does nothing when no timer has been
        // started.
        timeoutDisposable?.dispose()
    }

    fun receiveAward(needRemoveItem: Boolean = false) {
        val detailCallback = object : ICallback1<AdResult?> {
            override fun onSuccess(response: AdResult?) {
                // A null detail result is ignored. Any non-null result moves the screen to the
                // mission tab.
                response?.let {
                    mainView?.scrollToTab(Configs.DRAMA_STYLE_MISSION)
                }
            }

            override fun onFailure(e: Throwable?) {

            }
        }
        val failureCallback = object : ICallback2<Throwable?, String?> {
            override fun onFailure(e: Throwable?, msg: String?) {
                // On failure the privilege item is removed only when the caller asked for it.
                // receiveAwardDirectly never asks, so for it a failure has no visible effect.
                if (needRemoveItem) {
                    mainView?.removePrivilegeItem()
                }
            }
        }
        DataCenter.instance().loadDetail({ detailCallback.onSuccess(it) }, { failureCallback.onFailure(null, it) })
    }

    fun receiveAwardDirectly() = receiveAward()

    private var awardLock: Any = Any()
    private val redPocketReady = AtomicBoolean()
    private val adReady = AtomicBoolean()
    private val triggered = AtomicBoolean()

    /**
     * Property initializers and init blocks run in source order, so the fields declared just above
     * already exist here. The flags are set back to their starting values.
     */
    init {
        adHandled.set(false)
        adLoadFinished.set(false)
        startTimeMillis = 0
        redPocketReady.set(false)
        adReady.set(false)
        triggered.set(false)
    }

    /**
     * The public mainView property already produces getMainView and setMainView on the JVM. This
     * explicit accessor therefore needs a different JVM name to avoid a signature clash.
     */
    @JvmName("mainViewOf")
    fun getMainView(): MainView? = mainView

    companion object {
        /**
         * Static-style accessors that let other code read a presenter's private timeout and its
         * start time.
         */
        fun getTimeoutMillis(presenter: DramaMainPresenter): Long = presenter.timeoutMillis

        fun getStartTimeMillis(presenter: DramaMainPresenter): Long = presenter.startTimeMillis
    }

    /**
     * Alias for startTimeMillis. Set it before loading the inner-screen ad so the error path can
     * measure elapsed time.
     */
    var newUserAdLoadStartTime: Long
        get() = startTimeMillis
        set(value) { startTimeMillis = value }

    fun loadAndShowNewUserAd(activity: Activity, triggerPoint: String, onAdLoaded: ((Boolean) -> Unit)?, onTipCallback: (() -> Unit)?) =
        loadAndShowNewUserInnerScreenAd(activity, triggerPoint, onAdLoaded, onTipCallback)

    fun startNewUserTimer(timeoutCallback: (() -> Unit)?) = startNewUserInnerScreenAdTimer(timeoutCallback)

    /**
     * A true showWhenLoaded marks the dialog as ready, so the red pocket ad is shown as soon as it
     * finishes loading.
     */
    fun startAdLoadFrom(activity: Activity, slotKey: String, showWhenLoaded: Boolean = false) =
        loadAndShowNewUserInnerScreenAd2(activity, slotKey, showWhenLoaded)

    fun startAdLoad(activity: Activity, slotKey: String) = loadAndShowNewUserInnerScreenAd2(activity, slotKey)

    fun checkRedPocketDialog() = showNewUserRedPocketDialogIfReady()

    /**
     * Each factory wraps this presenter, and the activity where one is given, into a
     * function-typed callback object for use with the ad and timer methods below.
     */
    fun newUserAdLoadCallback(activity: Activity): (Boolean) -> Unit = MainFlowRedPocketResultCallback(this, activity)

    fun newUserAdFailCallback(): () -> Unit = MainFlowRedPocketDelayTask(this)

    fun newUserTimeoutCallback(activity: Activity): () -> Unit = MainFlowRedPocketFallbackTask(this, activity)

    fun newUserGuideCallback(): (Boolean) -> Unit = MainFlowNewUserTipCallback(this)

    fun enterMain() {
        mainView?.showNewUserTip(false)
    }

    fun continueMainFlow() = checkNewUserTip()

    fun onInnerBuyClosed() = continueMainFlow()

    /**
     * 加载并展示新用户广告
     */
    private fun loadAndShowNewUserInnerScreenAd(activity: Activity, slotKey: String, backAdState: ((successState: Boolean) -> Unit)?, dismissCallback: (() -> Unit)?) {
        val request = AdRequest()
        request.activity = activity
        request.slotKey = slotKey
        val adService2 = AdDisplayManager(request)
        adService2.setListener(object : AdEventListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Shares stateLock with the timer so that a load and a timeout cannot both act. If
                // the timer fired first, adHandled is already true and the ad is not shown.
                synchronized(stateLock) {
                    if (adHandled.get().not()) {
                        cancelTimeout()
                        // The fast-ad config is fetched again so the current config is applied
                        // just before showing. Success is reported only after show has been
                        // called.
                        DataCenter.instance().fetchAdConfig { config ->
                            adService2.setFastAdConfig(config)
                            adService2.show()
                            backAdState?.let { it1 -> it1(true) }
                        }
                    }
                    // Set even when the ad was skipped, so a timer that fires later does not also
                    // call its timeout callback.
                    adLoadFinished.set(true)
                }
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                dismissCallback?.invoke()
            }

            override fun onAdError(msg: String?) {
                super.onAdError(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(stateLock) {
                    if (adHandled.get().not()) {
                        cancelTimeout()
                        val now = System.currentTimeMillis()
                        val elapsed = System.currentTimeMillis() - startTimeMillis
                        // Holds the failure report until 3000 ms after the start. For example, an
                        // error 1200 ms in is reported 1800 ms later, while an error 3500 ms in
                        // gives -500 and is reported at once.
                        val delay = timeoutMillis - elapsed
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val timeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(startTimeMillis) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(now) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delay +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (delay > 0) { //请求广告的时间到设置时间内，延时
                            MainThreadPoster.postDelayed({
                                backAdState?.let { state -> state(false) }
                            }, delay)
                        } else { //直接回调广告状态
                            backAdState?.let { it2 -> it2(false) }
                        }

                    }
                    adLoadFinished.set(true)
                }

            }

            override fun onAdFailed(errorMsg: CodeMessage?) {
                super.onAdFailed(errorMsg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg?.message
                // Unlike onAdError, this path reports false right away, with no lock, no check of
                // adHandled and no delay.
                backAdState?.let { it(false) }
            }
        })

        // The load waits until the ad config has been fetched. The config itself is not used in
        // this step.
        DataCenter.instance().fetchAdConfig {
            adService2.load()
        }
    }

    private fun loadAndShowNewUserInnerScreenAd2(activity: Activity, slotKey: String, showWhenLoaded: Boolean = false) {
        if (loadConfig == null) {
            loadConfig = ACompareLoadCenter.LoadRequest()
            loadConfig?.activity = activity
            val pageMap: MutableMap<String, ACompareLoadCenter.LoadRequest.PageItem> = LinkedHashMap()
            val pageItem = ACompareLoadCenter.LoadRequest.PageItem()
            // A single page with weight 1.0 and state 1 is the only entry, so the best page can
            // only be this slot.
            pageItem.weight = 1.0
            pageItem.state = 1
            pageMap[slotKey] = pageItem
            loadConfig?.pages = pageMap

            loadConfig?.callback = object: AdEventListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(awardLock) {
                        // triggered means the dialog check already happened. The ad is shown
                        // immediately, but only if the red pocket dialog is still on screen.
                        if (triggered.get()) {
                            if (mainView?.newUserRedPocketDialogIsDismiss() == false) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val pagesMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.pages?.toString()
                                ACompareLoadCenter.instance().showBestPage(loadConfig!!)
                            }
                        }
                        // Both flags are set after the show attempt, so a later
                        // showNewUserRedPocketDialogIfReady can also show the ad.
                        redPocketReady.set(true)
                        adReady.set(true)
                    }
                }

                override fun onAdDismissed() {
                    super.onAdDismissed()
                    // Pairs with onAdShowed: the dialog's open timer, which was paused while the
                    // ad covered it, resumes here.
                    mainView?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onAdError(msg: String?) {
                    super.onAdError(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    synchronized(awardLock) {
                        redPocketReady.set(true)
                        // redPocketReady becomes true but adReady false, so a later dialog check
                        // skips showing instead of waiting for the ad.
                        adReady.set(false)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (mainView?.newUserRedPocketDialogIsDismiss() == false) {
                        mainView?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onAdFailed(errorMsg: CodeMessage?) {
                    super.onAdFailed(errorMsg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg?.message

                }
            }
        }
        // triggered is only ever set to true here, never cleared. Once set, it stays set for every
        // later load on this presenter.
        if (showWhenLoaded) {
            triggered.set(true)
        }
        ACompareLoadCenter.instance().loadPages(loadConfig!!, 8000L)
    }

    private fun startNewUserInnerScreenAdTimer(timeoutCallback: (() -> Unit)?) {
        // A new timer attempt starts unhandled, and any earlier timer is disposed so that two
        // timers cannot race.
        adHandled.set(false)
        //关闭正在执行的 Timer
        timeoutDisposable?.dispose()
        //读取配置拿到超时时间
        DataCenter.instance().fetchAdConfig { data ->
            val timeoutSec = data?.firstAdTimeoutSec ?: 0.0
            // The timer is started only for a positive configured value. A missing config or
            // missing value gives 0 and no timeout at all.
            if (timeoutSec > 0) { //大于 0 的时候才开启超时机制
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val timeoutMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutSec + ""
                // The seconds value is truncated to a whole number. For example, 2.7 waits 2 s,
                // and 0.5 passes the check above but fires at once.
                timeoutDisposable = Observable.timer(data?.firstAdTimeoutSec!!.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        synchronized(stateLock) {
                            // The timeout callback runs only if neither the load nor the error
                            // path has finished. adHandled is then set in every case, so late ad
                            // results are ignored.
                            if (adLoadFinished.get().not()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                timeoutCallback?.invoke()
                            }
                            adHandled.set(true)
                        }

                    }
            }

        }
    }

    private fun showNewUserRedPocketDialogIfReady() {
        // Does nothing, and does not set triggered, when no red pocket ad load has been started.
        loadConfig?.let {
            synchronized(awardLock) {
                // If the ad has not loaded yet, the flags are false. The triggered flag set below
                // then lets onAdLoaded show the ad later, so the ad shows whichever of the two
                // events comes second.
                if (redPocketReady.get() && adReady.get()) {
                    if (mainView?.newUserRedPocketDialogIsDismiss() == false) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val pagesMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadConfig?.pages?.toString()
                        ACompareLoadCenter.instance().showBestPage(loadConfig!!)
                    }


                }
                // Set even when the ad was just shown. A later onAdLoaded from another load will
                // show the ad again while the dialog is still on screen.
                triggered.set(true)
            }
        }
    }

    /**
     * Shares the JVM name of the getter above. The two do not clash because this one takes a
     * parameter.
     */
    @JvmName("mainViewOf")
    fun setMainView(value: MainView?) {
        mainView = value
    }
}
