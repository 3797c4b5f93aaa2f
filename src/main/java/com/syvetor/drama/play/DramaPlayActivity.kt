/*
 * Hosts short-drama playback: it picks one of three player fragments (CSJ, inner or KS) from the
 * source type and drama id, mounts it in fl_play_container, and routes the presenter's unlock,
 * reward and red-packet results to dialogs and to whichever fragment fields are set. initView
 * registers for EventBus and app foreground/background changes, then runs initDrama, which creates
 * the fragment and a fresh session id before the presenter starts loading. Movie-ticket unlocks
 * flow from the presenter into canUserMovieTicket or canNotUserMovieTicket, and failures come back
 * through dramaRewardArrivedFail. A loading dialog is driven by two main-thread handlers, and
 * clearing them cancels any pending show, dot animation or auto-hide. EventBus events and
 * onResume/onNewIntent replay pending unlocks, posting StatusHolder(0) or StatusHolder(1) around
 * them.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdResult
import unnamed.AnimationDialog2
import unnamed.BalanceViewApi
import unnamed.DebugFlags
import unnamed.DeviceIdGenerator
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.MainThreadPoster
import unnamed.MovieTicketListener
import unnamed.PlayActivityPauseHandler
import unnamed.PlayActivityStopHandler
import unnamed.ProgressRedpackBean
import unnamed.RedPacketConfig
import unnamed.ShowLoadingEvent
import unnamed.StatusHolder
import unnamed.TitleBarOptions
import unnamed.TubeDetail
import unnamed.UserInfo3
import unnamed.WindowCompat

@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), MovieTicketListener {
    /**
     * Injected drama id. When DramaUtil.containsText is true for it, initDrama forces the inner
     * player. onNewIntent compares it with currentDramaId to choose between a full
     * re-initialisation and only rebinding the fragment.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * Copy of dramaId taken at the start of each initDrama, used later to detect that a new intent
     * carries a different drama.
     */
    private var currentDramaId: String = ""
    /**
     * Set only by the callback's onDramaLoaded, so it stays null until a player reports a drama.
     * It is handed as-is, possibly null, to tracking and to the success dialogs.
     */
    var dramaItem: DramaItem? = null

    /**
     * Entry marker: when it equals 1, initDrama and onNewIntent show the drama balance view, and
     * onNewIntent retries the pending unlock together with its saved balance bean.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from: Int = 0

    /**
     * Module name, order, search keywords and continue entrance are forwarded to the CSJ and inner
     * fragments and into tracking data; the KS fragment receives only continueEntrance.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Defaults to 1 (CSJ). initDrama overwrites it with 3 whenever the id contains text, so an
     * injected 1 can still end up in the inner player.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType: Int = 1

    /**
     * Fragment fields that the forwarding methods call with ?., so any call on a field that is
     * null does nothing.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null
    var ksDramaPlayFragment: KSDramaPlayFragment? = null

    /**
     * Regenerated on every initDrama and pushed into the fragment by initDramaPlayFragment, so a
     * new drama starts a new session.
     */
    private var sessionId = ""

    internal var flUseMovieTicketHideRunnable: Runnable? = null

    /**
     * Sets up playback for the current dramaId. Fragment creation and wiring must happen before
     * the presenter is bound and starts loading. The KS branch can return early, which skips every
     * presenter call.
     */
    private fun initDrama() {
        this.currentDramaId = this.dramaId
        this.sessionId = DeviceIdGenerator.generateUniqueId()
        // Text in the id overrides the injected source type. For example, dramaSourceType = 1 with
        // a textual id selects branch 3.
        if (DramaUtil.containsText(dramaId)) {
            dramaSourceType = 3
        }
        // 1: CSJ player, 3: inner player, anything else: KS player
        when (dramaSourceType) {
            1 -> {
                // The navigation result is cast with as, so the route has to yield a
                // CSJDramaPlayFragment instance here.
                csjDramaPlayFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(DRAMA_ID, dramaId)
                        .withString(MODULE_NAME, moduleName)
                        .withInt(MODULE_ORDER, moduleOrder)
                        .withString(SEARCH_KEYWORDS, searchKeywords)
                        .withString(CONTINUE_ENTRANCE, continueEntrance)
                        .navigation() as CSJDramaPlayFragment
                // Must run after the field is assigned, so the new fragment receives the shared
                // callback and session id before it is attached.
                initDramaPlayFragment()
                // replace drops whatever fragment the container held before.
                // commitAllowingStateLoss lets this also run from onNewIntent after state has been
                // saved, accepting that the transaction may be lost on restore.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }

            3 -> {
                innerDramaPlayFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(DRAMA_ID, dramaId)
                        .withString(MODULE_NAME, moduleName)
                        .withInt(MODULE_ORDER, moduleOrder)
                        .withString(SEARCH_KEYWORDS, searchKeywords)
                        .withString(CONTINUE_ENTRANCE, continueEntrance)
                        .navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_play_container, it)
                        .setMaxLifecycle(it, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss()
                }
            }

            else -> {
                // The KS player needs cached login info. Without it the user gets a toast (plus an
                // extra one in debug builds) and the screen backs out, with no fragment or
                // presenter loading.
                if (DataCenter.getInstance().cachedLoginInfo == null) {
                    if (DebugFlags.isDebugEnabled()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // This goes through the overridden onBackPressed, so the balance view gets the
                    // first chance to consume it.
                    onBackPressed()
                    return
                }
                // Unlike the other branches, only continueEntrance is passed to the KS fragment.
                ksDramaPlayFragment =
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(CONTINUE_ENTRANCE, continueEntrance)
                        .navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }
        // These loads run after the fragment transaction is committed, so the player is in place
        // when their results arrive.
        presenter.loadDramaData()
        presenter.loadUserInfo()
        presenter.loadRewardConfig()
        if (from == 1) {
            dramaBalanceView?.showDramaBalance()
        }
        // Binds this activity both as the drama view and as the player callback target of the
        // presenter.
        presenter.bindDramaPlayView(this)
        presenter.bindPlayerCallback(this)
        flUseMovieTicketCommonUser1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 重置提现指引流程
        whenCanUserMovieTicketGotoWithdrawPage = false
        // Dropping the pending pause event means an event left over from a previous drama cannot
        // trigger an unlock retry in onResume.
        needDealWithdrawGuideEvent = false

        // -1 marks "no status reported yet" until the callback's onVideoStatusChanged stores a
        // real value.
        onVideoStatus = -1
    }

    /**
     * Pushes the shared callback and session id into every fragment field that is non-null. It is
     * called after each fragment creation and again by onNewIntent when the drama is unchanged.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        innerDramaPlayFragment?.setSessionId(sessionId)
    }

    /**
     * Implements DramaPlayView by delegation to DramaPlayCallBack. Each method overridden here
     * replaces the delegate's version, so the empty overrides silence those events. Only
     * onDramaLoaded, closeOnClick and onVideoStatusChanged affect the activity.
     */
    private var dramaPlayCallBack = object : DramaPlayView by DramaPlayCallBack(this) {
        override fun onDramaLoaded(dramaItem: DramaItem) {
            // This is the sole place dramaItem is assigned, so tracking and dialogs see the most
            // recently loaded drama.
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        // Closing from the player follows the same path as the system back key, including the
        // balance-view check.
        override fun closeOnClick() {
            onBackPressed()
        }

        override fun onEpisodeUnlockRequested(episode: DramaItem.Episode) {
        }

        override fun onEpisodeNoChanged(episodeNo: Int) {
        }

        override fun onDramaChanged(dramaItem: DramaItem) {
        }

        override fun onProgressChanged(progress: Int) {
        }

        override fun onCurVideoIdChanged(curVideoId: Int) {
        }

        override fun onPlayResumed() {
        }

        override fun onDurationChanged(duration: Int) {
        }

        override fun onVideoWidthChanged(videoWidth: Int) {
        }

        override fun onPrevVideo(prevVideo: DramaItem.Episode) {
        }

        // Keeps the last reported player status in onVideoStatus; initDrama resets it to -1.
        override fun onVideoStatusChanged(status: Int) {
            onVideoStatus = status
        }

        override fun onPlayStarted() {
        }

        override fun onPlayPaused() {
        }

        override fun onPlayCompleted() {
        }
    }

    /**
     * Fans the reward out to all three fragment fields; any that are null are skipped by ?..
     */
    internal fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo3?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, userInfo)
        ksDramaPlayFragment?.dramaRewardArrived(episode, userInfo)
        innerDramaPlayFragment?.dramaRewardArrived(episode, userInfo)
    }

    /**
     * Failure path for an unlock. It hides loading first. If the KS fragment exists, it handles
     * the failure alone. Otherwise, users in the test group get a visible lock icon to retry, and
     * everyone else has the last locked index reset in the CSJ and inner players.
     */
    internal fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            return
        }
        if (UserGroupTestManager.getInstance().isUserIdInGroup()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            // setOnClickListener replaces any earlier listener, so a tap always retries the most
            // recent failed episode.
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * When non-null, requestUserMovieTicket retries an unlock using this bean's membership and the
     * bean itself.
     */
    var lastLockMovieTicketBalanceBean: UserInfo3? = null

    @SuppressLint("")
    override fun canUserMovieTicket(lastLockDramaItem: DramaItem.Episode, userInfo: UserInfo3?) {
        hideLoading()
        dramaRewardArrived(lastLockDramaItem, userInfo)
        // The withdraw page opens only when this flag was set beforehand; the next line clears it
        // right after this check.
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.openWithdrawDefault(this)
        }
        // 提现流程只处理一次
        whenCanUserMovieTicketGotoWithdrawPage = false
        // Operate mode arrives through a callback. Only results 1 and 2 resume scanning, and any
        // other value leaves scanning as it is.
        OperateModeUtil.getInstance().getOperateMode { result ->
            when (result) {
                1, 2 -> {
                    resumeScanRedPacked()
                }
            }
        }
        // The view is tracked while it animates so onDestroy can cancel it; the end listener
        // removes it again.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.apply {
            animate().apply {
                cancel()
                translationY(0f)
                duration = 300
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animations.remove(flUseMovieTicket)
                    }
                })
            }.start()
        }
    }

    /**
     * Shows loading after a 300 ms delay and retries the unlock with null user info, so a fast
     * presenter response can hide the dialog before it ever appears.
     */
    internal fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.useMovieTicket(episode, null)
    }

    /**
     * Holds the last tracking payload built by unlockDramaDialogShow.
     */
    internal var lastUnlockDramaDialogShowTrack50Data: DramaTrackReporter.TrackData? = null
    internal var lastUnlockDramaDialog2ShowTrack50Data: DramaTrackReporter.TrackData? = null

    /**
     * Handles a refused unlock. It posts StatusHolder(0), hides loading, wires the unlock dialog's
     * three runnables to this episode, and pauses scanning. Members retry straight away, and
     * everyone else sees the dialog.
     */
    override fun canNotUserMovieTicket(lastLockEpisode: DramaItem.Episode) {
        EventBus.getDefault().post(StatusHolder(0))
        hideLoading()
        // Open always retries with the fetched user info, even when it is null. Close retries only
        // when the info is non-null. Going to membership retries through checkUseMovieTicket with
        // its loading dialog.
        unlockDramaDialog.setOpenRunnable {
            DataCenter.getInstance().getUserInfo { userInfo ->
                presenter.useMovieTicket(lastLockEpisode, userInfo)
            }
        }
        unlockDramaDialog.setGotoMemberRunnable {
            checkUseMovieTicket(lastLockEpisode)
        }
        unlockDramaDialog.setCloseRunnable {
            DataCenter.getInstance().getUserInfo { userInfo ->
                if (userInfo != null) {
                    presenter.useMovieTicket(lastLockEpisode, userInfo)
                }
            }
        }

        pauseScanRedPacked()
        // isMember != true treats both false and null as non-member, so an unknown status shows
        // the dialog.
        DataCenter.getInstance().isMemberUser { isMember ->
            if (isMember != true) {
                unlockDramaDialogShow(lastLockEpisode)
            } else {
                presenter.useMovieTicket(lastLockEpisode, null)
            }
        }
    }

    /**
     * Reports a tracking event, then shows the unlock dialog in a mode picked by player and user
     * group.
     */
    internal fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val trackData = DramaTrackReporter.TrackData()
        val dataCenter = DataCenter.getInstance()
        val dramaIndex = dataCenter.getDramaIndexByCache()
        val addTicketNum = dramaIndex?.userStatisticalData?.totalAddTicketTimes
        trackData.also { it ->
            it.dramaItem = dramaItem
            it.moduleName = moduleName
            it.moduleOrder = moduleOrder
            it.searchKeywords = searchKeywords
            it.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The count is the cached totalAddTicketTimes plus one, with a missing value treated
            // as 1. For example, null gives 2 and 3 gives 4.
            it.number = (addTicketNum ?: 1).inc()
            lastUnlockDramaDialogShowTrack50Data = it
        }
        DramaTrackReporter.trackTrack50Data(
            trackData
        )

        // Mode 2 applies whenever a KS fragment exists or the user is in the test group, which
        // takes precedence over the user-type check below.
        if (ksDramaPlayFragment != null || UserGroupTestManager.getInstance().isUserIdInGroup()) {
            unlockDramaDialog.show(dramaItem, episode, 2)
            return
        }

        val userRedpocketType = dataCenter.getRedPocketAmount()
        // Users matching isUserType1105 get mode 8; all others get mode 1.
        if (UserUtil.isUserType1105(userRedpocketType)) {
            unlockDramaDialog.show(dramaItem, episode, 8)
        } else {
            unlockDramaDialog.show(dramaItem, episode, 1)
        }
    }

    /**
     * True only for users in the test-8 group whose add-ticket count is exactly 1. A missing count
     * defaults to 1, so a user without statistics also qualifies.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val dataCenter = DataCenter.getInstance()
        val addTicketNum = dataCenter.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1
        return UserUtil.isWithdrawGuideTest8Group(dataCenter.getRedPocketAmount()) && addTicketNum == 1
    }

    /**
     * Removing the pending callbacks first stops a delayed show from reopening the dialog after
     * dismiss, and also ends the dot animation loop, which posts to the same handler. Any
     * exception from the dialog is swallowed.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) { }
    }

    fun pauseScanRedPacked() {
        DataCenter.getInstance().getUserMode { }
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().getUserMode { }
    }

    internal var whenCanUserMovieTicketGotoWithdrawPage: Boolean = false

    /**
     * The hint is set immediately, but showing waits 300 ms. Earlier pending posts, including the
     * dot loop, are removed so only the latest request shows. For example, showLoading at 0 ms
     * followed by hideLoading at 200 ms never displays the dialog.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (e: Exception) { }
    }

    /**
     * The hide runs on a separate handler so showLoading's removeCallbacksAndMessages cannot
     * cancel it. The dialog appears at 300 ms and is hidden at 1000 ms, unless something hides it
     * sooner.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000L)
    }

    /**
     * Picks the base title by user type and starts the dot loop; the dialog first appears on the
     * loop's first tick, 300 ms later.
     */
    fun showLoadingWithAni() {
        try {
            val userMode = DataCenter.getInstance().getRedPocketAmount()
            if (UserUtil.isUserType1105(userMode)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) { }
    }

    /**
     * Pending episode and balance bean that onResume (after a pause event) and onNewIntent use to
     * retry an unlock.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserInfo3? = null

    // Appends a dot to the hint every 300 ms and restarts from the base title once it is long enough
    private fun loadingV2DialogTitle() {
        // The loop reposts itself on every tick and never stops on its own. Only
        // removeCallbacksAndMessages on loadingV2DialogHandler ends it, which happens in
        // hideLoading, showLoading and onDestroy.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                if (UserUtil.isUserType1105(DataCenter.getInstance().getRedPocketAmount())) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300L)
    }

    /**
     * Shows the pause-time ad for the given position and switches red-packet scanning from the ad
     * listener's onPause and onResume callbacks.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.showOnPause(this, adPositionDramaPauseVideoSplashScreen, object : ADPauseListener {
            override fun onPause() {
                resumeScanRedPacked()
            }

            override fun onResume() {
                pauseScanRedPacked()
            }
        })
    }

    /**
     * Builds a fresh UserInfo3 by copying the AdResult fields, marks it as a new user, and shows
     * the success dialog chosen by operate mode, remembering that dialog in
     * successMovieTicketDramaDialog.
     */
    override fun receiveAward1Success(count: Int, awardResult: AdResult) {
        val userInfo = UserInfo3()
        userInfo.nickname = awardResult.nickname
        userInfo.avatarUrl = awardResult.avatarUrl
        userInfo.awardExp = awardResult.awardExp
        userInfo.userExp = awardResult.userExp
        userInfo.userLevel = awardResult.userLevel
        userInfo.awardBalance = awardResult.awardBalance
        userInfo.balance = awardResult.balance
        userInfo.totalBalance = awardResult.totalBalance
        userInfo.vipInfo = awardResult.vipInfo
        userInfo.level = awardResult.level
        userInfo.isNewUser = true

        successMovieTicketDramaDialog(isWithdrawGuideTest3 = true) { dialog ->
            successMovieTicketDramaDialog = dialog
            dialog.setUserInfo(userInfo)
            dialog.setAni(flAni)
            dialog.setDramaItem(dramaItem)
            dialog.show()
        }
    }

    /**
     * Posts StatusHolder(0) before showing the new-user red-packet dialog with the award result.
     */
    override fun receiveAwardNewUserSuccess(awardResult: AdResult) {
        EventBus.getDefault().post(StatusHolder(0))

        newUserRedPocketSuccessDialogV3.setReceiveAwardBean(awardResult)
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Last player status from the callback, with -1 meaning none yet.
     */
    var onVideoStatus = -1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(playActivityStopHandler: PlayActivityStopHandler) {
        EventBus.getDefault().post(StatusHolder(1))
        lastLockMovieTicketBalanceBean?.let {
            presenter.useMovieTicket(it.membership, it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: ShowLoadingEvent) {
        if (event.status == -1) {
            showLoadingAutoHide(event.hint)
        }
    }

    /**
     * The dialog is handed to onDialog rather than returned because the operate mode arrives in a
     * callback. Modes 1 and 2 get dialog2, and every other mode gets dialog1.
     */
    fun successMovieTicketDramaDialog(isWithdrawGuideTest3: Boolean = false, onDialog: (AnimationDialog2) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { result ->
            when (result) {
                1, 2 -> onDialog(successMovieTicketDramaDialog2)
                else -> onDialog(successMovieTicketDramaDialog1)
            }
        }
    }

    /**
     * Current text of the animated loading hint, rewritten on each dot-loop tick.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * Main-looper handler shared by the delayed show and the dot loop, so clearing it cancels
     * both.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Separate handler used only for the auto-hide in showLoadingAutoHide.
     */
    val loadingV2DialogNoADHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Dialogs are created lazily on first use and bound to this activity.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    internal val unlockDramaDialog: UnlockDramaDialog by lazy {
        UnlockDramaDialog(this)
    }

    internal val unlockDramaDialog2: UnlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this)
    }

    internal val unlockDramaDialog3: UnlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this)
    }

    val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }

    val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }

    val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }

    val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }

    val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6(this)
    }

    /**
     * The drama item is passed once, on first access, while dramaItem may still be null; later
     * changes to dramaItem are not pushed into this dialog.
     */
    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy {
        NewUserRedPocketSuccessDialogV3(this).apply {
            setDramaOverDramaDialog(dramaOverDramaDialog)
            setAni(flAni)
            setDramaItem(dramaItem)
        }
    }

    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }

    /**
     * One Runnable instance that prepares the level-up dialog's data and then shows it.
     */
    internal val upLevelDramaDialogRunnable: Runnable by lazy {
        Runnable {
            upLevelDramaDialog.initData()
            upLevelDramaDialog.show()
        }
    }

    val dramaOverDramaDialog: DramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Returns a color resource id, not a resolved color int.
     */
    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * Layout must contain every id looked up lazily below, such as fl_play_container, fl_ani and
     * the red-packet views.
     */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    fun presenterOf(): DramaPlayPresenter = presenter

    @JvmName("presenterValue")
    fun getPresenter(): DramaPlayPresenter = presenter

    @JvmName("dramaBalanceViewOf")
    fun getDramaBalanceView(): BalanceViewApi = dramaBalanceView

    @JvmName("loadingV2DialogNoADHandlerOf")
    fun getLoadingV2DialogNoADHandler(): Handler = loadingV2DialogNoADHandler

    @JvmName("unlockDramaDialogOf")
    fun getUnlockDramaDialog(): UnlockDramaDialog = unlockDramaDialog

    @JvmName("upLevelDramaDialogOf")
    fun getUpLevelDramaDialog(): UpLevelDramaDialog = upLevelDramaDialog

    @JvmName("upLevelDramaDialogRunnableOf")
    fun getUpLevelDramaDialogRunnable(): Runnable = upLevelDramaDialogRunnable

    /**
     * Runs before setContentView: it adapts to the notch, hides the status bar, paints the
     * navigation bar black and keeps the screen on during playback.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowCompat.setupNotchScreen(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Set by the pause event and consumed once in onResume.
     */
    private var needDealWithdrawGuideEvent = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(playActivityPauseHandler: PlayActivityPauseHandler) {
        needDealWithdrawGuideEvent = true
    }

    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * Lazy view lookups resolve on first access, which has to come after the content view is set.
     */
    val flUseMovieTicket: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket)
    }
    val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user)
    }
    val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }

    private val flUseMovieTicketCommonUser1: TextView by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user1)
    }
    private val flUseMovieTicketCommonUser2: TextView by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user2)
    }
    val flAni: FrameLayout by lazy {
        findViewById(R.id.fl_ani)
    }
    /**
     * The balance view is created through DramaRouterPath from the wallet container, for the MOVIE
     * page, with this activity as host.
     */
    val dramaBalanceView: BalanceViewApi by lazy {
        DramaRouterPath.dramaBalanceView(
            findViewById(R.id.cl_wallet_drama_play),
            DramaPlayPage.MOVIE,
            this
        )
    }

    /**
     * Pauses every existing player when the app goes to the background and resumes it in the
     * foreground, independent of this activity's own lifecycle.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            ksDramaPlayFragment?.resumeKsVideo(true, false)
            csjDramaPlayFragment?.resumeVideo()
            innerDramaPlayFragment?.resumeVideo()
        }

        override fun onBackground(activity: Activity?) {
            ksDramaPlayFragment?.pauseKSVideo(true)
            csjDramaPlayFragment?.pauseVideo()
            innerDramaPlayFragment?.pauseVideo()
        }
    }

    /**
     * Lock icon that dramaRewardArrivedFail reveals, with a click that retries the unlock.
     */
    val ivDramaPlayLockEpisode: View by lazy {
        findViewById(R.id.iv_drama_play_lock_episode)
    }

    /**
     * Teardown order: it stops app-status callbacks, reports quit tracking, cancels tracked
     * animations, releases the red-packet views, unregisters EventBus, then clears both handlers
     * so no delayed show, dot tick or auto-hide touches a dialog after destruction.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTrackReporter.trackQuit(this.dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        animations.forEach {
            it.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.dismiss()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Refreshes the balance and swaps the circle animations back. The pending flag is cleared
     * before retrying, so one pause event yields at most one retry, and the retry needs both the
     * episode and the bean to be non-null.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView?.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resumeCirqueView()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView?.showDramaBalance()
            EventBus.getDefault().post(StatusHolder(1))
            isWithdrawGuideTest3CurrentEpisode?.let {
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { it1 ->
                    presenter.useMovieTicket(it, it1)
                }
            }
        }
    }

    /**
     * Mirror of onResume for the two red-packet views.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pauseCirqueView()
    }

    /**
     * The balance view may consume back (presumably to close something it shows), in which case
     * the activity stays open.
     */
    override fun onBackPressed() {
        if (dramaBalanceView?.onBackPressed() == true) {
            return
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A different drama id triggers a full initDrama. The same id only rebinds the fragment and
     * replays a pending unlock. With from == 1 the pending episode and bean are kept; otherwise
     * the episode is retried with null info and both are cleared, so it runs only once.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView?.showDramaBalance()
                EventBus.getDefault().post(StatusHolder(1))
                isWithdrawGuideTest3CurrentEpisode?.let {
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { it1 ->
                        presenter.useMovieTicket(it, it1)
                    }
                }
            } else {
                isWithdrawGuideTest3CurrentEpisode?.let {
                    EventBus.getDefault().post(StatusHolder(1))
                    presenter.useMovieTicket(it, null)
                    isWithdrawGuideTest3CurrentEpisode = null
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
                }
            }
        }
    }

    /**
     * Extra keys decoded at class load and used when building the fragment routes in initDrama.
     */
    companion object {
        /**
         * Static access to an activity's presenter for callers without a direct reference.
         */
        fun getPresenter(activity: DramaPlayActivity): DramaPlayPresenter = activity.presenter

        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 打开短剧播放界面
         */
        fun navigateToDramaPlay(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            // Starts the activity from the caller's context, passing the drama and module data
            // plus a fixed int value of 1.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * 带着短剧数据打开播放器
         *
         * @param context
         * @param tubeDetail 短剧数据
         */
        fun openDramaPlayWithData(context: Context, tubeDetail: TubeDetail) {
            //设置回调处理者，数据源
            DataCenter.getInstance().callbackHandler = tubeDetail
            //开始播放
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * 打开短剧播放界面 指定短剧来源
         */
        fun navigateToDramaPlayWithSource(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            dramaSourceType: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords
            // Same as navigateToDramaPlay but also passes the source type, which initDrama still
            // overrides to 3 whenever the id contains text.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaSourceType)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * Red-packet views looked up lazily. onPause and onResume toggle their circle animations, and
     * onDestroy releases them.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById(R.id.double_it_red_envelope_view)
    }

    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById(R.id.radar_red_packets_view)
    }

    /**
     * Last success dialog shown by receiveAward1Success.
     */
    internal var successMovieTicketDramaDialog: AnimationDialog2? = null
    /**
     * A set, so adding the same view twice while it animates keeps a single entry for onDestroy to
     * cancel.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()

    /**
     * Wiring is posted to the main thread before touching the view. Requesting or showing the
     * envelope pauses players and switches the presenter scene, giving up or closing resumes them,
     * and a cash result shows dialog6. setEnvelope comes last, so all callbacks are in place
     * before the view gets its data.
     */
    override fun applyProgressRedpackBean(progressBean: ProgressRedpackBean) {
        MainThreadPoster.post {
            doubleItRedEnvelopeViewLargePayoutsModel.setOnSuccessCallback {
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnRequestVideoCallback {
                csjDramaPlayFragment?.pauseVideo()
                innerDramaPlayFragment?.pauseVideo()
                presenter.switchScene()
                doubleItRedEnvelopeViewLargePayoutsModel.requestVideo(
                    progressBean.adPositionFullscreenRedEnvelopeWatchVideo ?: "", it
                )
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnGiveUpCallback {
                ksDramaPlayFragment?.resumeKsVideo(true, false)
                csjDramaPlayFragment?.resumeVideo()
                innerDramaPlayFragment?.resumeVideo()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnShowCallback {
                ksDramaPlayFragment?.pauseKSVideo(false)
                csjDramaPlayFragment?.pauseVideo()
                innerDramaPlayFragment?.pauseVideo()
                presenter.switchScene()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnCloseCallback {
                ksDramaPlayFragment?.resumeKsVideo(true, false)
                csjDramaPlayFragment?.resumeVideo()
                innerDramaPlayFragment?.resumeVideo()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnWatchVideoCallback {
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnDialogReadyCallback {
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnDismissCallback {
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnHintCallback {
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setOnResultCallback { cashInfo ->
                successMovieTicketDramaDialog6.setSingleAmount(cashInfo)
                successMovieTicketDramaDialog6.setDramaItem(dramaItem)
                successMovieTicketDramaDialog6.show()
            }
            doubleItRedEnvelopeViewLargePayoutsModel.setEnvelope(progressBean)
        }
    }

    /**
     * Same main-thread pattern for the radar red-packet view: closing resumes all players, a fanli
     * result shows dialog5 with the amount and drama, and setConfig runs after every callback is
     * set.
     */
    override fun applyRadarRedpackBean(radarConfig: RedPacketConfig) {
        MainThreadPoster.post {
            doubleItRedEnvelopeViewLargeRebateModel.setOnRewardFlowCallback { _, _ -> }
            doubleItRedEnvelopeViewLargeRebateModel.setOnDismissCallback { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnRedPocketClickCallback { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnCloseCallback {
                ksDramaPlayFragment?.resumeKsVideo(true, false)
                csjDramaPlayFragment?.resumeVideo()
                innerDramaPlayFragment?.resumeVideo()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setOnWatchVideoCallback { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnCountChange { _, _ -> }
            doubleItRedEnvelopeViewLargeRebateModel.setOnBalanceTap { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnCirqueSelected { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnDoubleItDone { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnFanliResult { cashInfo ->
                successMovieTicketDramaDialog5.setSingleAmount(cashInfo)
                successMovieTicketDramaDialog5.setDramaItem(dramaItem)
                successMovieTicketDramaDialog5.show()
            }
            doubleItRedEnvelopeViewLargeRebateModel.setOnRewardResult { _, _, _ -> }
            doubleItRedEnvelopeViewLargeRebateModel.setOnTipShow { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnFanliFail { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnRewardSubmit { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnGoWatchVideo { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnGoFanli { _, _, _ -> }
            doubleItRedEnvelopeViewLargeRebateModel.setOnVideoResult { }
            doubleItRedEnvelopeViewLargeRebateModel.setOnValidCache { _, _ -> }
            doubleItRedEnvelopeViewLargeRebateModel.setConfig(radarConfig)
        }
    }

    /**
     * Marks the drama's finish award, posts StatusHolder(0), and posts StatusHolder(1) once the
     * index config check calls back.
     */
    override fun addMovieTicketByOverSuccess(userInfo: UserInfo3, count: Int) {
        dramaItem?.receiveFinishAwardNo = 1
        EventBus.getDefault().post(StatusHolder(0))
        DataCenter.getInstance().checkIndexConfig {
            EventBus.getDefault().post(StatusHolder(1))
        }
    }

    /**
     * Presenter errors take the same path as any failed unlock, ignoring the message and code.
     */
    override fun addMovieTicketError(message: String, code: Int, lastLockEpisode: DramaItem.Episode) {
        dramaRewardArrivedFail(lastLockEpisode)
    }

    /**
     * Loading is hidden at once, but the reward is delivered to the fragments only inside the
     * getUserMode callback.
     */
    override fun addMovieTicketSuccess(userInfo: UserInfo3, count: Int, episode: DramaItem.Episode) {
        hideLoading()

        DataCenter.getInstance().getUserMode {
            dramaRewardArrived(episode, userInfo)
        }
    }

    /**
     * Player event contract. Every method has an empty default except closeOnClick and
     * onVideoStatusChanged, which implementers must supply.
     */
    interface DramaPlayView {
        fun onDramaLoaded(dramaItem: DramaItem) {}
        fun closeOnClick()
        fun onEpisodeUnlockRequested(episode: DramaItem.Episode) {}
        fun onEpisodeNoChanged(episodeNo: Int) {}
        fun onDramaChanged(dramaItem: DramaItem) {}
        fun onProgressChanged(progress: Int) {}
        fun onCurVideoIdChanged(curVideoId: Int) {}
        fun onPlayResumed() {}
        fun onDurationChanged(duration: Int) {}
        fun onVideoWidthChanged(videoWidth: Int) {}
        fun onPrevVideo(prevVideo: DramaItem.Episode) {}
        fun onVideoStatusChanged(status: Int)
        fun onPlayStarted() {}
        fun onPlayPaused() {}
        fun onPlayCompleted() {}
        fun onDramaItemChanged(dramaItem: DramaItem) {}
        fun onEpisodeChanged(currentIndex: Int) {}
        fun onProgressUpdated(progress: Int) {}
        fun onPlaybackPauseRequested() {}
        fun onPlaybackCompletedRequested() {}
        fun onDramaIndexSelected(index: Int) {}
        fun onSourceTypeChanged(sourceType: Int) {}
        fun onBalanceChanged(balance: Int) {}
        fun onMovieTicketUsed(episode: DramaItem.Episode) {}
        fun onUnlockDramaClick(dramaItem: DramaItem) {}
        fun onEpisodeLocked(episode: DramaItem.Episode) {}
        fun onDialogDismissed() {}
        fun onRewardCollected() {}
        fun onVideoCompleted() {}
    }
}
