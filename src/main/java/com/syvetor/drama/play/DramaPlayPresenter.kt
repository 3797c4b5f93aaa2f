/*
 * Drives the ad flows behind episode unlocking, red-envelope rewards, withdraw checks and ticket
 * grants for a drama play screen, reporting back through the attached listener and caller
 * callbacks. Init builds four fixed AdWorkers and a page-comparison LoadRequest; selectAdA picks
 * adA or adB and selectAdB picks adC or adD from stored counts, and the load methods attach a
 * SimpleAdListener to the picked worker before calling load. The unlock-success flag is fetched
 * once and cached, and it gates loading the comparison pages. Ticket grants build AddTicketParams
 * and hand them to DataCenter, and most public members are aliases that forward to a few core
 * methods.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AdCountStore
import unnamed.AdDisplayManager
import unnamed.AdEventListener2
import unnamed.AdErrorInfo
import unnamed.AdLabels
import unnamed.AdWorker
import unnamed.AdWorkerParams
import unnamed.AddTicketParams
import unnamed.AwardCache
import unnamed.MovieTicketListener as DramaPlayView
import unnamed.IPresenter
import unnamed.AwardBean as NewUserAward
import unnamed.OneArgFunction
import unnamed.SimpleAdListener
import unnamed.DramaItem as SkitInfo
import unnamed.StringDecoder
import unnamed.TicketCallback
import unnamed.UserInfo3

/**
 * The JvmName annotations rename the generated Java accessors of listener to listenerValue, since
 * the explicit getListener() and setListener() below would otherwise clash with them. The listener
 * can be replaced at any time through setListener, bindDramaPlayView or bindPlayerCallback, and
 * destroy sets it to null.
 */
class DramaPlayPresenter(@get:JvmName("listenerValue") @set:JvmName("listenerValue") var listener: DramaPlayView?) : IPresenter {

    /**
     * The four workers are built once in init, using the listener's activity at that moment, so a
     * listener set later does not change the activity stored in their params.
     */
    private var adA: AdWorker
    private var adB: AdWorker
    private var adC: AdWorker
    private var adD: AdWorker
    /**
     * Created on the first loadDialogAd call and reused after that, so later calls keep the first
     * call's activity and banner container.
     */
    private var dialogAd: AdWorker? = null
    /**
     * Remember the last ad position preloaded by preloadLoadedAd and preloadAdIfChanged, so
     * repeated calls for the same position start no second preload.
     */
    private var lastKeyA: String = ""
    private var lastKeyB: String = ""
    private var loadRequest: ACompareLoadCenter.LoadRequest
    /**
     * Null means the flag has not been fetched yet; needShowUnlockSuccessSplash fills it on the
     * first answer and reads from it after that.
     */
    private var unlockSuccessCached: Boolean? = null

