/*
 * Hosts an embedded drama content page from the KS drama component inside this fragment. It turns
 * the page's page, video and unlock callbacks into drama records, progress updates, tracking
 * events and calls on the host's DramaPlayView. lazyFetchData builds the page once a cached login
 * exists. Each callback that acts on dramaItem first goes through refreshDramaItem, so dramaItem
 * matches the current content. Playback start arms a delayed watch-finish report: pause shrinks
 * it, resume re-arms it and view destruction cancels it. A locked episode parks the component's
 * RewardCallback in rewardCallback until dramaRewardArrived or dramaRewardArrivedFail answers it.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaContentItem
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.IDramaPlayFragment
import unnamed.MainThreadPoster
import unnamed.NoOpLifecycle
import unnamed.StatusHolder
import unnamed.UserInfo
import unnamed.UserInfo3

/**
 * 快手剧集组件
 */
@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<NoOpLifecycle>(), IDramaPlayFragment {

    /**
     * Current drama record. It stays null until the first detail request in refreshDramaItem
     * returns, and its sortKey holds the episode number last started or unlocked.
     */
    var dramaItem: DramaItem? = null

    private var dramaPlayCallBack: DramaPlayActivity.DramaPlayView? = null

    private var loadTubeContentPage: GZKsContentPage.TubeContentPage? = null

    /**
     * Pending unlock callback from showAdIfNeeded. It is set only for a locked episode and cleared
     * by dramaRewardArrived.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    var sessionId: String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**
     * Set by every episode start and by the first continue-entrance report. onVideoPlayResume
     * therefore reports a module resume at most once, and only if no start has happened yet.
     */
    var callContinueEntrance: Boolean = false

    private var endPlayTime: Long = 0

    /**
     * Elapsed-realtime mark of the latest start or resume. onVideoPlayPaused subtracts the time
     * since this mark from the remaining watch-finish delay.
     */
    private var startPlayTime: Long = 0

    /**
     * Milliseconds still to play before the watch-finish update is sent. It is null until the
     * first play-finish ratio arrives and can go negative after long playback.
     */
    var currentViewFinishEpisode: Long? = null

    /**
     * Delayed task that sends the watch-finish update. The same field is reused, so it is removed
     * from MainThreadPoster before each re-arm on start and on pause.
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Pauses playback in the shared component and records a module exposure for the current drama
     * with this fragment's routing values.
     */
    private fun pauseVideo() {
        com.syvetor.basis.componentprovider.ComponentManager.getInstance().getKsDramaComponent().pauseDrama()
        DramaTrackReporter.trackModuleExposure(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * Both flags are ignored; the call delegates to pauseVideo.
     */
    fun pauseKSVideo(fromApp: Boolean) = pauseVideo()

    fun resumeKsVideo(fromApp: Boolean, fromDialog: Boolean) = resumeVideo()

    /**
     * Makes dramaItem current for the given content, then runs callback. With no record yet, the
     * detail is fetched asynchronously, stored even if null, and callback runs after the reply; if
     * both dramaItem and gzKsDrama are null, nothing is requested and callback never runs. With a
     * record, it swaps in the new content and runs callback synchronously.
     */
    private fun refreshDramaItem(gzKsDrama: DramaContentItem?, callback: () -> Unit) {
        var item = dramaItem
        if (item == null) {
            gzKsDrama?.let { drama ->
                DataCenter.getInstance().requestDramaDetail(drama) { detail ->
                    dramaItem = detail
                    // The host is told of the change only when the fetched detail is non-null.
                    detail?.let { dramaPlayCallBack?.onDramaItemChanged(it) }
                    callback.invoke()
                }
            }
        } else {
            item!!.gzKsDrama = gzKsDrama
            dramaPlayCallBack?.onDramaItemChanged(item!!)
            callback.invoke()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    override fun newBasePresenter(): NoOpLifecycle {
        return NoOpLifecycle()
    }

    /**
     * Without a cached login no page is built, so none of the listeners below are attached.
     */
    override fun lazyFetchData() {
        val loginInfo = DataCenter.getInstance().cachedLoginInfo
        if (loginInfo == null) {
            return
        }
        loadTubeContentPage = com.syvetor.basis.componentprovider.ComponentManager.getInstance().getKsDramaComponent()
            .loadContentPage(
                loginInfo,
                object : GZKsContentPage.PageListener {

                    override fun onPageResume(drama: DramaContentItem?) {
                    }

                    // Entering a page marks the refreshed drama as current in DataCenter.
                    override fun onPageEnter(drama: DramaContentItem?) {
                        refreshDramaItem(drama) {
                            DataCenter.getInstance().setCurrentDrama(dramaItem)
                            DramaNotificationManagement.getInstance().requestSoundTest()
                        }
                    }

                    override fun onPagePause(drama: DramaContentItem?) {
                    }

                    override fun onPageLeave(drama: DramaContentItem?) {
                    }

                },
                object : GZKsContentPage.VideoListener {
                    override fun onVideoPlayError(
                        drama: DramaContentItem?,
                        what: Int,
                        extra: Int
                    ) {

                    }

                    override fun onVideoPlayStart(drama: DramaContentItem?) {
                        // Starting the timing here lets onVideoPlayPaused work out how much of the
                        // watch-finish delay has been used.
                        startPlayTime = SystemClock.elapsedRealtime()
                        refreshDramaItem(drama) {
                            // A non-null sortKey means an earlier episode was playing, so its end
                            // is reported before the new start.
                            dramaItem?.sortKey?.let {
                                DramaTrackReporter.trackEpisodeEnd(
                                    dramaItem,
                                    moduleName,
                                    moduleOrder,
                                    searchKeywords
                                )
                            }
                            DramaNotificationManagement.getInstance().requestSoundTest()
                            // Cancels the previous episode's pending watch-finish report so it
                            // cannot fire during the new one.
                            if (viewDramaFinishRunnable != null) {
                                MainThreadPoster.removeCallbacks(viewDramaFinishRunnable)
                            }
                            // Marks that a start happened, so a later resume does not report the
                            // continue entrance.
                            callContinueEntrance = true
                            dramaItem?.cachedTitle = continueEntrance
                            dramaItem?.let { item ->
                                item.gzKsDrama?.let { current ->
                                    current.info?.let {
                                        dramaPlayCallBack?.onEpisodeChanged(current.info.episodeNumber)
                                        // Only an episode that differs from the recorded sortKey
                                        // sends a progress update with stage value 1. Replaying
                                        // the same episode, or one already recorded by
                                        // dramaRewardArrived, skips it. Either reply refreshes the
                                        // host's balance.
                                        if (item.sortKey != current.info.episodeNumber) {
                                            DataCenter.getInstance().requestDramaUpdate(dramaItem!!,
                                                current.info.dramaId.toString(),
                                                current.info.episodeNumber,
                                                1,
                                                current.info.title, "", 2,
                                                { _ ->
                                                    dramaPlayCallBack?.onBalanceChanged(current.info.episodeNumber)
                                                }, { _ ->
                                                    dramaPlayCallBack?.onBalanceChanged(current.info.episodeNumber)
                                                })
                                        }
                                        item.sortKey = current.info.episodeNumber
                                        DramaTrackReporter.trackEpisodeStart(
                                            dramaItem,
                                            moduleName,
                                            moduleOrder,
                                            searchKeywords
                                        )
                                        // The delay is the ratio times the episode duration, used
                                        // as milliseconds. A ratio of 0.8 on a 60000 ms episode
                                        // gives 48000 ms, and viewTime is 48.
                                        DataCenter.getInstance().requestPlayFinishRatio { ratio ->
                                            // 剧集需观看的时长，到时后上报观看完成
                                            currentViewFinishEpisode = (ratio * current.videoDuration).toLong()
                                            val viewTime = currentViewFinishEpisode!! / 1000
                                            if (viewDramaFinishRunnable != null) {
                                                MainThreadPoster.removeCallbacks(viewDramaFinishRunnable)
                                            }
                                            currentViewFinishEpisode?.let { delay ->
                                                viewDramaFinishRunnable = Runnable {
                                                    DataCenter.getInstance().requestDramaUpdate(dramaItem!!,
                                                        current.info.dramaId.toString(),
                                                        current.info.episodeNumber,
                                                        2,
                                                        current.info.title, "", 2,
                                                        { _ ->
                                                            DramaTrackReporter.trackViewFinish(
                                                                dramaItem,
                                                                moduleName,
                                                                moduleOrder,
                                                                searchKeywords,
                                                                viewTime
                                                            )
                                                        }, { _ -> })
                                                }
                                                MainThreadPoster.postDelayed(viewDramaFinishRunnable, delay)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onVideoPlayCompleted(drama: DramaContentItem?) {
                        dramaItem?.let {
                            // Calls onUnlockDramaClick only when sortKey equals the completed
                            // item's episodeIndex. Null content or info never matches a non-null
                            // sortKey.
                            if (it.sortKey == drama?.info?.episodeIndex)
                                dramaPlayCallBack?.onUnlockDramaClick(it)
                        }
                    }

                    override fun onVideoPlayResume(drama: DramaContentItem?) {
                        startPlayTime = SystemClock.elapsedRealtime()
                        // Re-arms the timer with the remaining delay: with 48000 ms armed and
                        // 20000 ms played before a pause, 28000 ms remain. A negative remainder
                        // runs the report at once and returns, skipping the continue-entrance
                        // check below.
                        if (viewDramaFinishRunnable != null) {
                            currentViewFinishEpisode?.let {
                                if (it < 0) {
                                    viewDramaFinishRunnable?.run()
                                    return
                                } else {
                                    MainThreadPoster.postDelayed(viewDramaFinishRunnable, it)
                                }
                            }
                        }
                        // The module resume is reported only for a non-empty continueEntrance and
                        // only while no start has set callContinueEntrance.
                        if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                            DramaTrackReporter.trackModuleResume(
                                dramaItem,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            callContinueEntrance = true
                        }
                    }

                    override fun onVideoPlayPaused(drama: DramaContentItem?) {
                        if (viewDramaFinishRunnable != null) {
                            MainThreadPoster.removeCallbacks(viewDramaFinishRunnable)
                        }

                        //剧集第一次播放完成的时长
                        currentViewFinishEpisode?.let {
                            // Subtracts the play time since the last start or resume from the
                            // remaining delay.
                            currentViewFinishEpisode =
                                it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }
                },
                object : GZKsContentPage.InteractListener {

                    override fun showAdIfNeeded(
                        context: Activity?,
                        drama: DramaContentItem?,
                        callback: GZKsContentPage.InteractListener.RewardCallback?
                    ) {

                        // Without content there is nothing to check, and the callback gets no
                        // answer.
                        drama ?: return
                        refreshDramaItem(drama) {
                            //判断当前需要解锁的剧集状态
                            val episodeLock =
                                dramaItem?.getEpisode(drama.info.episodeNumber)?.locked ?: true
                            // An episode missing from dramaItem, or no dramaItem at all, counts as
                            // locked. An unlocked episode is granted at once, without storing the
                            // callback.
                            if (!episodeLock) {
                                callback?.onRewardArrived()
                                return@refreshDramaItem
                            }
                            // Stores the callback and shows the host's locked state. The answer
                            // comes later through dramaRewardArrived or dramaRewardArrivedFail.
                            rewardCallback = callback
                            dramaPlayCallBack?.onEpisodeLocked(
                                DramaItem.Episode.create(
                                    drama.info.episodeNumber,
                                    drama.info.enabled
                                )
                            )
                        }
                    }

                    override fun isEpisodeEnabled(drama: DramaContentItem?): Boolean {
                        // Content without info is treated as enabled.
                        return drama?.info?.enabled ?: true
                    }

                }
            )

        loadTubeContentPage?.apply {
            val transaction = childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the transaction run even after the fragment's state is
            // saved, but the change may be lost on restore.
            transaction.replace(R.id.fl_container, getFragment()).commitAllowingStateLoss()
        }

    }

    /**
     * Completes a pending unlock. It does nothing when the fragment is detached or no callback is
     * pending.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo3?) {
        if (isDetached) {
            return
        }
        rewardCallback?.let { callback ->
            if (userInfo != null) {
                // Balance tracking uses the user's vipInfo when user data is given, otherwise the
                // drama record.
                DramaTrackReporter.trackMovieTicketBalance(userInfo.vipInfo, moduleName, moduleOrder, searchKeywords, userInfo)
            } else {
                DramaTrackReporter.trackMovieTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            dramaItem?.let { item ->
                item.gzKsDrama?.info?.let {
                    // sortKey is set before the update, so the next onVideoPlayStart sees the same
                    // episode and sends no second update.
                    item.sortKey = it.episodeNumber
                    // The component's callback is answered only on a successful reply; a failure
                    // only refreshes the balance.
                    DataCenter.getInstance().requestDramaUpdate(dramaItem!!,
                        it.dramaId.toString(),
                        it.episodeNumber,
                        1,
                        it.title, "", 2,
                        { _ ->
                            callback.onRewardArrived()
                            dramaPlayCallBack?.onBalanceChanged(it.episodeNumber)
                        }, { err ->
                            dramaPlayCallBack?.onBalanceChanged(it.episodeNumber)
                        })
                }
            }
            // Cleared right away, before the request replies; the reply still reaches the captured
            // callback. It is cleared even when no episode info is available.
            rewardCallback = null
            return
        }
    }

    /**
     * Reports failure with code 2 to the pending callback but leaves it stored, so a later
     * dramaRewardArrived can still answer it.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode,) {
        rewardCallback?.let {
            it.onRewardFail(2)
        }
    }

    fun getDramaPlayCallBack(): DramaPlayActivity.DramaPlayView? {
        return dramaPlayCallBack
    }

    fun setDramaPlayCallBack(callBack: DramaPlayActivity.DramaPlayView?) {
        dramaPlayCallBack = callBack
    }

    /**
     * Undoes onViewCreated's EventBus registration, cancels the pending watch-finish report and
     * releases playback in the shared component.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        if (viewDramaFinishRunnable != null) {
            MainThreadPoster.removeCallbacks(viewDramaFinishRunnable)
        }
        com.syvetor.basis.componentprovider.ComponentManager.getInstance().getKsDramaComponent().releaseDrama()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * The event is already delivered on the main thread, but the work is posted again and runs on
     * a later main-thread pass. Status 0 pauses; any other status resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: StatusHolder) {
        MainThreadPoster.post(Runnable {
            if (event?.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        })
    }

    /**
     * Counterpart of pauseVideo: resumes the component and records a module resume.
     */
    private fun resumeVideo() {
        com.syvetor.basis.componentprovider.ComponentManager.getInstance().getKsDramaComponent().resumeDrama()
        DramaTrackReporter.trackModuleResume(dramaItem, moduleName, moduleOrder, searchKeywords)
    }
}
