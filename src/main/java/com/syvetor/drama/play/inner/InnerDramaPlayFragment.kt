/*
 * Plays one drama's episodes inside InnerDramaPlayView and relays playback events to a
 * DramaPlayActivity.DramaPlayView callback. lazyFetchData lays out the bottom bar and the arrow,
 * installs the view's ControlCallback and asks the presenter for the drama's detail. The reply
 * arrives in requestDramaDetailResult, which stores dramaItem, fills the labels, makes the item
 * DataCenter's current drama and hands the view one TaskInfo per episode. The callback methods
 * share timing state: startPlayTime, currentViewFinishEpisode and viewDramaFinishRunnable.
 * pauseVideo and resumeVideo set flags that onPaused, onStarted and onResume read. Listeners
 * registered in onViewCreated are removed in onDestroyView, which also saves the playback position
 * before releasing the player.
 */
package com.syvetor.drama.play.inner

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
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
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaDetailResultListener
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DebugFlags
import unnamed.MainThreadPoster
import unnamed.MovieTicketInfo
import unnamed.PlaybackProgressManager
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.StringUtils
import unnamed.TaskInfo
import unnamed.DimenUtils

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailResultListener {

    companion object {
        /**
         * Log tag made of a decoded prefix and InnerDramaPlayView's simple name, not this
         * fragment's name.
         */
        private val TAG = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${InnerDramaPlayView::class.java.simpleName}"
    }

    private var endPlayTime: Long = 0

    /**
     * Real time at which playback last started or a new episode began; onPaused subtracts the time
     * since then from currentViewFinishEpisode.
     */
    private var startPlayTime: Long = 0

    /**
     * Reset to elapsedRealtime on every start and every new episode.
     */
    private var startPlayTimeByRecord: Long = 0

    /**
     * Milliseconds still to wait before viewDramaFinishRunnable runs, or null when nothing is
     * pending. For example, 30000 left and a pause after 12000 of play leaves 18000, which
     * onStarted posts as the new delay.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Makes the continue-entrance focus report in onStarted fire at most once; onPlaying also sets
     * it, so the report is skipped once any episode has played.
     */
    private var callContinueEntrance = false
    var viewDramaFinishRunnable: Runnable? = null
    var dramaItem: DramaItem? = null
    /**
     * Runnable saved by scheduleNext while the next episode is locked; dramaRewardArrived runs it
     * once and clears it, and whether it is set decides how a reward resumes play.
     */
    private var showAdIfNeededCallback: Runnable? = null

    /**
     * Set by pauseVideo and cleared by resumeVideo; while it is set, onResume does not restart the
     * player, so a requested pause survives a lifecycle resume.
     */
    private var needPauseVideo = false

    /**
     * True from pauseVideo until the next onPaused or onStarted, so a module pause is reported
     * only for pauses asked for through pauseVideo.
     */
    private var passivePause = false
    /**
     * True from resumeVideo until the next onStarted, which then reports a module focus once.
     */
    private var passiveResume = false

    /**
     * Required route argument sent to presenter.requestDramaDetail.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    /**
     * Module name, order and search keywords are passed unchanged to every DramaTrackReporter
     * call.
     */
    @Autowired(name = "MODULE_NAME", required = false)
    @JvmField
    var moduleName = ""

    @Autowired(name = "MODULE_ORDER", required = false)
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS", required = false)
    @JvmField
    var searchKeywords = ""

    /**
     * When not empty, it triggers the one-off focus report in onStarted and is copied into the
     * item's cachedTitle in onPlaying.
     */
    @Autowired(name = "CONTINUE_ENTRANCE", required = false)
    @JvmField
    var continueEntrance = ""

    /**
     * Copied into the drama's cachedKey when the detail arrives, so setSessionId must be called
     * before that to have an effect.
     */
    private var sessionId: String = ""

    /**
     * Each of these getters looks its view up on every access and returns null while the fragment
     * has no view, so every caller uses safe calls.
     */
    val innerDramaPlayView: InnerDramaPlayView? get() = view?.findViewById(R.id.inner_drama_play_view)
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
     * Both accessors are renamed to dramaPlayCallBackValue so their JVM signatures don't clash
     * with the explicit setDramaPlayCallBack and getDramaPlayCallBack below.
     */
    @get:JvmName("dramaPlayCallBackValue") @set:JvmName("dramaPlayCallBackValue") var dramaPlayCallBack: DramaPlayActivity.DramaPlayView?=null

    /**
     * Episodes found here by episodeIndex make hasNextEpisode answer false whatever the item's
     * lock state.
     */
    val hasUnLockList= mutableListOf<DramaItem.Episode>()

    /**
     * Both are resolved when the fragment object is built; dp62 is the top margin used in operate
     * mode 5.
     */
    val dp16 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_16)
    val dp62 = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_62)


    /**
     * Registered in onViewCreated and removed in onDestroyView; only going to the background does
     * work.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.also {
                dramaItem?.also { drama ->
                    PlaybackProgressManager.getInstance().setCurrentDramaItem(drama)
                    // Saves the current drama and the player's position so the progress is kept
                    // while the app is in the background.
                    PlaybackProgressManager.getInstance().recordProgress(it.getCurrentPosition())
                }
            }
        }
    }


    override fun layoutResID() = R.layout.gz_inner_drama_play_fragment

    /**
     * Sets up the screen chrome and the player callbacks, then sends the detail request last;
     * nothing happens when innerDramaPlayView is missing.
     */
    override fun lazyFetchData() {
        // Users whose viewType is type 1, 2 or 3 get flBottom2, which holds the money label;
        // everyone else gets flBottom.
        UserUtil.needShowNewUserRedPocket { _, viewType ->
            val bottom = if (UserUtil.isUserType1(viewType) || UserUtil.isUserType2(viewType) || UserUtil.isUserType3(
                    viewType
                )
            ) {
                flBottom2
            } else {
                flBottom
            }
            bottom?.apply {
                visibility = View.VISIBLE
                // Posted so the bar has a measured height; with a visible navigation bar the
                // height shrinks by 16dp, for example 200px with a 48px dp16 gives 152px.
                post {
                    if (activity?.window?.let { BarUtils.isNavBarVisible(it) } == true) {
                        layoutParams.height = (height - DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_16)).toInt()
                        requestLayout()
                    }
                }
            }
        }
        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }
        OperateModeUtil.getInstance().getOperateMode {
            // mode 5 moves the arrow and the episode label down
            if (it == 5) {
                // The margins are set inside post and the layoutParams are cast to
                // FrameLayout.LayoutParams, so both views must sit directly in a FrameLayout.
                val topMargin = dp62
                ivArrow?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        requestLayout()
                    }
                }
                topDramaEpisode?.apply {
                    post {
                        (layoutParams as FrameLayout.LayoutParams).topMargin = topMargin
                        requestLayout()
                    }
                }
            }else {
                DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion{enableLottery,enableLevel->

                }
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        innerDramaPlayView?.also {

            it.setControlCallback(object : InnerDramaPlayView.ControlCallback {


                // Cancels the pending finish runnable and charges the time just played against its
                // remaining budget, so onStarted can post only what is left.
                override fun onPaused(index: Int) {
                    dramaItem?.apply {
                        if(viewDramaFinishRunnable!=null){
                            MainThreadPoster.removeCallbacks(viewDramaFinishRunnable)
                        }
                        currentViewFinishEpisode?.also { remaining ->
                            currentViewFinishEpisode = remaining - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                        if (passivePause) {
                            DramaTrackReporter.trackModulePause(
                                this,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            passivePause = false
                        }
                        // The activity is told of every pause, passive or not.
                        dramaPlayCallBack?.onPlaybackPauseRequested()
                    }
                }

                // Restarts both timers and then re-arms the finish runnable from
                // currentViewFinishEpisode; when that is null nothing is scheduled.
                override fun onStarted(duration: Int) {
                    dramaItem?.apply {
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        startPlayTime = SystemClock.elapsedRealtime()
                        if(viewDramaFinishRunnable!=null){
                            currentViewFinishEpisode?.apply {
                                // A negative budget means the wait has already run out, for
                                // example 5000 left followed by 7000 of play gives -2000, so the
                                // runnable runs at once instead of being posted.
                                if (this < 0) {
                                    viewDramaFinishRunnable?.run()
                                } else {
                                    MainThreadPoster.postDelayed(viewDramaFinishRunnable,this)
                                }
                            }
                        }
                        if (passiveResume) {
                            DramaTrackReporter.trackModuleFocus(
                                this,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            passiveResume = false
                        }

                        if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                            DramaTrackReporter.trackModuleFocus(
                                this,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            callContinueEntrance = true
                        }
                        // Cleared here as well, so a later pause that pauseVideo did not ask for
                        // is not reported.
                        passivePause = false
                        dramaPlayCallBack?.onSourceTypeChanged(currentEpisodeNo)
                    }
                }

                // A failed episode index is passed to the activity as a selection.
                override fun onError(index: Int) {
                    dramaPlayCallBack?.onDramaIndexSelected(index)
                }
                // sortKey holds the last played index; when it equals total, for example 80 of 80,
                // the last episode has finished and the activity's unlock handler is called.
                override fun onCompleted(index2:Int) {
                    dramaItem?.apply {

                        val lastViewIndex=sortKey
                        val totalSize=total
                        if(lastViewIndex!=null&&lastViewIndex==totalSize){
                            dramaPlayCallBack?.onUnlockDramaClick(this)
                        }
                    }
                }
                // Despite its name, this returns true only when the episode at index is locked and
                // absent from hasUnLockList, and it returns false when no drama is loaded.
                override fun hasNextEpisode(index: Int): Boolean {
                    return dramaItem?.let { item ->
                        hasUnLockList.find {
                            it.episodeIndex!=null&&it.episodeIndex==index
                        }?.let { return false }
                        item.isEpisodeLocked(index)
                    } ?: false
                }

                // Runs when a new episode begins playing: it updates both episode labels and the
                // current episode, clears the finish budget and cancels its runnable, then records
                // index and entrance on the item.
                override fun onPlaying(index: Int) {
                    dramaItem?.apply {
                        PlaybackProgressManager.getInstance().recordProgress(-1)
                        dramaEpisode?.text = "$index"
                        topDramaEpisode?.text = "$index"
                        DramaNotificationManagement.getInstance().requestSoundTest()
                        setCurrentEpisode(index)
                        dramaPlayCallBack?.onProgressUpdated(index)
                        // Set here so that the continue-entrance report in onStarted can no longer
                        // fire after an episode has played.
                        callContinueEntrance = true
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        currentViewFinishEpisode=null;
                        if(viewDramaFinishRunnable!=null){
                            MainThreadPoster.removeCallbacks(viewDramaFinishRunnable)
                        }
                        startPlayTime = SystemClock.elapsedRealtime()
                        // onCompleted compares this with total, and setLastLockDramaIndex replays
                        // it.
                        sortKey = index
                        cachedTitle = continueEntrance

                        val episode = gzZpDrama
                        if (episode != null) {
                            // Sends DataCenter the played episode's dramaId, current, playUrl and
                            // coverUrl, with empty success and failure callbacks.
                            DataCenter.getInstance().requestDramaUpdate(
                                this,
                                episode.dramaId,
                                episode.current,
                                1,
                                episode.playUrl,
                                episode.coverUrl,
                                3,{},{}
                            )
                        }
                        this@InnerDramaPlayFragment.innerDramaPlayView?.apply {
                            DataCenter.getInstance().getViewFinishEpisodeRatio { }
                        }
                    }
                }

                @SuppressLint("")
                override fun onEpisodeChanged(index: Int) {
                    if(viewDramaFinishRunnable!=null){
                        MainThreadPoster.removeCallbacks(viewDramaFinishRunnable)
                    }
                    dramaItem?.apply {
                        if(sortKey!=null){
                            DramaTrackReporter.trackEpisodeEnd(this@InnerDramaPlayFragment.dramaItem,moduleName,moduleOrder,searchKeywords)
                        }
                    }
                    dramaPlayCallBack?.onVideoStatusChanged(index)
                }


                // When the expected episode exists, the view's runnable is kept in
                // showAdIfNeededCallback and the activity is told the episode is locked; if
                // getEpisode returns null the runnable is dropped.
                override fun scheduleNext(expectantIndex: Int, runnable: Runnable?) {
                    dramaItem?.also {
                        val next = it.getEpisode(expectantIndex)
                        next?.apply {
                            showAdIfNeededCallback = runnable
                            val tag = TAG
                            val message = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$runnable${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$expectantIndex"
                            dramaPlayCallBack?.onEpisodeLocked(this)
                        }
                    }
                }

            })

            // A tap on the video is forwarded to the activity as onVideoCompleted.
            it.setVideoTouchClickListener {
                dramaPlayCallBack?.onVideoCompleted()
            }

            // The reply comes back through requestDramaDetailResult.
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Marks the pause as requested, so onPaused reports it and onResume will not restart play.
     */
    fun pauseVideo(){
        passivePause = true
        innerDramaPlayView?.pause()
        needPauseVideo = true
    }

    /**
     * Toggles playback only while the fragment is resumed; otherwise clearing needPauseVideo lets
     * onResume make the same togglePlayPause call later.
     */
    fun resumeVideo() {
        passiveResume = true
        if(isResumed){
            innerDramaPlayView?.togglePlayPause()
        }
        needPauseVideo = false
    }

    /**
     * Unlocks the episode. With no pending scheduleNext runnable it jumps straight to the episode;
     * otherwise it reports the reward and runs that runnable once.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, rewardInfo: MovieTicketInfo?) {
        // A detached fragment ignores the reward.
        if (isDetached) return
        val episodeMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$episode"
        val callbackMessage = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${showAdIfNeededCallback == null}"
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            // Drops anything queued on resumePauseHandler before jumping to the unlocked episode.
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.playEpisode(episode.episodeIndex)
        }
        showAdIfNeededCallback?.also {
            // The report uses the reward's own drama when rewardInfo is present, otherwise this
            // fragment's drama.
            if (rewardInfo != null) {
                DramaTrackReporter.trackRewardArrived(rewardInfo.dramaItem, moduleName, moduleOrder, searchKeywords, rewardInfo)
            } else {
                DramaTrackReporter.trackRewardArrived(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            it.run()
            // Cleared so that a later reward takes the direct-play branch.
            showAdIfNeededCallback = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister calls in onDestroyView, so status events and the background
        // listener act only while a view exists.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        dramaItem?.apply {
            PlaybackProgressManager.getInstance().setCurrentDramaItem(this)
            dramaPlayCallBack?.onDramaItemChanged(this)
            this@InnerDramaPlayFragment.dramaItem = this
            // Chooses the episode button using the same viewType rule that lazyFetchData uses for
            // the bottom bar, so the click listener lands on the visible bar.
            UserUtil.needShowNewUserRedPocket { activated, viewType ->
                val selectEpisode = if (UserUtil.isUserType1(viewType) || UserUtil.isUserType2(viewType) || UserUtil.isUserType3(
                        viewType
                    )
                ) {
                    selectEpisode2
                } else {
                    selectEpisode
                }
                selectEpisode?.setOnClickListener {
                    DramaTrackReporter.trackSelectEpisodeClick(this, moduleName, moduleOrder, searchKeywords)
                    // Paused before the dialog opens; the dialog's own callbacks pause again and
                    // resume.
                    pauseVideo()
                    activity?.also {
                        SelectEpisodeDialog.show(it, this,{
                                                          pauseVideo()
                        },{
                            resumeVideo()
                        },{

                        })
                    }
                }
            }

            val name = dramaLink
            val nameEllipsize = StringUtils.ellipsize(name, 15)
            dramaTitle?.text = nameEllipsize
            dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dramaEpisode?.text = "${currentEpisodeNo}"
            topDramaEpisode?.text = "${currentEpisodeNo}"
            dramaEpisodeDesc?.text =
                "$nameEllipsize${total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            dramaEpisodeTitle?.text = nameEllipsize
            dramaEpisodeTotal?.text = "${total}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

            // The money label shows total times the balance, truncated by toInt; for example 60
            // episodes at 0.25 shows 15.
            DataCenter.getInstance().getEpisodeBalance {
                dramaEpisodeMoreMoney?.text =
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${(total * it).toInt()}"
            }

            // Both branches below then overwrite this. With no current drama, the parameter is
            // this same object, so its key stays sessionId; otherwise the existing drama's key is
            // inherited and the filter is cleared.
            cachedKey = sessionId



            DataCenter.getInstance().apply {
                if(currentDrama!=null){
                    this@InnerDramaPlayFragment.dramaItem?.cachedKey = currentDrama?.cachedKey
                    setCurrentFilter(null)
                }else{
                    this@InnerDramaPlayFragment.dramaItem?.cachedKey=dramaItem?.cachedKey
                }
                // From here on, DataCenter's current drama is the item stored in this fragment.
                currentDrama = this@InnerDramaPlayFragment.dramaItem
            }

            DramaNotificationManagement.getInstance().requestSoundTest()
            innerDramaPlayView?.apply {
                val videoList: ArrayList<TaskInfo> = ArrayList()
                // One entry per episode from 1 to total, so a total of 3 gives three entries and a
                // total of 0 gives an empty list; each tag is playUrl with a decoded token
                // replaced by the index, and retryCount carries the index.
                for (index in 1..total) {
                    videoList.add(
                        TaskInfo().apply {
                            fileName = dramaItem?.gzZpDrama?.typeName
                            tag = dramaItem?.gzZpDrama?.playUrl?.replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index.toString())
                            retryCount = index
                            episode = dramaItem?.getEpisode(index)
                        }
                    )
                }
                // Playback starts at the item's currentEpisodeNo.
                setVideoList(videoList, currentEpisodeNo)
            }
        }
            ?: run {

                // Debug builds show an extra toast before the common toast and the back
                // navigation.
                if(DebugFlags.isDebug()) {
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()),*arrayOf<Any>())
                }
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()),*arrayOf<Any>())
                activity?.onBackPressed()
            }
    }

    /**
     * Pauses whenever the fragment pauses; onResume restarts play only if pauseVideo has not taken
     * control.
     */
    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            innerDramaPlayView?.togglePlayPause()
        }
    }

    override fun newBasePresenter() = InnerDramaPlayPresenter(this)

    /**
     * Video status change.
     *
     * @param event Video status change event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: StatusHolder) {
        // Posted once more to the main thread, so it runs after the current event delivery. Status
        // 0 pauses and any other status resumes.
        MainThreadPoster.post {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Set last lock drama index.
     */
    fun setLastLockDramaIndex() {
        // Replays the episode held in sortKey, but only when the fragment is attached and the
        // drama has both gzZpDrama and sortKey.
        if (isDetached) return
        val dramaItem = dramaItem ?: return
        dramaItem.gzZpDrama?.apply {
            dramaItem.sortKey?.apply {
                resumePauseHandler.removeCallbacksAndMessages(null)
                innerDramaPlayView?.playEpisode(this.toInt())
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first reads this property.
     */
    val resumePauseHandler: Handler by lazy { Handler() }

    fun setDramaPlayCallBack(dramaPlayCallBack: DramaPlayActivity.DramaPlayView?){
        this.dramaPlayCallBack=dramaPlayCallBack
    }
    fun getDramaPlayCallBack():DramaPlayActivity.DramaPlayView?{
        return this.dramaPlayCallBack
    }

    /**
     * Listeners are removed and the handler is cleared first. The position is read before
     * release(), and the pending finish runnable is cancelled last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.also {
            PlaybackProgressManager.getInstance().setCurrentDramaItem(dramaItem)
            PlaybackProgressManager.getInstance().recordProgress(it.getCurrentPosition())
        }
        innerDramaPlayView?.release()
        viewDramaFinishRunnable?.also {
            MainThreadPoster.removeCallbacks(it)
        }
    }

    /**
     * Gets session id.
     *
     * @return the session id
     */
    fun getSessionId(): String {
        // Returns the id that requestDramaDetailResult copies into the drama's cachedKey.
        return sessionId
    }

    /**
     * Sets session id.
     *
     * @param sessionId the new id
     */
    fun setSessionId(sessionId: String) {
        // Must be called before the detail reply arrives to take effect.
        this.sessionId = sessionId
    }
}