    init {
        // If no listener is attached at construction, every worker gets a null activity.
        val confA = AdWorkerParams().apply {
            setActivity(listener?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        adA = AdWorker(confA)

        val confB = AdWorkerParams().apply {
            setActivity(listener?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        adB = AdWorker(confB)

        val confC = AdWorkerParams().apply {
            setActivity(listener?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        adC = AdWorker(confC)

        val confD = AdWorkerParams().apply {
            setActivity(listener?.getActivity())
            setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        adD = AdWorker(confD)

        // Only checkShowUnlockSuccessAd loads this request, and its callback shows the chosen
        // page. LinkedHashMap keeps insertion order, so the primary page comes first in the map.
        loadRequest = ACompareLoadCenter.LoadRequest()
        loadRequest.activity = listener?.getActivity()
        val pages = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.PageItem>()
        val mainWithdrawCode = AdLabels.getPrimaryLabelA()
        val pageItem1 = ACompareLoadCenter.LoadRequest.PageItem()
        // Only the primary page gets state 1; the optional second page keeps the PageItem defaults
        // for state.
        pageItem1.weight = 1.0
        pageItem1.state = 1
        pages[mainWithdrawCode] = pageItem1

        // The user type is read once, at construction, so a later change of type does not add or
        // remove the second page.
        val userType: Int = DataCenter.getInstance().getUserType()
        // The second page is only compared for users outside these groups
        if (!UserUtil.isUserType13(userType) && !UserUtil.isUserType10(userType)
            && !UserUtil.isUserType12(userType) && !UserUtil.isUserType14(userType)
            && !UserUtil.isUserType15(userType)
        ) {
            var secondaryWithdrawCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val pageItem2 = ACompareLoadCenter.LoadRequest.PageItem()
            pageItem2.weight = 1.0
            pages[secondaryWithdrawCode] = pageItem2
        }
        loadRequest.pages = pages

        // The callback only shows the best page from onShow, and onClose warms the unlock-success
        // flag again. The other handlers just build log text.
        loadRequest.callback = object : SimpleAdListener() {
            override fun onShow() {
                super.onShow()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getLazyInstance().showBestPage(loadRequest)
            }

            override fun onError(str: String?) {
                super.onError(str)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str
            }

            override fun onClose() {
                super.onClose()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadRequest.pages?.toString()
                // The listener is looked up when the page closes, not when it was built, so
                // nothing is warmed after destroy has cleared it.
                getListener()?.getActivity()?.let { activity ->
                    preLoadUnLockSuccessAd(activity)
                }
            }

            override fun onFailed(adSdkError: AdErrorInfo?) {
                super.onFailed(adSdkError)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adSdkError?.message
            }
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    // Switches to the second worker once the stored count reaches 3
    private fun selectAdA(): AdWorker? {
        // With a stored count of 2 this returns adA; with 3 or more it returns adB.
        return if (AdCountStore.getCount(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) >= 3
        ) {
            adB
        } else {
            adA
        }
    }

    // Switches to the second worker once the stored count reaches 1
    private fun selectAdB(): AdWorker? {
        // With a stored count of 0 this returns adC; with 1 or more it returns adD.
        return if (AdCountStore.getCount(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            ) >= 1
        ) {
            adD
        } else {
            adC
        }
    }

    /**
     * Calls needShowUnlockSuccessSplash with a no-op callback only to fill the cached flag, so a
     * later checkShowUnlockSuccessAd can answer from the cache.
     */
    private fun preLoadUnLockSuccessAd(activity: Activity) {
        needShowUnlockSuccessSplash {
        }
    }

    // The answer is fetched once and cached for later calls
    private fun needShowUnlockSuccessSplash(callback: (Boolean) -> Unit) {
        // A local copy lets the compiler smart-cast the nullable var to Boolean in the else
        // branch.
        val unlockSuccessCache = this.unlockSuccessCached
        if (unlockSuccessCache == null) {
            val dataCenter = DataCenter.getInstance()
            // If a second call arrives before the first answer is stored, the flag is still null
            // and a second fetch starts.
            dataCenter.getWithdrawGuide {
                val userType = it
                // The value handed to this callback is passed on as a user type to decide the
                // flag.
                unlockSuccessCached = UserUtil.isNeedShowUnLockSuccessSplashScreenAd(userType)
                // Reads back the value stored on the line above and passes it to the caller.
                callback(unlockSuccessCached!!)
            }
        } else {
            callback(unlockSuccessCache)
        }
    }

    private fun checkAllWithdraw(amount: Double) {
        // Hands the reach flag, money and info from the all-money threshold check to a new
        // callback object.
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(amount) { reach, money, info ->
            CheckWhetherReachAllWithdrawThresholdCallback(reach, money, info)
        }
    }

    private fun checkWithdraw(amount: Double) {
        // Same as checkAllWithdraw, but runs the plain withdraw threshold check.
        WithdrawUtil.isReachWithdrawThreshold(amount) { reach, money, info ->
            CheckWhetherReachWithdrawThresholdCallback(reach, money, info)
        }
    }

    /**
     * These public members only forward to the private checks and to showOrPreload.
     */
    fun refreshBalance(amount: Double) = checkWithdraw(amount)

    fun notifyBalanceChanged(amount: Double) = checkAllWithdraw(amount)

    fun checkUserType(userType: Int) = isSpecialUserType(userType)

    fun isMatchedUserType(userType: Int) = isSpecialUserType(userType)

    fun showAd(activity: Activity) = showOrPreload(activity)

    /**
     * True when any of the ten user-type checks matches; checkUserType and isMatchedUserType both
     * return this.
     */
    private fun isSpecialUserType(userType: Int) =
        UserUtil.isUserType5(userType) || UserUtil.isUserType9(userType) || UserUtil.isUserType7(
            userType
        ) || UserUtil.isUserType8(userType) || UserUtil.isUserType13(
            userType
        ) || UserUtil.isUserType15(userType) || UserUtil.isUserType12(userType) || UserUtil.isUserType14(
            userType
        ) || UserUtil.isUserType10(userType) || UserUtil.isUserType16(userType)

    private fun showOrPreload(activity: Activity) {
        // With the debug switch on, nothing is shown or preloaded.
        val debugOn = DramaDebug.isDebugSwitchOn()
        if (debugOn) {
            return
        }
        val syhService = ComponentManager.getInstance().getService()
        // If the component service holds a valid cache for the pause label, the listener is asked
        // to show it; otherwise a preload starts so a later call can show one.
        val validCaches = syhService.queryValidCaches(AdLabels.getPauseLabel(), 5)
        if (validCaches.isNotEmpty()) {
            listener?.showAOnPause(AdLabels.getPauseLabel())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(activity)
        }
    }

    fun preloadAOnPause(activity: Activity) {
        // The preload starts once the operate mode is known, whatever the mode's value. The new
        // worker is not kept, so only the service's cache records its result.
        OperateModeUtil.getInstance().getOperateMode {
            AdWorker(AdWorkerParams().apply {
                setActivity(activity)
                setAdPosition(AdLabels.getPauseLabel())
            }).preload()
        }
    }

    /**
     * Returns two ecpm prices: the primary label's cached ecpm and the ecpm for the position of
     * the worker selectAdA picks. Each price is 0.0 when no cache is found, and in debug mode both
     * are 0.0 at once.
     */
    fun queryLoadPrice(activity: Activity, callback: (Double, Double) -> Unit) {
        val debugOn = DramaDebug.isDebugSwitchOn()
        var ecpmB = 0.0
        if (debugOn) {
            callback(0.0, 0.0)
            return
        }
        val syhService = ComponentManager.getInstance().getService()
        val ecpmA: Double
        // The first cached entry's ecpm is used. On a miss, preloadUnLockShowKPA starts and the
        // price stays 0.0 for this call.
        val search = syhService.queryValidCaches(AdLabels.getPrimaryLabelA(), 5)
        if (search.isNotEmpty()) {
            ecpmA = search[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val msg = AdLabels.getPrimaryLabelA() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKPA(activity)
            ecpmA = 0.0
        }

        // The second price follows the worker picked at call time. On a cache miss preloadLoadedAd
        // starts, and it skips a position already preloaded.
        val ad = selectAdA()
        ad?.getParams()?.getAdPosition()?.let {
            val entitieA = syhService.queryValidCaches(it, 6)
            if (entitieA.isNotEmpty()) {
                ecpmB = entitieA[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val msg = it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadLoadedAd()
            }
        }

        // Called once, right after the preloads are only started, so a price that was 0.0 here
        // does not get a second callback.
        callback(ecpmA, ecpmB)
    }

    fun showAOnPause(activity: Activity) {
        // Only modes 1, 4 and 5 go on, each after the withdraw guide answers; for any other mode
        // nothing happens.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuide {
                        showOrPreload(activity)
                    }
                }

                4 -> {
                    DataCenter.getInstance().getWithdrawGuide {
                        showOrPreload(activity)
                    }
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuide {
                        showOrPreload(activity)
                    }
                }
            }
        }
    }


    /**
     * Loads the comparison pages only when the cached flag is true; the page is shown later from
     * the request's onShow callback.
     */
    fun checkShowUnlockSuccessAd() {
        needShowUnlockSuccessSplash {
            if (it) {
                ACompareLoadCenter.getLazyInstance().loadPages(loadRequest)
            }
        }
    }

    fun preloadLoadedAd() {
        // Uses the worker selectAdA returns now, so the position changes once the stored count
        // crosses its limit.
        selectAdA()?.let { ad ->
            val config = ad.getParams()
            val key = config.getAdPosition()
            if (key != null) {
                // This return leaves preloadLoadedAd itself, not just the let block, so the
                // unlock-success warm-up below is skipped too when the position repeats.
                if (lastKeyA == key) return
                val newConfig = AdWorkerParams().apply {
                    setActivity(listener?.getActivity())
                    setAdPosition(key)
                }
                // Preloads a fresh worker with the same position and the listener's current
                // activity, not the selected worker itself; the key is stored only after the
                // preload call.
                AdWorker(newConfig).preload()
                lastKeyA = key
            }
        }

        // Runs only when the preload was not skipped above, and only while a listener with an
        // activity is attached.
        listener?.getActivity()?.let { activity ->
            preLoadUnLockSuccessAd(activity)
        }
    }

    fun getAdWithCallback(callback: (AdWorker) -> Unit) {
        // Setting a listener replaces any listener set earlier on the same shared worker, so only
        // the latest caller's callback fires. The callback runs only on close, never on failure.
        selectAdB()?.let { config ->
            config.setAdListener(object : SimpleAdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    callback(config)
                }
            })
            config.load()
        }
    }

    fun preloadUnLockShowKPA(activity: Activity) {
        // For modes 1, 4 and 5 this only requests the withdraw guide, with an empty handler; other
        // modes do nothing.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    DataCenter.getInstance().getWithdrawGuide {
                    }
                }

                4 -> {
                    DataCenter.getInstance().getWithdrawGuide {
                    }
                }

                5 -> {
                    DataCenter.getInstance().getWithdrawGuide {
                    }
                }
            }
        }
    }

    fun preloadAdIfChanged() {
        // Same skip-if-unchanged preload as preloadLoadedAd, but for the selectAdB worker with
        // lastKeyB, and with no unlock-success warm-up afterwards.
        selectAdB()?.let { ad ->
            val config = ad.getParams()
            val key = config.getAdPosition()
            if (key != null) {
                if (lastKeyB == key) return
                val newConfig = AdWorkerParams().apply {
                    setActivity(listener?.getActivity())
                    setAdPosition(key)
                }
                AdWorker(newConfig).preload()
                lastKeyB = key
            }
        }
    }

    fun showDialogAd(activity: Activity, listener: CPOnSPage.PageListener) {
        // Uses a fixed 5000 ms load timeout; showUnlockShowKPA6 uses a timeout from server config
        // instead.
        loadDialogAd(activity, listener, 5 * 1000L)
    }

    fun showAdWithCallback(callback: (AdWorker) -> Unit) {
        selectAdA()?.let { ad ->
            ad.setAdListener(object : SimpleAdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    callback(ad)
                }
            })
            ad.load()
        }
    }

    fun watchUnlockMovieSkitAd(
        skitId: String?,
        skitInfo: SkitInfo,
        index: Int,
        episode: SkitInfo.Episode,
        success: (Boolean) -> Unit
    ) {
        // User type 11 skips the ad: success(true) is reported first, then the three-argument
        // addMovieTicket runs.
        val userType: Int = DataCenter.getInstance().getUserType()
        val isUserType11 = UserUtil.isUserType11(userType)
        if (isUserType11) {
            success(true)
            addMovieTicket(skitInfo, index, episode.episodeIndex)
            return
        }
        // Failure reports false and close reports true. Showing is issued from the listener's
        // onShow, using the activity the listener has at that moment.
        selectAdA()?.let { ad ->
            ad.setAdListener(object : SimpleAdListener() {
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    success(false)
                }

                override fun onShow() {
                    super.onShow()
                    ad.show(getListener()?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    success(true)
                }
            })
            ad.load()
        }
    }

    fun watchUnlockAd(
        skitInfo: SkitInfo,
        index: Int,
        episode: SkitInfo.Episode,
        success: (Boolean) -> Unit
    ) {
        // Forwards with a null skitId; the ad path does not read skitId.
        watchUnlockMovieSkitAd(null, skitInfo, index, episode, success)
    }

    fun watchRedEnvelopeAd(
        redPackageId: Int,
        index: Int,
        onLoaded: () -> Unit,
        onResult: (String?) -> Unit
    ) {
        // If no worker is returned, none of the callbacks run.
        val ad = selectAdB()
        if (ad != null) {
            ad.setAdListener(object : SimpleAdListener() {
                override fun onAdFailed(str: String?) {
                    super.onAdFailed(str)
                    // A failure reports null only while a listener is attached; after destroy the
                    // caller gets no result.
                    if (getListener() != null) {
                        onResult(null)
                    }
                }

                override fun onShow() {
                    super.onShow()
                    // onLoaded fires before show is requested, so the caller can update its UI
                    // first.
                    onLoaded()
                    ad.show(
                        getListener()?.getActivity(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Closing the ad claims the red envelope with a fixed count of 1, and the
                    // caller gets null once DataCenter answers.
                    DataCenter.getInstance().receiveRedEnvelope(redPackageId, index, 1) {
                        onResult(null)
                    }
                }

                override fun onClose() {
                    super.onClose()
                    // After the ad closes, a new preload starts only if the selectAdB position
                    // differs from the last one preloaded.
                    preloadAdIfChanged()
                }
            })
            ad.load()
        }
    }

    /**
     * Builds ticket params and reports success(true) or success(false) from DataCenter's two
     * callbacks. episodeCount is 0 when the drama has no episode list.
     */
    fun addMovieTicket(skitInfo: SkitInfo, index: Int, addCount: Int, source: String, ecpm: Int, success: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        val center = DataCenter.getInstance()
        val params = AddTicketParams().apply {
            dramaId = skitInfo.getId().toString()
            this.addCount = addCount
            this.episodeCount = skitInfo.episodes?.size ?: 0
            this.source = source
            this.ecpm = ecpm
        }
        center.addMovieTicket(skitInfo, params, {
            success(true)
        }, {
            success(false)
        })
    }

    /**
     * Fills the same fields as the six-argument addMovieTicket and sends them the same way.
     */
    fun addMovieTicket5(
        skitInfo: SkitInfo,
        index: Int,
        addCount: Int,
        source: String,
        ecpm: Int,
        success: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        val center = DataCenter.getInstance()
        val params = AddTicketParams().apply {
            dramaId = skitInfo.getId().toString()
            this.addCount = addCount
            this.episodeCount = skitInfo.episodes?.size ?: 0
            this.source = source
            this.ecpm = ecpm
        }
        center.addMovieTicket(skitInfo, params, {
            success(true)
        }, {
            success(false)
        })
    }

    /**
     * Used by the user-type-11 path of watchUnlockMovieSkitAd; it only requests user info, with an
     * empty handler.
     */
    fun addMovieTicket(skitInfo: SkitInfo, index: Int, episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.getInstance().getUserInfo {
        }
    }

    /**
     * Like addMovieTicket, but it also passes unlockRecordId, which may be null.
     */
    fun addMovieTicket1103(
        skitInfo: SkitInfo,
        index: Int,
        addCount: Int,
        unlockRecordId: String?,
        source: String,
        ecpm: Int,
        success: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        val center = DataCenter.getInstance()
        val params = AddTicketParams().apply {
            dramaId = skitInfo.getId().toString()
            this.addCount = addCount
            this.episodeCount = skitInfo.episodes?.size ?: 0
            this.source = source
            this.unlockRecordId = unlockRecordId
            this.ecpm = ecpm
        }
        center.addMovieTicket(skitInfo, params, {
            success(true)
        }, {
            success(false)
        })
    }

    /**
     * Sends the same fields as addMovieTicket1103, set one by one instead of through apply.
     */
    fun addMovieTicket1102(
        skitInfo: SkitInfo,
        index: Int,
        addCount: Int,
        unlockRecordId: String?,
        source: String,
        ecpm: Int,
        success: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source + ""
        val center = DataCenter.getInstance()
        val ticketParams = AddTicketParams()
        ticketParams.dramaId = skitInfo.getId().toString()
        ticketParams.addCount = addCount
        ticketParams.episodeCount = skitInfo.episodes?.size ?: 0
        ticketParams.source = source
        ticketParams.unlockRecordId = unlockRecordId
        ticketParams.ecpm = ecpm
        center.addMovieTicket(skitInfo, ticketParams, {
            success(true)
        }, {
            success(false)
        })
    }

    /**
     * Only resolves the operate mode; nothing is reported to the callback.
     */
    fun requestUserMovieTicket(episode: SkitInfo.Episode, success: TicketCallback?) {
        OperateModeUtil.getInstance().getOperateMode {}
    }

    fun receiveAwardNewUser() {
        // On success this clears the new-user flag, saves the award balance and then notifies the
        // listener, in that order.
        val onSuccess: ((NewUserAward) -> Unit)? = { tasker ->
            UserUtil.setNewUser(false)
            AwardCache.saveNewUserAward(tasker.awardBalance)
            getListener()?.receiveAwardNewUserSuccess(tasker)
        }
        DataCenter.getInstance().receiveAwardNewUser({
            // A null award is ignored, and the error handler does nothing.
            it?.let { award -> onSuccess?.invoke(award) }
        }, {
        })
    }

    /**
     * ecpm defaults to null, so requestUnlock and unlockWithBalance share this path.
     */
    fun receiveAward(skitInfo: SkitInfo, index: Int, ecpm: Double? = null) {
        DataCenter.getInstance().getUserInfo {
        }
    }

    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode {
            // Modes 4 and 5 skip the query, and so do user types 11 and 17 to 20; every other case
            // queries the earn progress.
            if (it == 4 || it == 5) {
                return@getOperateMode
            }
            val dcInstance = DataCenter.getInstance()
            val userType = dcInstance.getUserType()
            if (UserUtil.isUserType11(userType)) return@getOperateMode
            if (UserUtil.isUserType17(userType)) return@getOperateMode
            if (UserUtil.isUserType18(userType)) return@getOperateMode
            if (UserUtil.isUserType19(userType)) return@getOperateMode
            if (UserUtil.isUserType20(userType)) return@getOperateMode
            dcInstance.queryEarnProgress {
            }
        }
    }

    fun showUnlockShowKPA6(activity: Activity, listener: CPOnSPage.PageListener) {
        // When the config is null, no dialog ad loads at all.
        DataCenter.getInstance().getKpaConfig {
            if (it != null) {
                val countdown = it.interactionAdTimeoutSec
                // The timeout is in seconds: for example, 8 becomes an 8000 ms timeout, while 0 or
                // a negative value falls back to 5000 ms.
                if (countdown > 0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + countdown + ""
                    loadDialogAd(activity, listener, (countdown * 1000).toLong())
                } else {
                    loadDialogAd(activity, listener, 5 * 1000L)
                }
            }
        }
    }

    private fun loadDialogAd(activity: Activity, listener: CPOnSPage.PageListener, ldt: Long) {
        if (dialogAd == null) {
            val config = AdWorkerParams().apply {
                setActivity(activity)
                setAdPosition(AdLabels.getPrimaryLabelA())
                // Width is the full screen width or 77% of it: on a 1080 px wide screen, 1080 ×
                // 0.77 = 831.6, which truncates to 831.
                val width = if (UserGroupTestManager.getInstance().isFullWidthStyle()) {
                    ScreenUtils.getScreenWidth()
                } else {
                    (ScreenUtils.getScreenWidth() * 0.77).toInt()
                }
                // The container's bounds are set directly, without layout; for example, a 2400 px
                // tall screen gives a bottom of 1848.
                val view = FrameLayout(activity).apply {
                    this.left = 0
                    this.right = width
                    this.top = 0
                    this.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                }
                setBannerContainer(view)
            }
            dialogAd = AdWorker(config)
        }
        // Each call sets this listener, replacing any listener set on the dialog worker earlier.
        val cd = object : SimpleAdListener() {
        }
        dialogAd?.setAdListener(cd)
        // ldt is the load timeout in milliseconds.
        dialogAd?.loadWithTimeout(ldt)
    }

    fun currentAdKey(): String? {
        // Returns the loaded ecpm as text only when the selectAdB worker has loaded ad info;
        // otherwise it returns null.
        selectAdB()?.let { ad ->
            if (ad.getLoadedInfo().getAdInfo() != null) {
                return ad.getLoadedInfo().getEcpm().toString()
            }
        }
        return null
    }

    /**
     * All of these accessors return the same listener field.
     */
    fun getListener(): DramaPlayView? {
        return listener
    }

    /**
     * JvmName renames this property's Java getter so it does not clash with the explicit getView()
     * below.
     */
    val view: DramaPlayView?
        @JvmName("viewValue") get() = listener

    fun getView(): DramaPlayView? = listener

    val movieTicketListener: DramaPlayView? get() = listener

    val ticketListener: DramaPlayView? get() = listener

    fun setListener(listener: DramaPlayView?) {
        this.listener = listener
    }

    /**
     * Only drops the listener; the workers and the cached flag stay as they are.
     */
    override fun destroy() {
        listener = null
    }

    private val cancelToastRunnable: () -> Unit = {
    }

    fun addMovieTicketByOver(skitInfo: SkitInfo, source: String, index: Int, succeedTicket: String, redPackageId: String, ecpm: Int) {
        // Passes a fixed count of 3, plus a success callback holding the drama, this presenter and
        // the index.
        DataCenter.getInstance().addMovieTicketByOver(
            skitInfo, source.toString(), index, 3, succeedTicket, redPackageId, ecpm,
            AddMovieTicketByOverCallback(skitInfo, this, index), AddMovieTicketByOverErrorCallback)
    }

    fun useMovieTicket(episode: SkitInfo.Episode, userInfo: UserInfo3?) =
        OperateModeUtil.getInstance().getOperateMode(UserMovieTicketCallback(episode, this, userInfo))

    /**
     * These overloads all run the same ticket-use flow.
     */
    fun requestAd(episode: SkitInfo.Episode, userInfo: UserInfo3?) = useMovieTicket(episode, userInfo)

    fun unlockEpisodeWithTicket(episode: SkitInfo.Episode, userInfo: UserInfo3?) = useMovieTicket(episode, userInfo)

    fun unlockEpisode(episode: SkitInfo.Episode, userInfo: UserInfo3?) = useMovieTicket(episode, userInfo)

    fun unlockEpisodeWithTicket(skitInfo: SkitInfo, index: Int, episode: SkitInfo.Episode, success: (Boolean) -> Unit) =
        watchUnlockAd(skitInfo, index, episode, success)

    fun bindDramaPlayView(view: DramaPlayView?) = setListener(view)

    fun loadRewardConfig() = queryEarnProgressRedEnvelope()

    fun createUnlockResultCallback() = cancelToastRunnable

    fun unlockEpisode(skitInfo: SkitInfo, index: Int, episodeIndex: Int) = addMovieTicket(skitInfo, index, episodeIndex)

    fun unlockEpisodeByAd(skitInfo: SkitInfo, index: Int, addCount: Int, source: String, ecpm: Int, success: (Boolean) -> Unit) =
        addMovieTicket(skitInfo, index, addCount, source, ecpm, success)

    fun requestUnlockEpisode(skitInfo: SkitInfo, index: Int, addCount: Int, source: String, ecpm: Int, success: (Boolean) -> Unit) =
        addMovieTicket5(skitInfo, index, addCount, source, ecpm, success)

    fun requestKpUnlock(skitInfo: SkitInfo, index: Int, addCount: Int, source: String, ecpm: Int, success: (Boolean) -> Unit) =
        addMovieTicket5(skitInfo, index, addCount, source, ecpm, success)

    fun unlockEpisodeWithAd(skitInfo: SkitInfo, index: Int, addCount: Int, unlockRecordId: String?, source: String, ecpm: Int, success: (Boolean) -> Unit) =
        addMovieTicket1103(skitInfo, index, addCount, unlockRecordId, source, ecpm, success)

    fun unlockEpisodeWithBalance(skitInfo: SkitInfo, index: Int, addCount: Int, unlockRecordId: String?, source: String, ecpm: Int, success: (Boolean) -> Unit) =
        addMovieTicket1103(skitInfo, index, addCount, unlockRecordId, source, ecpm, success)

    fun requestKpUnlock1102(skitInfo: SkitInfo, index: Int, addCount: Int, unlockRecordId: String?, source: String, ecpm: Int, success: (Boolean) -> Unit) =
        addMovieTicket1102(skitInfo, index, addCount, unlockRecordId, source, ecpm, success)

    fun unlockByWatchVideo(skitInfo: SkitInfo, index: Int, episode: SkitInfo.Episode, success: (Boolean) -> Unit) =
        watchUnlockAd(skitInfo, index, episode, success)

    fun unlockByWatchVideo1102(skitId: String?, skitInfo: SkitInfo, index: Int, episode: SkitInfo.Episode, success: (Boolean) -> Unit) =
        watchUnlockMovieSkitAd(skitId, skitInfo, index, episode, success)

    fun requestUnlock(skitInfo: SkitInfo, index: Int) = receiveAward(skitInfo, index)

    fun unlockWithBalance(skitInfo: SkitInfo, index: Int, ecpm: Double) = receiveAward(skitInfo, index, ecpm)

    /**
     * A non-numeric id becomes 0: "12" gives 12, and "abc" gives 0.
     */
    fun loadRewardVideo(redPackageId: String, index: Int, onLoaded: () -> Unit, onResult: (String?) -> Unit) =
        watchRedEnvelopeAd(redPackageId.toIntOrNull() ?: 0, index, onLoaded, onResult)

    fun loadUnlockDialog(activity: Activity, callback: (Double, Double) -> Unit) = queryLoadPrice(activity, callback)

    fun bindPlayerCallback(view: DramaPlayView?) = setListener(view)

    fun loadUserInfo() = DataCenter.getInstance().getUserInfo {}

    fun loadDramaData() = DataCenter.getInstance().checkIndexConfig(null)

    fun refreshBalance() = loadUserInfo()

    fun showBalanceTip(amount: Double) = checkWithdraw(amount)

    fun updateCachedBalance(amount: Double) = checkAllWithdraw(amount)

    fun handleDialogDismissed(activity: Activity) = showAOnPause(activity)

    fun reloadDrama() = receiveAwardNewUser()

    fun switchScene() = pause()

    fun refresh() = preloadAdIfChanged()

    fun resumePlay(activity: Activity) = preloadUnLockShowKPA(activity)

    fun loadUnlockAd(activity: Activity, listener: CPOnSPage.PageListener) = showDialogAd(activity, listener)

    fun loadAdForUnlock(callback: (AdDisplayManager?) -> Unit) {
        // With no listener or no activity, the caller gets null at once and nothing loads.
        val activity = listener?.getActivity() ?: return callback(null)
        // lateinit lets the event listener refer to the manager before the constructor call that
        // creates it returns.
        lateinit var manager: AdDisplayManager
        manager = AdDisplayManager(activity, AdLabels.getPrimaryLabelA(), object : AdEventListener2() {
            // The caller receives the manager on load or null on failure, so it must check for
            // null before showing.
            override fun onAdLoaded() {
                super.onAdLoaded()
                callback(manager)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                callback(null)
            }
        })
        manager.load()
    }

    /**
     * Adapts the OneArgFunction callback to the Kotlin lambda that loadAdForUnlock expects.
     */
    fun requestRadarRedpackAd(callback: OneArgFunction<in AdDisplayManager?, Unit>) = loadAdForUnlock { callback(it) }

    /**
     * Private extension so the ticket code can read the drama id through getId().
     */
    private fun SkitInfo.getId() = getIdString()
}
