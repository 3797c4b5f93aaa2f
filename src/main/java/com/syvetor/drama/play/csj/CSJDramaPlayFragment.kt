/*
 * Runs a short-drama player screen. It asks its presenter for drama detail by the routed id, fills
 * the title, episode and status labels from the returned item, and embeds the player fragment from
 * the detail result into fl_container. It then reacts to the player's listener callbacks. Watched
 * time is measured with elapsedRealtime in cumulativeViewsMiss from the mark
 * startPlayTimeByRecord, saved through UsageTracker2 on background and on view destruction, and
 * used on first play to seek near the saved position. Pause and resume requests come from EventBus
 * StatusHolder events or the host, and the flags needPauseVideo, passivePause and passiveResume
 * carry them into the later player callbacks.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DebugFlags
import unnamed.DownloadLogWriter
import unnamed.DramaDetailCallback
import unnamed.DramaDetailResult
import androidx.fragment.app.Fragment
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DimenUtils
import unnamed.GZDPDramaListener
import unnamed.MainThreadPoster
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.UsageTracker2
import unnamed.UserInfo3

/**
 * Reached through ARouter at this path; the Autowired fields below are filled from the route's
 * extras.
 */
@Route(path = "/Drama/CSJDramaPlayFragment")
@SuppressLint("UseRequireInsteadOfGet")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailCallback {

    /**
     * Sent with moduleName and searchKeywords to every DramaTrackReporter call in this class.
     */
    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0
    /**
     * Assigned in requestDramaDetailResultDpWidget; until then every player control call here does
     * nothing.
     */
    var gzDPWidget: DramaDetailResult? = null
    /**
     * Kept by onAdUnlockRequest when the requested episode exists, then invoked and cleared once
     * in dramaRewardArrived.
     */
    private var showAdIfNeededCallback: GZDPDramaListener.AdCallback? = null
    /**
     * Pending pause request: set by pauseVideo even with no widget, it stops onResume from
     * resuming the player and makes onDPVideoPlay pause once playback starts; resumeVideo clears
     * it.
     */
    private var needPauseVideo = false
    /**
     * Set by resumeVideo so that only the next onVideoResume sends one trackModuleResume report.
     */
    private var passiveResume = false
    /**
     * Set by pauseVideo so the next onVideoPause sends one exposure report; onVideoResume also
     * clears it.
     */
    private var passivePause = false
    /**
     * Set by every onDPVideoPlay and never reset, so the continue-entrance resume report in
     * onVideoResume can fire only before the first play, and at most once.
     */
    private var callContinueEntrance = false
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayView? = null
    /**
     * Remaining delay in milliseconds before viewDramaFinishRunnable is due; each pause subtracts
     * the time played since startPlayTime, and each new play nulls it.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Watched position in milliseconds for the current episode; it is reset on play, set on seek,
     * and saved through UsageTracker2.
     */
    var cumulativeViewsMiss = 0L
    /**
     * elapsedRealtime mark from which the next stretch of watch time is added to
     * cumulativeViewsMiss.
     */
    private var startPlayTimeByRecord = 0L
    /**
     * elapsedRealtime mark for the countdown in currentViewFinishEpisode.
     */
    private var startPlayTime = 0L
    private var endPlayTime: Long = 0
    private var dramaItem: DramaItem? = null
    /**
     * Each of these getters looks the view up again on every access and is null while the fragment
     * has no view.
     */
    private val dramaTitle: TextView? get() = view?.findViewById(R.id.drama_title)
    private val dramaEpisode: TextView? get() = view?.findViewById(R.id.drama_episode)
    private val dramaEpisodeDesc: TextView? get() = view?.findViewById(R.id.drama_episode_desc)
    private val dramaStatus: TextView? get() = view?.findViewById(R.id.drama_status)
    private val flBottom: ViewGroup? get() = view?.findViewById(R.id.fl_bottom)
    private val selectEpisode: TextView? get() = view?.findViewById(R.id.select_episode)
    private val flBottom2: ViewGroup? get() = view?.findViewById(R.id.fl_bottom2)
    private val dramaEpisodeTitle: TextView? get() = view?.findViewById(R.id.drama_episode_title)
    private val dramaEpisodeTotal: TextView? get() = view?.findViewById(R.id.drama_episode_total)
    private val selectEpisode2: TextView? get() = view?.findViewById(R.id.select_episode2)
    private val dramaEpisodeMoreMoney: TextView? get() = view?.findViewById(R.id.drama_episode_more_money)
    val ivArrow: ImageView? get() = view?.findViewById(R.id.iv_arrow)
    val topDramaEpisode: TextView? get() = view?.findViewById(R.id.top_drama_episode)
    /**
     * Resolved once when the fragment is constructed.
     */
    val dp16 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_16)
    val dp62 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_62)
    /**
     * Posted on MainThreadPoster; removed on episode change, pause, new play and view destruction
     * so it never fires for a stale episode.
     */
    var viewDramaFinishRunnable: Runnable? = null

    /**
     * Passed to the presenter in lazyFetchData.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * When non-empty it allows one extra resume report and is copied into item.cachedTitle on
     * every play.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""
    /**
     * True until the first onDPVideoPlay, so the saved-position seek is tried at most once per
     * fragment.
     */
    private var needAutoJumpCumulativeViewsMiss = true

    /**
     * Episodes in this list are never locked by shouldLockEpisode, whatever item.isEpisodeLocked
     * says.
     */
    @JvmField
    val hasUnLockList = ArrayList<DramaItem.Episode>()
    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }


    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Logs, then starts the detail request; the presenter holds this fragment and answers through
     * the DramaDetailCallback overrides below.
     */
    override fun lazyFetchData() {
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DownloadLogWriter.log(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        presenter.requestDramaDetail(dramaId)
    }


    /**
     * Delegates to the host view; does nothing when dramaPlayCallBack is not set.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Releases the listener, player widget and EventBus registration, then stores the final watch
     * time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        // Adds the last stretch before saving, e.g. 20000 ms accumulated plus 5000 ms since the
        // mark saves 25000.
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        UsageTracker2.saveTimestamp(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let(MainThreadPoster::removeCallbacks)
    }

    /**
     * Forwards the pause to the embedded player fragment and hides it from the user-visible hint.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.let {
            it.fragment?.onPause()
            gzDPWidget?.fragment?.setUserVisibleHint(false)
        }
    }

    /**
     * A pending pauseVideo keeps the player paused across a lifecycle resume until resumeVideo
     * clears the flag.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.let {
                it.fragment?.onResume()
                gzDPWidget?.fragment?.setUserVisibleHint(true)
            }

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // User types 1 to 3 get fl_bottom2 and the others fl_bottom; requestDramaDetailResult uses
        // the same split to pick the select-episode view, so the shown bar and its click target
        // match.
        UserUtil.needShowNewUserRedPocket { showNewUserRedPocket, userType ->
            val fl_target =
                if (UserUtil.isUserType1(userType) || UserUtil.isUserType2(userType) || UserUtil.isUserType3(userType)) {
                    flBottom2
                } else {
                    flBottom
                }
            fl_target?.let { fl ->
                fl.visibility = View.VISIBLE
                // Posted so the bar has its measured height; with a visible navigation bar it
                // shrinks by gz_dp_16, e.g. 200 px minus 48 px gives 152 px.
                fl.post {
                    activity?.let {
                        if (BarUtils.isNavBarVisible(it.window)) {
                            fl.layoutParams.height = fl.height - DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_16)
                            fl.requestLayout()
                        }
                    }
                }
            }
        }

        // Paired with the unregister in onDestroyView; videoStatusChange receives the events.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // Operate mode 5 moves the arrow and top episode label down to a dp62 top margin after
        // layout; any other mode hands the margin work to DataCenter through TopMarginUpdater.
        OperateModeUtil.getRealOperateMode().getOperateMode { operateMode ->
            if (operateMode == 5) {
                // dp_62
                val top = dp62
                ivArrow?.let { arrow ->
                    arrow.post {
                        (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = top
                        arrow.requestLayout()
                    }
                }
                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = top
                        episodeView.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance()
                    .checkLotteryAndLevelWithdrawVersion(TopMarginUpdater(this@CSJDramaPlayFragment))
            }
        }
        // The arrow acts as the close button.
        ivArrow?.setOnClickListener {
            closeOnClick()
        }
        // Both select-episode labels get the same text, since only one of them is in the visible
        // bar.
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    /**
     * Builds the player listener; every callback closes over item and updates this fragment's
     * timers, flags and reports.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): GZDPDramaListener {
        return object : GZDPDramaListener() {

            /**
             * A new episode cancels the pending countdown, reports when sortKey is set, and copies
             * the current index from the map into item.
             */
            override fun onEpisodeChange(sibEpisode: Int, map: Map<String, Any>?) {
                super.onEpisodeChange(sibEpisode, map)
                viewDramaFinishRunnable?.let(MainThreadPoster::removeCallbacks)
                val saveEpisodeToLocal = item.sortKey
                saveEpisodeToLocal?.let {
                    DramaTrackReporter.trackItemLilii(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                // A missing or non-Int value makes the cast throw; the catch keeps going so the
                // labels below are still updated.
                map?.let { it ->
                    try {
                        item.gzDrama.current = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.sortKey?.let {
                            DramaNotificationManagement.getInstance().requestVibrateTest()
                        }
                    } catch (e: Exception) {
                    }
                    dramaEpisode?.text = "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * Shrinks the remaining countdown by the time just played, e.g. 10000 ms left after
             * 4000 ms of play leaves 6000; a negative result means the runnable is already due.
             */
            override fun onVideoPause(p0: Map<String, Any>?) {
                super.onVideoPause(p0)
                viewDramaFinishRunnable?.let(MainThreadPoster::removeCallbacks)
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode =
                        it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                // Only pauses started by pauseVideo produce the exposure report.
                if (passivePause) {
                    DramaTrackReporter.trackModuleExposure(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }
                dramaPlayCallBack?.onEpisodeChanged(item.getCurrentEpisodeNo())
            }

            /**
             * Reads the episode index from the map; only if item has that episode is the ad
             * callback kept and the host told the episode is locked, otherwise the callback is
             * dropped.
             */
            override fun onAdUnlockRequest(
                p0: DramaInfo?,
                p1: GZDPDramaListener.AdCallback?,
                map: Map<String, Any>?
            ) {
                map?.let {
                    try {
                        val index = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        val episode = item.getEpisode(index)
                        if (episode != null) {
                            showAdIfNeededCallback = p1
                            dramaPlayCallBack?.onEpisodeLocked(episode)
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            /**
             * Start of an episode's playback: records the index, resets counters, may seek to the
             * saved spot, reports progress and restarts the countdown state.
             */
            override fun onDPVideoPlay(videoParams: Map<String, Any>?) {
                super.onDPVideoPlay(videoParams)
                videoParams?.let { map ->
                    try {
                        item.gzDrama.current = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {
                    }
                }
                dramaPlayCallBack?.onProgressUpdated(item.getCurrentEpisodeNo())
                callContinueEntrance = true
                // The per-episode watch counter starts from zero for each play.
                cumulativeViewsMiss = 0
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // Only on the first play, and only outside the test group, with a saved time above
                // zero, the player seeks to index getCurrentDramaIndex() - 1 at 3000 ms before the
                // saved time, e.g. 63000 saved seeks to 60000, and the counter starts there.
                if (needAutoJumpCumulativeViewsMiss) {
                    val lastMiss = UsageTracker2.getSavedTimestamp(item)
                    if (lastMiss > 0) {
                        if (!UserGroupTestManager.getInstance().isTestGroup()) {
                            // resume a little before the saved position
                            gzDPWidget?.let {
                                val missIndex = it.getCurrentDramaIndex() - 1
                                val targetMiss = lastMiss - 3000
                                it.seekTo(missIndex, targetMiss)
                                cumulativeViewsMiss = targetMiss
                                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                    // Cleared even when nothing was saved or the user is in the test group, so
                    // later episodes never auto-seek.
                    needAutoJumpCumulativeViewsMiss = false
                }
                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let(MainThreadPoster::removeCallbacks)
                startPlayTime = SystemClock.elapsedRealtime()
                // sortKey now holds the playing episode number; onEpisodeChange, onVideoCompleted
                // and setLastLockDramaIndex read it.
                val saveEpisodeToLocal =
                    item.getCurrentEpisodeNo() // 保存当前集的剧集sortKey 用于上报
                item.sortKey = saveEpisodeToLocal
                item.cachedTitle = continueEntrance
                // Reports the episode to DataCenter; DramaUnlockCallback and
                // StringCompletionCallback receive its outcome together with that episode number.
                item.gzDrama?.let {
                    DataCenter.getInstance()
                            .requestDramaUpdate(item, it.dramaId.toString(), saveEpisodeToLocal, 1, it.title, it.type, 1, DramaUnlockCallback(this@CSJDramaPlayFragment, item, saveEpisodeToLocal), StringCompletionCallback(this@CSJDramaPlayFragment, saveEpisodeToLocal))
                }
                // The Int from the map goes with the item into VideoProgressCallback; a failed
                // cast skips the request.
                videoParams?.let {
                    try {
                        val ratio = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance()
                                .getViewFinishEpisodeRatio(VideoProgressCallback(this@CSJDramaPlayFragment, ratio, item, saveEpisodeToLocal))
                    } catch (e: Exception) {
                    }
                }
                // A pause asked for before playback began is applied now that the player is
                // running.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * Sets the counter to the time since the last mark, then restarts both marks at now.
             */
            override fun onVideoResume(videoParams: Map<String, Any>?) {
                super.onVideoResume(videoParams)
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                // Restarts the countdown: a negative remainder runs the runnable at once, a
                // positive one reposts it with that delay, and a null one does nothing.
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            viewDramaFinishRunnable?.let { it1 ->
                                MainThreadPoster.postDelayed(
                                    it1,
                                    it
                                )
                            }
                        }
                    }
                }
                // Reports once for a resume started by resumeVideo.
                if (passiveResume) {
                    DramaTrackReporter.trackModuleResume(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }

                // Sent only when the screen was opened with a continue entrance and no play
                // callback has arrived yet.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.trackModuleResume(
                        item,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    callContinueEntrance = true
                }
                passivePause = false
                dramaPlayCallBack?.onSourceTypeChanged(item.getCurrentEpisodeNo())
            }

            /**
             * When the finished episode is the last one (sortKey equals getTotal()), the host is
             * told.
             */
            override fun onVideoCompleted(p0: Map<String, Any>?) {
                super.onVideoCompleted(p0)
                if (item.sortKey == item.getTotal()) {
                    dramaPlayCallBack?.onUnlockDramaClick(item)
                }
            }


            /**
             * Explicitly unlocked episodes win; otherwise item decides the lock.
             */
            override fun shouldLockEpisode(
                drama: DramaInfo?,
                episodeIndex: Int,
                p2: Map<String, Any>?
            ): Boolean {
                hasUnLockList.forEach {
                    if (it.episodeIndex == episodeIndex) {
                        return false
                    }
                }
                return item.isEpisodeLocked(episodeIndex)
            }

            /**
             * A seek moves the counter to the new position p1 and restarts its mark.
             */
            override fun onSeek(p0: Int, p1: Long) {
                super.onSeek(p0, p1)
                cumulativeViewsMiss = p1
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * A null item shows toasts and leaves the screen; otherwise labels are filled, the player is
     * created and the item becomes DataCenter's current drama.
     */
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        dramaItem ?: run {
            if (DebugFlags.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaItemChanged(dramaItem)
        this@CSJDramaPlayFragment.dramaItem = dramaItem
        dramaItem.cachedTitle = dramaItem.cachedTitle
        DownloadLogWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        // The click reports a drop, posts StatusHolder(0), which pauses the video through
        // videoStatusChange, and opens the episode dialog.
        UserUtil.needShowNewUserRedPocket { showNewUserRedPocket, userType ->
            val view = if (UserUtil.isUserType1(userType) || UserUtil.isUserType2(userType) || UserUtil.isUserType3(userType)) {
                selectEpisode2
            } else {
                selectEpisode
            }

            view?.setOnClickListener {

                DramaTrackReporter.trackModuleDrop(dramaItem, moduleName, moduleOrder, searchKeywords)
                EventBus.getDefault().post(StatusHolder(0))
                activity?.let {
                    SelectEpisodeDialog.show(
                        it, dramaItem, DramaDetailLoadedCallback(this, dramaItem), DramaDetailEmptyCallback(this, dramaItem), ModuleTapAction(dramaItem, this)
                    )
                }
            }
        }

        // Shortened by StringUtils.ellipsize with limit 15 and reused for every title label.
        val ellipsize = StringUtils.ellipsize(dramaItem.getDramaLink(), 15)
        dramaTitle?.text = ellipsize
        // Status 0 chooses the first text variant here and in the description and total labels
        // below.
        dramaStatus?.text = if (dramaItem.gzDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "" + dramaItem.getCurrentEpisodeNo() + ""
        topDramaEpisode?.text = "" + dramaItem.getCurrentEpisodeNo() + ""
        dramaEpisodeDesc?.text = if (dramaItem.gzDrama.status == 0) ellipsize + "" + dramaItem.gzDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ellipsize + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzDrama.total + ""
        dramaEpisodeTitle?.text = ellipsize
        dramaEpisodeTotal?.text = if (dramaItem.gzDrama.status == 0) dramaItem.gzDrama.total.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzDrama.total + ""
        // The total is multiplied by the value DataCenter returns and truncated to Int, e.g. 80
        // episodes times 0.5 gives 40.
        DataCenter.getInstance().getEpisodeBalance {
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.gzDrama.total * it).toInt() + ""
        }
        // Skipped when the fragment has no context.
        context?.let {
            presenter.createDramaDetail(it, dramaItem)
        }
        // The key starts as sessionId; if DataCenter already has a current drama, that drama's key
        // replaces it and the filter is cleared before this item becomes current.
        dramaItem.cachedKey = sessionId
        if (DataCenter.getInstance().getCurrentDrama() != null) {
            dramaItem.cachedKey = DataCenter.getInstance().getCurrentDrama()?.cachedKey
            DataCenter.getInstance().setCurrentFilter(null)
        } else {
            dramaItem.cachedKey = dramaItem.cachedKey
        }
        DataCenter.getInstance().setCurrentDrama(this@CSJDramaPlayFragment.dramaItem)
        DramaNotificationManagement.getInstance().requestSoundTest()
    }

    /**
     * Keeps the widget and adds its fragment to fl_container; commitAllowingStateLoss lets the add
     * proceed even after state was saved.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaDetailResult) {
        this@CSJDramaPlayFragment.gzDPWidget = gzDPWidget
        val iDPWidget = gzDPWidget.fragment
        iDPWidget?.let {
            childFragmentManager.beginTransaction().add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }
        // Taps on the container notify the host to dismiss its dialog.
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.clickCallback = Runnable {
            dramaPlayCallBack?.onDialogDismissed()
        }
    }

    /**
     * Jumps the player to the episode number in sortKey and resumes; nothing happens without an
     * item, a drama or a sortKey.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.let {
            if (it.gzDrama != null) {
                it.sortKey?.let { localIndex ->
                    gzDPWidget?.setCurrentDramaIndex(localIndex)
                    resumeVideo()
                }
            }
        }
    }

    /**
     * passivePause is set only when a widget exists, but needPauseVideo always ends true, so a
     * later onDPVideoPlay or onResume still honors the pause.
     */
    fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.fragment?.onPause()
            gzDPWidget?.fragment?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * Drops pending handler messages; the player is resumed only while the fragment is resumed,
     * but needPauseVideo is cleared either way so the next onResume resumes it.
     */
    fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.let {
                passiveResume = true
                it.fragment?.onResume()
                gzDPWidget?.fragment?.setUserVisibleHint(true)
            }
        }
        needPauseVideo = false
    }

    /**
     * Jumps to the unlocked episode; if an ad callback is pending, reports the balance using
     * userInfo when given and dramaItem otherwise, fires the callback once, then resumes the
     * player in every case.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo3?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex)
        showAdIfNeededCallback?.let {
            if (userInfo != null) {
                DramaTrackReporter.trackMovieTicketBalance(
                    userInfo.vipInfo,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userInfo
                )
            } else {
                DramaTrackReporter.trackMovieTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            it.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.setUserVisibleHint(true)
    }

    /**
     * Status 0 pauses and any other value resumes; the work is reposted to the main thread even
     * though delivery is already on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(holder: StatusHolder) {
        MainThreadPoster.post {
            if (holder.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Going to the background adds the latest watch stretch, restarts the mark and saves the
     * total, so a killed process keeps the position.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            startPlayTimeByRecord = SystemClock.elapsedRealtime()
            UsageTracker2.saveTimestamp(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Created on first use; in this class only resumeVideo touches it, to clear its queue.
     */
    private val videoStatusChangeHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Becomes dramaItem.cachedKey when DataCenter has no current drama.
     */
    var sessionId: String = ""
}

/**
 * Shorthand for the widget's getFragment(), used wherever the embedded player fragment is needed.
 */
private val DramaDetailResult.fragment: Fragment? get() = getFragment()
