/*
 * Keeps one shared copy of the user profile, reward configuration, balances, view records and
 * drama lists, fills it from network responses and mirrors it into CacheStore as JSON. Index data
 * arrives through the companion applyResponse, which copies the fields of a parsed UserProfileData
 * into the instance and writes the raw payload through logEvent, the single write path, which
 * drops payloads requested before the last write. Getters answer from memory or the cache first;
 * otherwise they call requestIndexNeedConfig and read the fields again in its callback. Drama
 * lists come from zipping three Rx sources (provider dramas, an index refresh flag and configured
 * top dramas), and the merged DramaItems are cached for elapsed-time windows. Concurrent loads are
 * collapsed by an AtomicBoolean plus a CopyOnWriteArrayList of waiting callbacks.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdResult
import unnamed.AdUserInfo
import unnamed.AddTicketParams
import unnamed.AppHelper
import unnamed.AwardBean
import unnamed.BaseRequest
import unnamed.BiCallback
import unnamed.CacheStore
import unnamed.DateUtils2
import unnamed.DecimalUtils
import unnamed.DelayedTaskScheduler
import unnamed.DramaContentItem
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.EarnProgressResult
import unnamed.EpisodeLoadRequest
import unnamed.EventEntry
import unnamed.HeatDramaItem
import unnamed.LoginInfo
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.ServerTimeManager
import unnamed.StringDecoder
import unnamed.TaskExecutor2
import unnamed.TaskRunner
import unnamed.TubeDetail
import unnamed.UrlFilterResult
import unnamed.UsageTracker2
import unnamed.UserInfo3
import unnamed.UserProfileData
import unnamed.UserProfileData.BalanceInfo
import unnamed.UserProfileData.DramaViewRecord
import unnamed.UserProfileData.UserStatistics

/**
 * Shared through the companion's lazy dataCenter. Most state is plain var fields written from
 * network callbacks and posted tasks. The load flags and callback queues use atomic and
 * copy-on-write types, so callbacks can be registered and drained from posted tasks and Rx io
 * threads without a lock.
 */
class DataCenter {

    private var userStatistics: UserProfileData.UserStatistics? = null
    private var realUserMode: String? = null
    /**
     * Total half of a progress pair; handleProgressError lowers progressDone by one after a failed
     * call and leaves this value unchanged.
     */
    private var progressTotal: Int = 0
    /**
     * Filled only by the first index response that finds it null, so later responses never change
     * it; fetchDramaSourceType falls back to 1 while it is still null.
     */
    private var dramaSourceType: Int? = null
    /**
     * Set by setCurrentFilter and returned by getCurrentDrama; setCurrentDrama writes
     * currentDrama2 instead.
     */
    internal var currentDrama: DramaItem? = null
    /**
     * Copied from the profile's viewOrder; getDramaSortIndex returns this value plus one for
     * dramas that have no view order of their own.
     */
    private var count: Int = 0
    private var memberInfo: UserProfileData.MemberInfo? = null
    private var hasLoaded: Boolean = false
    private var cachedDramas: List<DramaItem>? = null
    private var loadCount: Int = 0
    private var firstUnlockAwardStatus: Int? = null
    private var extraText: String? = null
    private var selectedDrama: DramaItem? = null
    private var adConfig: UserProfileData.FastAdConfig? = null
    private var withdrawGuide: Int? = null
    private var dramaInfos: List<DramaInfo>? = null
    private var newUser: Boolean? = null
    private var progressDone: Int = 0
    private var lastUpdateTime: Long = 0L
    private var loginInfo: LoginInfo? = null
    private var withdrawList: List<UserProfileData.WithdrawInfo>? = null
    /**
     * User level from the last index response or cache read; handleAddMovieTicketResponse copies
     * it into the bean before updateState can overwrite it.
     */
    private var cachedUserLevel: Int = 0
    /**
     * Zero until an index response sets it; getLotteryAndLevelWithdrawVersion treats zero as not
     * loaded, and isLoggedIn is true only for the value 2.
     */
    private var lotteryAndLevelWithdrawVersion: Int = 0
    private var switchStatusTime: Long = -1L
    private val switchStatusLoading: AtomicBoolean = AtomicBoolean(false)
    private val switchStatusCallbacks: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList()
    /**
     * Elapsed-realtime stamp of the last provider drama list; -1 means none, which
     * isDramaInfoFresh and isCacheValid reject because both need a positive stamp.
     */
    private var dramaInfoLoadTime: Long = -1L
    /**
     * Set by the first caller of requestDramaItemsByCSJ and cleared only after the callbacks
     * waiting in dramaInfoCallbacks have been served.
     */
    private val dramaInfoLoading: AtomicBoolean = AtomicBoolean(false)
    private val dramaInfoCallbacks: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    private var lastFetchTime: Long = -1L
    private var lastLoadTime: Long = -1L
    /**
     * Stays -1 until a cache read or an index response supplies the experience value.
     */
    private var cachedUserExp: Long = -1L
    /**
     * Sorted list per drama type, built by filterAndSortMovies; all types share the single
     * lastUpdateTime stamp.
     */
    private var dramaByTypeMap: HashMap<Int, List<DramaItem>> = HashMap()
    /**
     * Guards requestCount, so callers that arrive during a request are parked in countCallbacks
     * instead of starting another getPendingCount.
     */
    private var countLoading: AtomicBoolean = AtomicBoolean(false)
    private var countCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    /**
     * Statistics from the latest index or task response; handleTaskResponse compares its dataTime
     * with the incoming one before replacing it.
     */
    private var userStatisticalData: UserStatistics? = null
    /**
     * Read by checkMemberWorks to decide whether a non-member result should trigger a second index
     * check.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * True while a fetchCodeTwo request for the pending count is running; it is reset only after
     * pendingCallbacks has been drained.
     */
    private var dispatching = AtomicBoolean(false)
    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()
    /**
     * Holds the total movie tickets from the profile and is exposed as statusCode; loadCount holds
     * the current tickets and is exposed as remainingCount.
     */
    private var errorCount = 0
    private val loading = AtomicBoolean()
    private val listeners2 = CopyOnWriteArrayList<(Boolean) -> Unit>()
    /**
     * Elapsed-realtime of the last cache write made by logEvent; payloads requested earlier than
     * this are dropped. It starts at zero.
     */
    private var lastRequestTime: Long = 0L
    private var checkTime: Long = 0L
    private var cachedWithdrawList: List<UserProfileData.WithdrawInfo>? = null
    /**
     * Member data from the profile; getMemberInfo, getCarouselDramas and isMemberUser read it.
     */
    private var balanceInfo2: UserProfileData.MemberInfo? = null
    /**
     * Configuration from the index response. Many getters treat a non-null value as proof that the
     * index has loaded, and updateSettingInfo also sets it.
     */
    private var balanceInfo: UserProfileData.ConfigInfo? = null
    private var firstUnlockAwardEpisodeNo: Int? = null
    private var cachedAdConfig: UserProfileData.FastAdConfig? = null
    private var cachedDramaList: List<unnamed.DramaInfo>? = null
    private var userMode: String? = null
    /**
     * Withdraw guide value; getWithdrawGuideTest treats zero as not cached and re-reads the cache
     * each time it finds zero.
     */
    private var cachedWithdrawGuide: Int = 0
    private var timeout: String? = null
    private var data: UserProfileData.UserStatistics? = null
    /**
     * Set through setCallbackHandler or the callbackHandler property, and returned by
     * getCachedLoginInfo.
     */
    internal var cachedLoginInfo: TubeDetail? = null
    private var currentDrama2: DramaItem? = null
    /**
     * Balance part of the profile. fetchBalanceInfo refreshes it from the cache, and
     * saveSelection, saveAwardTicket and reportStatusCode edit it in place.
     */
    private var cachedBalanceInfo: UserProfileData.BalanceInfo? = null
    private var cachedLoadingSequence = 0
    private var filterConfig: UserProfileData.ConfigInfo? = null
    /**
     * Last merged drama list, kept for the window stamped in lastDramaItemsTime and edited by
     * updateDrama.
     */
    private var cachedDramaItems: List<DramaItem>? = null
    private var cachedStatus: Boolean? = null
    private var lastRefreshTime: Long = 0L
    private var lastDramaItemsTime: Long = 0L
    private var coinListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()
    private var configInfo: UserProfileData.ConfigInfo? = null
    private var totalTimes: Int = 0
    /**
     * Copied into each AdResult before that result reaches its success callback.
     */
    private var rewardState: Int = 0
    /**
     * Remaining and total times from task responses; a task response without data lowers
     * remainingTimes by one, clamped at zero.
     */
    private var remainingTimes: Int = 0
    internal val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    /**
     * In-memory view records; applySelectionState and the detail builders copy viewing progress
     * from the entry whose id and source type match a drama.
     */
    private var episodeList: MutableList<UserProfileData.DramaViewRecord>? = null
    private val pendingDataCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    internal val requesting = AtomicBoolean(false)
    private var levelListeners = CopyOnWriteArrayList<(Int) -> Unit>()

    init {
        // Runs once, when the lazy companion instance is first read, so the pair is registered
        // with CacheStore before any cache lookup this instance makes.
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        CacheStore.register(json)
    }

    /**
     * Replaces the in-memory records with a mutable copy even when no JSON array comes with them.
     * The array is written into the cached profile only when a cached profile exists, and a cached
     * string that fails to parse leaves the cache as it was.
     */
    private fun updateViewRecords(list: List<UserProfileData.DramaViewRecord>?, array: JSONArray?) {
        if (list != null) {
            episodeList = list.toMutableList()
            if (array != null) {
                val query = JSONObject()
                query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val cached = CacheStore.getCacheItem(query)
                if (cached != null) {
                    try {
                        val json = JSONObject(cached)
                        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                        // Written through saveToCache, which ends in logEvent with no request
                        // time, so the stale-request check never blocks this write.
                        saveToCache(json)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Stores the configuration in balanceInfo first, so memory is updated even when the cache is
     * missing or no raw JSON is given; the raw object is spliced into the cached profile only when
     * both exist.
     */
    private fun updateSettingInfo(info: UserProfileData.ConfigInfo?, data: JSONObject?) {
        if (info != null) {
            this.balanceInfo = info
            val query = JSONObject()
            query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = CacheStore.getCacheItem(query)
            if (cached != null && data != null) {
                try {
                    val json = JSONObject(cached)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    saveToCache(json)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Needs a positive stamp and an age at or below maxAge: with a stamp of 10000 and a clock of
     * 15000, a maxAge of 5000 counts as fresh and 4999 does not.
     */
    private fun isDramaInfoFresh(maxAge: Long): Boolean {
        return dramaInfoLoadTime > 0L && SystemClock.elapsedRealtime() - dramaInfoLoadTime <= maxAge
    }

    // Maps an amount to level 2, 3 or 4 by two thresholds
    private fun levelOf(amount: BigDecimal): Int {
        // The tests run in order, so an amount at or above the first threshold returns 2 even if
        // it also meets the second; an amount below both falls through to 4.
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    /**
     * Serves a copy of the provider list while it is younger than maxAge. Otherwise the first
     * caller becomes the loader and later callers wait in dramaInfoCallbacks, so concurrent calls
     * share one provider request.
     */
    private fun requestDramaItemsByCSJ(maxAge: Long, callback: (List<DramaInfo>) -> Unit) {
        val list = this.dramaInfos
        if (list != null && isCacheValid(maxAge, dramaInfoLoadTime)) {
            TaskRunner.post { deliverFilteredDramas(callback, list) }
            return
        }
        if (dramaInfoLoading.compareAndSet(false, true)) {
            // Registered before the request starts, so the loader's own callback is served in the
            // same loop as the waiting ones.
            dramaInfoCallbacks.add(callback)
            ComponentManager.getInstance().getDramaProvider()
                .requestDramaList(AppHelper.getContext()) { result ->
                    TaskRunner.post {
                        // The list and its stamp are stored in one posted task and the callbacks
                        // are drained in a second one, so a callback that reads dramaInfos already
                        // sees the new list.
                        this@DataCenter.dramaInfos = result
                        this@DataCenter.dramaInfoLoadTime = SystemClock.elapsedRealtime()
                        TaskRunner.post {
                            for (listener in dramaInfoCallbacks) {
                                // Every waiting callback gets its own copy, so a caller that edits
                                // its list cannot change what another caller received or what is
                                // cached.
                                listener?.invoke(copyListItems(result))
                            }
                            // The queue is cleared before the flag is released, so a caller that
                            // arrives after the release starts a new request instead of joining a
                            // drained queue.
                            dramaInfoCallbacks.clear()
                            dramaInfoLoading.set(false)
                        }
                    }
                }
        } else {
            // A caller that loses the race is queued from a posted task, where
            // queueDramaInfoCallback first checks whether the load has finished in the meantime.
            TaskRunner.post { queueDramaInfoCallback(this, callback) }
        }
    }

    /**
     * The elapsed time is taken before the request is sent, so applyResponse can drop this
     * response if a newer one was stored while it was in flight; a network error reports false.
     */
    private fun requestSwitchStatus(flag: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .postFlag(flag, { response -> applyResponse(elapsedRealtime, this, callback, flag, response) }, { error -> invokeWithFalse(callback, error) })
    }

    private fun requestAllDramaList2(
        lastFetchTime: Long,
        emitter: ObservableEmitter<Boolean>
    ) {
        // Turns the index callback into one emitted value; the flag tells createResultMerger
        // whether to build the list or return an empty one.
        fetchIndexConfig(lastFetchTime) { needRefresh ->
            DelayedTaskScheduler.run {
                emitter.onNext(needRefresh)
            }
        }
    }

    private fun requestDramaDetailByDramaId(
        dramaIds: List<String>,
        emitter: ObservableEmitter<List<DramaInfo>>
    ) {
        // Ids that do not parse as a Long are skipped one at a time, so ["12", "x", "40"] asks
        // only for 12 and 40.
        val dramaDetailIds = mutableListOf<Long>()
        dramaIds.forEach {
            try {
                dramaDetailIds.add(it.toLong())
            } catch (e: Exception) {

            }
        }
        ComponentManager.get().getService().queryDramaDetails(
            AppHelper.getApplication(),
            dramaDetailIds
        ) { dramaInfoList ->
            if (dramaInfoList == null) {
                // decoded text is not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // An empty list is still emitted on failure, so the zip in loadDramaData can
                // complete with the other two sources.
                emitter.onNext(mutableListOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(dramaInfoList)
            }
        }
    }

    private fun onDramaListError(callback: (List<DramaInfo>) -> Unit, error: Throwable) {
        callback(ArrayList())
    }

    private fun deliverDramaItem(callback: (DramaItem) -> Unit, dramaItem: DramaItem) {
        callback(dramaItem)
    }

    private fun notifyTextIfPresent(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Hands the server code to every caller parked in pendingCallbacks. The flag is released last,
     * so a new getPendingCount cannot start a request while the queue is still being drained.
     */
    private fun dispatchPendingCallbacks(code: Int) {
        for (callback in pendingCallbacks) {
            callback(code)
        }
        pendingCallbacks.clear()
        dispatching.set(false)
    }

    private fun notifyCodeIfPresent(callback: ((Int) -> Unit)?, code: Int) {
        callback?.invoke(code)
    }

    private fun notifyAltTextIfPresent(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverEmptyDramaList(callback: (List<DramaInfo>) -> Unit) {
        // decoded text is not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    private fun deliverFilteredDramas(callback: (List<DramaInfo>) -> Unit, dramaList: List<DramaInfo>) {
        callback(copyList(dramaList))
    }

    private fun deliverNull(callback: (Any?) -> Unit) {
        callback(null)
    }

    private fun notifyExtraTextIfPresent(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun completePendingCallbacks() {
        for (callback in pendingCallbacks) {
            // After a failed request the parked callers get 1, the same value applyServerConfig
            // uses when the response carries no code.
            callback(1)
        }
        pendingCallbacks.clear()
        dispatching.set(false)
    }

    /**
     * Returns an empty list when the index did not report a refresh. Otherwise it wraps each
     * provider drama whose id no type config excludes, applies its view record, unlock index and
     * heat values, then puts the configured top dramas in front.
     */
    private fun createResultMerger(lastFetchTime: Long): Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
        return object : Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
            override fun invoke(
                dramaList: List<DramaInfo>,
                needRefresh: Boolean,
                mixDramaList: List<DramaItem>
            ): List<DramaItem> {
                if (needRefresh) {
                    // Exclusion ids from all type configs are pooled, so an id excluded under any
                    // one type disappears from the merged list.
                    val dramaDetailIds = mutableListOf<String>()
                    val indexConfigInfo = getCurrentRewardInfo(this@DataCenter)
                    indexConfigInfo?.dramaTypeConfigs?.forEach {
                        it?.let { it1 -> dramaDetailIds.addAll(it1.excludeIds) }
                    }
                    val resultList = mutableListOf<DramaItem>()
                    dramaList.forEach { dramaInfo ->
                        if (!dramaDetailIds.contains(dramaInfo.dramaId.toString())) {
                            val dramaItem = DramaItem()
                            dramaItem.gzDrama = dramaInfo
                            resultList.add(dramaItem)

                            // The view record is applied before the unlock index is set, so
                            // applySelectionState sees the unlockIndex a new DramaItem starts
                            // with.
                            applySelectionState(dramaItem, false)
                            getCurrentRewardInfo(this@DataCenter)?.let { it: UserProfileData.ConfigInfo ->
                                // a matching special unlock config wins over the global unlock episode
                                run unlock@{
                                    it.unlockEpisodeConfigInfo?.let { unlockConfig ->
                                        unlockConfig.specialUnlockConfigs?.forEach { unlockItem ->
                                            if (unlockItem != null && dramaInfo.dramaId.toString() == unlockItem.id.toString()) {
                                                dramaItem.unlockIndex = unlockItem.idx
                                                return@unlock
                                            }
                                        }
                                        // Reached only when no special config matched: a drama
                                        // listed as id 42 with idx 5 gets 5, while every other
                                        // drama gets the global value.
                                        dramaItem.unlockIndex =
                                            it.unlockEpisodeConfigInfo.globalUnlockEpisode
                                    }
                                }
                                // Each type config stops at its first matching entry, but the loop
                                // goes on to the next config, so a later config that also lists
                                // the drama overwrites heatType and heatNum.
                                it.dramaTypeConfigs?.forEach { typeConfig ->
                                    run match@{
                                        typeConfig.specialIdxConfigs?.forEach { idxConfig ->
                                            if (idxConfig.id == dramaItem.getIdString()) {
                                                dramaItem.heatType = idxConfig.heatType
                                                dramaItem.heatNum = idxConfig.heatNum
                                                return@match
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The top dramas go in front of the provider dramas and keep their own order.
                    resultList.addAll(0, mixDramaList)
                    return resultList
                } else {
                    return mutableListOf()
                }
            }
        }
    }

    /**
     * A shallow copy: the list is new, but the DramaInfo objects are shared with the source.
     */
    private fun copyList(list: List<unnamed.DramaInfo>): List<unnamed.DramaInfo> {
        return ArrayList<unnamed.DramaInfo>().apply {
            list.forEach { add(it) }
        }
    }

    @SuppressLint("CheckResult")
    private fun fetchMerged(timeMillis: Long, rangeMillis: Long, ge: (List<DramaItem>) -> Unit) {
        val observable1 = io.reactivex.Observable.create<List<DramaInfo>> { emitter ->
            emitAllDramaList(timeMillis, emitter)
        }
        val observable2 = io.reactivex.Observable.create<Boolean> { emitter ->
            requestAllDramaList2(timeMillis, emitter)
        }
        val observable3 = io.reactivex.Observable.create<List<DramaItem>> { emitter ->
            emitAllDramaList(this@DataCenter, timeMillis, emitter)
        }

        val merger = createResultMerger(rangeMillis)

        // Subscribing on the io scheduler starts the three create blocks, and the requests they
        // issue, on an io thread.
        io.reactivex.Observable.zip(observable1, observable2, observable3, merger)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { result -> onDramaItemsLoaded(ge, timeMillis, result) },
                { error -> onDramaItemsError(ge, error) }
            )
    }

    /**
     * Wraps the payload under a fixed marker, saves it as the cached profile and stamps
     * lastRequestTime. When a request time is given and it is earlier than the last write, nothing
     * is saved: with lastRequestTime at 5000, a payload requested at 4000 is dropped, while the
     * default of -1 always writes.
     */
    private fun logEvent(jsonObject: JSONObject, timeMillis: Long = -1L) {
        if (AdUserInfo.isLogEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val requestTimeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastRequestTime
            jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.toString()
            val firstValueText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secondValueText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // Data from a request older than the last stored one is not written again.
        if (timeMillis != -1L && timeMillis < lastRequestTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val root = JSONObject()
        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), jsonObject)
        // The stamp is taken at write time, not request time, so a payload requested earlier but
        // written later still sets a newer stamp.
        lastRequestTime = SystemClock.elapsedRealtime()
        CacheStore.saveCacheItem(root)
    }

    /**
     * Returns the matching list element itself rather than a copy, unlike findItem, so changes to
     * the result show up in the caller's list.
     */
    private fun findItemById(s: String, list: List<DramaItem>): DramaItem? {
        list.forEach { item ->
            if (item.idString == s) return item
        }
        return null
    }

    /**
     * Passes timeMillis straight to fetchIndexConfig; requestUserMovieTicket and
     * requestUserStatisticalData use a 30-minute value here.
     */
    private fun checkStatus(timeMillis: Long, ge: (Boolean) -> Unit) {
        fetchIndexConfig(timeMillis, ge)
    }

    /**
     * Two-Int overload, separate from the nullable updateState(userExp, userLevel) near the end;
     * Kotlin picks between them by argument types. It stores both counts in memory first, then
     * writes them into the cached profile when one exists.
     */
    internal fun updateState(loadCount: Int, errors: Int) {
        this.loadCount = loadCount
        this.errorCount = errors
        val cacheRoot = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cached = CacheStore.getCacheItem(cacheRoot)
        if (cached != null) {
            try {
                val json = JSONObject(cached)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.loadCount)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.errorCount)
                logEvent(json)
            } catch (e: Exception) {
                // ignore parse error
            }
        }
    }

    // 命中条件时按所选配置的比例换算后格式化，否则直接格式化
    private fun resolveRule(
        indexEntry: UserProfileData.BalanceInfo,
        rule: String
    ): String {
        // Converts only when timeout contains the marker and the user's configId matches a ratio
        // config. The amount is then divided by withdrawRatio / 100, with 4 passed as the scale. A
        // withdrawRatio of 50 gives a ratio just above 0.5, because BigDecimal(0.01) keeps the
        // double's binary error, so "1.5" becomes about 3. Every other case only formats the
        // amount.
        val timeoutValue = timeout
        if (timeoutValue != null) {

            if (timeoutValue.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val id = indexEntry.userWithdrawInfo?.configId
                if (id != null) {
                    val contentUrl =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id
                    val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rule
                    val paths = indexEntry.withdrawBalanceRatioConfigs
                    if (paths != null) {
                        // The first config with a matching id returns, so later configs with the
                        // same id are never read.
                        for (indexto in paths) {
                            if (indexto != null && indexto.configId == id) {
                                val ruleDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + indexto
                                val ratio = BigDecimal(indexto.withdrawRatio).multiply(BigDecimal(0.01)).toString()
                                val ratioDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
                                val ruleDescToParsed =
                                    DecimalUtils.divideString(rule, ratio, 4).toString()
                                val formatted = DecimalUtils.formatParsed(ruleDescToParsed)
                                val parsedDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ruleDescToParsed
                                return formatted
                            }
                        }
                    }
                }
            }
        }
        var ruleDescToFormatted = DecimalUtils.formatParsed(rule)

        return ruleDescToFormatted
    }

    /**
     * Returns a copy of the first item whose idString equals url, so the caller can edit it
     * without touching the list; returns null when nothing matches.
     */
    internal fun findItem(
        url: String,
        info: List<DramaItem>
    ): DramaItem? {
        var url = url
        for (indexfoundEntry in info) {
            var displayText = url
            var paths: DramaItem?;
            paths = indexfoundEntry
            if (paths.idString == displayText) {
                return DramaItem.copyDrama(paths)
            }
        }
        var displayTextToParsed: DramaItem? = null
        return displayTextToParsed
    }

    // 记录所选配置并同步其比例，再写回缓存
    private fun saveSelection(selectedId: Int) {
        if (selectedId != -1) {
            val balance = cachedBalanceInfo
            if (balance != null) {
                val info = balance.userWithdrawInfo
                if (info != null) {
                    info.configId = selectedId
                    val ruleList = balance.withdrawBalanceRatioConfigs
                    if (ruleList != null) {
                        for (rule in ruleList) {
                            if (rule != null && selectedId == rule.configId) {
                                info.cashbackRatio = rule.cashbackRatio
                                info.withdrawRatio = rule.withdrawRatio
                            }
                        }
                    }
                    val cacheKey = JSONObject()
                    cacheKey.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    val cacheValue = CacheStore.getCacheItem(cacheKey)
                    if (cacheValue != null) {
                        try {
                            val jsonObject = JSONObject(cacheValue)
                            jsonObject.put(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                JSONObject(JSON.toJSONString(cachedBalanceInfo))
                            )
                            saveCacheObject(this, jsonObject)
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing for a null array or when no cached profile exists.
     */
    private fun uploadArray(items: JSONArray?) {
        if (items != null) {
            val query = JSONObject()
            query.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cachedData = CacheStore.getCacheItem(query)
            if (cachedData != null) {
                try {
                    val jsonObject = JSONObject(cachedData)
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)
                    saveCacheObject(this, jsonObject)
                } catch (ex: Exception) {
                }
            }
        }
    }

    // ==================== 更新余额 ====================
    private fun sendBalanceUpdate(balance: Double?, totalBalance: Double?, addTimes: Int?, adTimes: Int?) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cacheStr = CacheStore.getCacheItem(params)
        val json = JSONObject(cacheStr)
        val dataJson = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // With no balance object in memory, nothing is set on the nested data, but the profile is
        // still written back.
        cachedBalanceInfo?.let {
            balance?.let { value ->
                it.balance = value
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.balance)
                it.showBalance = resolveRule(it, value.toString())
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.showBalance)
            }
            if (addTimes != null) {
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), addTimes)
            }
            if (adTimes != null) {
                dataJson?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adTimes)
            }
        }
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dataJson)
        postJson(json)
    }

    // 处理添加电影票接口的返回数据
    private fun handleAddMovieTicketResponse(
        item: DramaItem,
        onSuccess: OneArgFunction<in UserInfo3, Unit>?,
        onError: OneArgFunction<in String, Unit>?,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val dataJson = JSONObject(data)
            val movieTicketBalanceBean = JSON.parseObject(data, UserInfo3::class.java)
            sendBalanceUpdate(
                movieTicketBalanceBean.balance,
                movieTicketBalanceBean.totalBalance,
                movieTicketBalanceBean.addTimes,
                movieTicketBalanceBean.adTimes
            )
            // Kotlin picks the updateState overload from the bean's field types; the two-Int
            // overload stores current and total tickets.
            updateState(movieTicketBalanceBean.currMovieTicket, movieTicketBalanceBean.totalMovieTicket)
            if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                reportDuration(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            cacheConfig(
                movieTicketBalanceBean.userStatisticalData,
                dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            uploadArray(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            cacheDramaList(
                movieTicketBalanceBean.viewDramaDetails,
                dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            // Read before the next call, which may overwrite cachedUserLevel, so the bean keeps
            // the level known before this response.
            movieTicketBalanceBean.level = cachedUserLevel
            updateState(movieTicketBalanceBean.userExp, movieTicketBalanceBean.userLevel)
            // These complete asynchronously through fetchBalanceInfo, so the display texts may be
            // set after the success callback has already fired.
            dealShowBalance(movieTicketBalanceBean.awardBalance.toString()) { text: String ->
                movieTicketBalanceBean.showTicketBalance = text
            }
            dealShowBalance(movieTicketBalanceBean.balance.toString()) { text: String ->
                movieTicketBalanceBean.showBalance = text
            }
            // Reapplies the refreshed view records to the drama, so its unlock and finish state
            // reflects the new ticket.
            applySelectionState(item, false)
            // The shared web view reloads only when the user mode contains the marker that
            // containsMarker2 checks.
            getUserMode { mode: String? ->
                if (containsMarker2(mode)) {
                    DramaCommonWebView.getInstance().reload()
                }
            }
            MainThreadPoster.runInUiThread { invokeWithBean(onSuccess, movieTicketBalanceBean) }
        } else {
            MainThreadPoster.runInUiThread { invokeCallbackDefault(onError) }
        }
    }

    private fun deliverCopiedList(callback: OneArgFunction<in List<DramaInfo>, Unit>, list: List<DramaInfo>) {
        callback.invoke(copyListItems(list))
    }

    /**
     * 筛选并排序roundList数据
     */
    private fun filterAndSortMovies(start: Long, txData: List<String>, type: Int, name: String,
                                    old: List<UserProfileData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?,
                                    roundList: List<DramaItem>): List<DramaItem> {

        if (dramaByTypeMap.containsKey(type)) {
            val mList = dramaByTypeMap[type]
            mList?.let {
                if (isWithinWindow(start, lastUpdateTime)) {
                    val result = arrayListOf<DramaItem>()
                    mList.forEach {
                        if (!txData.contains(it.getIdString())) {
                            result.add(DramaItem.copyDrama(it))
                        }
                    }
                    return result
                }
            }
        }

        roundList.let {
            val tempList = arrayListOf<DramaItem>()
            // Type 0 keeps every item; other types keep only items whose drama name equals the
            // type name.
            if (type == 0) {
                it.forEach {
                    // gzType is set on the caller's items before they are copied, so the input
                    // list is changed as a side effect.
                    it.gzType = type
                    if (!txData.contains(it.getIdString())) {
                        tempList.add(DramaItem.copyDrama(it))
                    }
                }
            } else {
                it.forEach {
                    it.gzType = type
                    if (it.getDramaName() == name && !txData.contains(it.getIdString())) {
                        tempList.add(DramaItem.copyDrama(it))
                    }
                }
            }

            val recomSet = arrayListOf<DramaItem>()
            val specialSet = arrayListOf<DramaItem>() // 特定排序剧
            val specialMap = hashMapOf<Int, DramaItem>()
            tempList.forEach { item ->
                when {
                    // Source-type-3 items go to the front group and are not matched against slot
                    // configs.
                    item.dramaSourceType == 3 -> recomSet.add(item)
                    old != null -> old.forEach { config ->
                        config?.let { sipSlotItem ->
                            if (sipSlotItem.id == item.getIdString()) {
                                specialSet.add(item)
                                specialMap[sipSlotItem.idx] = item
                            }
                        }
                    }
                }
            }
            tempList.removeAll(specialSet)
            tempList.removeAll(recomSet)
            val specialSetRank = sortedSetOf<Int>()
            specialSetRank.addAll(specialMap.keys)
            // Slots are placed in ascending order, so an earlier insert does not shift a later
            // slot's target. With five remaining items, slot 2 goes in at position 1, and slot 9,
            // being past the end, is appended.
            specialSetRank.forEach {
                val value = specialMap[it]
                value?.let { _ ->
                    if (tempList.size > it) {
                        if (it > 0) {
                            tempList.add(it - 1, value)
                        }
                    } else {
                        tempList.add(value)
                    }
                }
            }
            // The front group is inserted after slotting, so slot positions count only among the
            // non-front items.
            tempList.addAll(0, recomSet)
            dramaByTypeMap[type] = tempList
            // One stamp covers all types, so rebuilding any type also renews the window of the
            // types cached earlier.
            lastUpdateTime = SystemClock.elapsedRealtime()

            val copyList = arrayListOf<DramaItem>()
            tempList.forEach {
                copyList.add(DramaItem.copyDrama(it))
            }
            return copyList
        }
    }

    /**
     * In operate mode the pending count is fetched right after an index response, which fills the
     * cached count; the empty callback means nothing waits on the result.
     */
    private fun onIndexResponse() {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                getPendingCount { }
            }
        }
    }

    /**
     * Posted to the UI thread, so parked callers receive the fallback 1 there.
     */
    private fun onRequestError(error: VolleyError?) {
        MainThreadPoster.runInUiThread { completePendingCallbacks() }
    }

    private fun deliverBalanceInfo(
        callback: OneArgFunction<in UserProfileData.BalanceInfo, Unit>,
        info: UserProfileData.BalanceInfo
    ) {
        callback.invoke(info)
    }

    // True when the last refresh happened within the given interval (ms).
    private fun isRecentlyRefreshed(interval: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastRefreshTime > 0L && SystemClock.elapsedRealtime() - lastRefreshTime <= interval) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    // Serves copies of the cached items (minus the filtered ids) while the cache is fresh,
    // otherwise caches the new items and hands out copies of them.
    private fun onDramaItemsLoaded(callback: (List<DramaItem>) -> Unit, interval: Long, items: List<DramaItem>?) {
        if (items == null) {
            callback(ArrayList())
        } else {
            val cached = cachedDramaItems
            // On a cache hit the newly merged items are discarded, and the older cache is served
            // after filtering by the exclusion ids of filterConfig.
            if (cached != null && isWithinWindow(interval, lastDramaItemsTime)) {
                val excludedIds = ArrayList<String>()
                filterConfig?.dramaTypeConfigs?.forEachIndexed { _, group ->
                    if (group != null) {
                        excludedIds.addAll(group.excludeIds)
                    }
                }
                val copies = ArrayList<DramaItem>()
                for (item in cached) {
                    if (!excludedIds.contains(item.idString)) {
                        copies.add(DramaItem.copyDrama(item))
                    }
                }
                callback(copies)
                return
            }
            // Only a miss renews the stamp, so the window counts from when the cache was filled,
            // not from the last read.
            lastDramaItemsTime = SystemClock.elapsedRealtime()
            val copies = ArrayList<DramaItem>()
            for (item in items) {
                copies.add(DramaItem.copyDrama(item))
            }
            // The caller gets copies while the originals are cached, so editing the returned items
            // leaves the cache as it was.
            cachedDramaItems = items
            callback(copies)
        }
    }

    /**
     * optDouble without a default yields NaN for a missing added-balance field, and NaN leads to a
     * null callback. A balance equal to the default of -1 means none was sent, so the update is
     * skipped. A response without data calls nothing.
     */
    private fun onEarnReceived(callback: (String?) -> Unit, response: JSONObject) {
        val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            if (balance != -1.0) {
                sendBalanceUpdate(balance, null, null, null)
            }
            // The added amount is formatted with the refreshed balance info and delivered on the
            // main thread.
            fetchBalanceInfo { info ->
                MainThreadPoster.runOnMainThread {
                    if (addBalance.isNaN()) {
                        callback(null)
                    } else {
                        callback(resolveText(info, addBalance.toString()))
                    }
                }
            }
        }
    }

    /**
     * Failures reach the callback only as an empty list on the main thread; the error itself is
     * not passed on.
     */
    private fun onDramaItemsError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        MainThreadPoster.runOnMainThread { callback(ArrayList()) }
    }

    private fun emitAllDramaList(interval: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
        requestDramaItemsByCSJ(interval) { list ->
            MainThreadPoster.post { emitter.onNext(list) }
        }
    }

    private fun emitDramaDetail(dramaId: Long, emitter: ObservableEmitter<Boolean>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fetchIndexConfig(dramaId) { success ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            emitter.onNext(success)
        }
    }

    /**
     * Same rule as isCacheValid: the stamp must be positive and no older than windowMs.
     */
    private fun isWithinWindow(windowMs: Long, timestamp: Long): Boolean {
        return timestamp > 0 && SystemClock.elapsedRealtime() - timestamp <= windowMs
    }

    /**
     * A shallow copy; the DramaInfo objects are shared with the source list.
     */
    private fun copyListItems(list: List<DramaInfo>): List<DramaInfo> {
        val list1 = ArrayList<DramaInfo>()
        for (item in list) {
            list1.add(item)
        }
        return list1
    }

    /**
     * Negative values, including the -1.0 default its caller uses, are skipped. Otherwise the
     * duration is written two levels down in the cached profile, and a missing level leaves the
     * cache unchanged.
     */
    private fun reportDuration(d: Double) {
        if (d >= 0) {
            val jSONObject = JSONObject()
            jSONObject.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val decrypt = CacheStore.getCacheItem(jSONObject)
            val responseJson = JSONObject(decrypt)

            val rewardData =
                responseJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ?: return

            val statistic =
                rewardData.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    ?: return

            try {
                statistic.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), d
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            rewardData.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                statistic
            )
            responseJson.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                rewardData
            )
            persistResponse(responseJson)
        }
    }

    /**
     * Reads counts from the task response, updates times, selection, statistics and view records,
     * then reapplies the records to the drama. For loadType 2 the chosen callback depends on
     * whether the statistics changed; a response without data spends one remaining time.
     */
    private fun handleTaskResponse(
        loadType: Int,
        drama: DramaItem,
        unchangedCallback: (String) -> Unit,
        countCallback: (Int) -> Unit,
        response: JSONObject?
    ) {
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            updateTimes(
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0),
                data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            )
            saveSelection(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))
            try {
                val statistics = JSON.parseObject(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserProfileData.UserStatistics::class.java
                )
                // The comparison uses the statistics stored before this response, since
                // cacheConfig replaces them only afterwards. When no statistics are stored yet,
                // loadType 2 delivers no callback, and an equal dataTime counts as unchanged.
                if (loadType == 2) {
                    val current = userStatisticalData
                    if (current != null) {
                        if (current.dataTime == statistics.dataTime) {
                            MainThreadPoster.post { notifyTextIfPresent(unchangedCallback) }
                        } else {
                            MainThreadPoster.post { invokeCount(countCallback, count) }
                        }
                    }
                } else {
                    MainThreadPoster.post { invokeCount(countCallback, count) }
                }
                cacheConfig(
                    statistics,
                    data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            } catch (e: Exception) {
            }
            // Runs even when parsing the statistics failed above, so the view records are cached
            // either way.
            cacheDramaList(
                JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserProfileData.DramaViewRecord::class.java
                ),
                data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            applySelectionState(drama, false)
        } else {
            MainThreadPoster.post { invokeWithMessage(unchangedCallback) }
            // No data: use up one remaining time, never going below zero
            val remaining = remainingTimes - 1
            // Example: remainingTimes 3 becomes 2, while 0 would give -1 and is stored as 0.
            updateTimes(if (remaining >= 0) remaining else 0, totalTimes)
        }
    }

    /**
     * Updates the balance from the award, then builds the award text and the balance text one
     * after the other, so both are set before successCallback runs. In operate mode the web view
     * is refreshed. A response without data sends a fixed message to failCallback on the main
     * thread.
     */
    private fun handleReceiveAward2Response(
        successCallback: (AdResult) -> Unit,
        failCallback: (String) -> Unit,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val receiveAwardBean = JSON.parseObject(data, AdResult::class.java)
            sendBalanceUpdate(
                receiveAwardBean.balance,
                receiveAwardBean.cash,
                receiveAwardBean.tickets,
                receiveAwardBean.times
            )
            receiveAwardBean.rewardState = rewardState
            dealShowBalance(receiveAwardBean.awardBalance.toString()) { awardText ->
                receiveAwardBean.awardText = awardText
                // Nested so that the balance text is built only after the award text.
                dealShowBalance(receiveAwardBean.balance.toString()) { balanceText ->
                    receiveAwardBean.balanceText = balanceText
                    successCallback(receiveAwardBean)
                }
            }
            getUserMode { mode ->
                if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            MainThreadPoster.post { notifyAltTextIfPresent(failCallback) }
        }
    }

    /**
     * Each list is handed over only when it is present; a missing payload calls neither callback.
     */
    private fun handleListResponse(
        primaryCallback: (List<String>) -> Unit,
        secondaryCallback: (List<String>) -> Unit,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val result = JSON.parseObject(data, UrlFilterResult::class.java)
            if (result != null) {
                val primaryList = result.primaryList
                if (primaryList != null) {
                    primaryCallback(primaryList)
                }
                val secondaryList = result.secondaryList
                if (secondaryList != null) {
                    secondaryCallback(secondaryList)
                }
            }
        }
    }

    /**
     * Same flow as handleReceiveAward2Response, but it also stores the experience and level from
     * the award before building the texts.
     */
    private fun handleReceiveAward1Response(
        successCallback: (AdResult) -> Unit,
        failCallback: (String) -> Unit,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val receiveAwardBean = JSON.parseObject(data, AdResult::class.java)
            sendBalanceUpdate(
                receiveAwardBean.balance,
                receiveAwardBean.cash,
                receiveAwardBean.tickets,
                receiveAwardBean.times
            )
            receiveAwardBean.rewardState = rewardState
            updateState(receiveAwardBean.userExp, receiveAwardBean.userLevel)
            dealShowBalance(receiveAwardBean.awardBalance.toString()) { awardText ->
                receiveAwardBean.awardText = awardText
                dealShowBalance(receiveAwardBean.balance.toString()) { balanceText ->
                    receiveAwardBean.balanceText = balanceText
                    successCallback(receiveAwardBean)
                }
            }
            getUserMode { mode ->
                if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            MainThreadPoster.post { invokeWithResult(failCallback) }
        }
    }

    /**
     * Turns an amount into a display value for two user modes. In the first, a floor derived from
     * minEcpm and a cap from maxBalanceAward bound the cashback before it is divided by the
     * withdraw ratio. In the second, the cashback is scaled by the first ad-times tier reached.
     * Other modes, a null mode, or no matching config only format the amount.
     */
    private fun calculateAdjustedAmount(balanceInfo: UserProfileData.BalanceInfo, centAmount: String): String {
        var adjusted = centAmount
        this.userMode?.let { key ->
            if (key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || key.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                balanceInfo.userWithdrawInfo?.configId?.let { configId ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    balanceInfo.withdrawBalanceRatioConfigs?.forEachIndexed { index, config ->
                        if (config != null && config.configId == configId) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Double.MIN_VALUE marks a cashback ratio the user has not set, so the
                            // config's ratio is used instead.
                            val cashbackRatio = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(config.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            val withdrawRatio = BigDecimal(config.withdrawRatio).multiply(BigDecimal(0.01))
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Skipped when no config is loaded, so the amount is then used as
                            // given.
                            this.balanceInfo?.let { ecpm ->
                                val minEcpm = DecimalUtils.divideStringDefault(ecpm.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                // Amounts at or below the floor are raised to it, so the cashback
                                // never starts from less than the value derived from minEcpm.
                                if (!DecimalUtils.isGreaterThan(centAmount, minEcpm)) {
                                    adjusted = minEcpm
                                }
                            }
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Example: an amount of 200 with cashback 30 gives about 60.0000. If
                            // maxBalanceAward is 50 it is capped at 50, and with withdrawRatio 50
                            // the result is about 100.0000. The ratios are only near 0.3 and 0.5
                            // because BigDecimal(0.01) keeps the double's binary error.
                            val awarded = BigDecimal(adjusted).multiply(cashbackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            var final = awarded
                            // Without config the awarded value is not capped.
                            this.balanceInfo?.let { message ->
                                if (DecimalUtils.isGreaterThan(awarded, message.maxBalanceAward)) {
                                    final = message.maxBalanceAward
                                }
                            }

                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Divided with scale 4 and HALF_UP, so a withdraw ratio near zero
                            // makes the result grow sharply.
                            val result = BigDecimal(final).divide(withdrawRatio, 4, RoundingMode.HALF_UP).toString()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            return DecimalUtils.formatParsed(result)
                        }
                    }
                }
            } else if (containsMarker2(this.userMode)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Example: with adTimes 4 and tiers at 10 and 5 ad views in that order, 5 >= 10
                // fails and 5 >= 5 passes, so the second tier's redpackRate applies. When no tier
                // is reached, the plain cashback is formatted.
                val cashbackRatio = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var result = BigDecimal(centAmount).multiply(cashbackRatio).setScale(4, RoundingMode.HALF_UP).toString()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Only the first tier reached by the next ad view is applied
                balanceInfo.adTimesRedpackRateReverses
                    ?.firstOrNull { reverse -> balanceInfo.adTimes + 1 >= reverse.adTimes }
                    ?.let { reverse ->
                        val redpackRate = BigDecimal(reverse.redpackRate)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val converted = BigDecimal(result).multiply(redpackRate).setScale(4, RoundingMode.HALF_UP).toString()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // The tier-scaled value is multiplied once more by a fixed factor before
                        // formatting.
                        result = DecimalUtils.multiplyBig(converted, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                return DecimalUtils.formatParsed(result)
            }
        }
        return DecimalUtils.formatParsed(adjusted)
    }

    /**
     * 在 [list] 中查找 id 为 [id] 的短剧，复制后依据 unLockEpisodes、免费集数与 finishEpisodes
     * 生成剧集列表的解锁与完成状态，保存并返回。
     */
    private fun findDramaWithEpisodes(id: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.idString == id) {
                val drama = DramaItem.copyDrama(item)
                // Starts with episodes 1..total, all created with true; the unlock sets below
                // replace them with false entries of the same number.
                val episodes = sortedSetOf<DramaItem.Episode>()
                val total = drama.gzDrama.total
                var index = 0
                while (index < total) {
                    index++
                    episodes.add(DramaItem.Episode.create(index, true))
                }
                val unlocked = sortedSetOf<DramaItem.Episode>()
                val unlockEpisodes = drama.unLockEpisodes
                if (unlockEpisodes != null) {
                    // A two-field part is an inclusive range and a one-field part a single
                    // episode; a part that does not parse is skipped without stopping the loop.
                    for (range in unlockEpisodes) {
                        val parts = range.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        unlocked.add(DramaItem.Episode.create(episode, false))
                                    }
                                } else {
                                    unlocked.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // unlockIndex counts free episodes from the start. With total 5, an unlock entry
                // for 3 and unlockIndex 2, episodes 1, 2 and 3 are unlocked and 4 and 5 stay
                // locked. A value of zero or less adds nothing.
                val freeCount = drama.unlockIndex
                for (episode in 1..freeCount) {
                    unlocked.add(DramaItem.Episode.create(episode, false))
                }
                // The removal is needed because adding to a sorted set keeps an element that is
                // already there, so without it the locked entries would stay.
                episodes.removeAll(unlocked)
                episodes.addAll(unlocked)
                val result = ArrayList<DramaItem.Episode>()
                result.addAll(episodes)
                drama.episodes = result
                val finishEpisodes = drama.finishEpisodes
                if (finishEpisodes != null) {
                    for (range in finishEpisodes) {
                        val parts = range.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        // Episode numbers are 1-based, so n maps to index n - 1. A
                                        // number past the end of the list throws, and the catch
                                        // skips the rest of that part.
                                        drama.episodes[episode - 1].finished = true
                                    }
                                } else {
                                    drama.episodes[parts[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                // The built drama replaces the entry with the same id in cachedDramaItems, so
                // later cache hits return it with its episodes.
                updateDrama(drama, true)
                return drama
            }
        }
        return null
    }

    /**
     * 用 [record] 替换内存中 id 相同的观看记录，并用 [json] 替换缓存中对应的条目。
     */
    private fun updateViewRecord(record: UserProfileData.DramaViewRecord?, json: JSONObject?) {
        if (record != null) {
            // A record whose id is not in memory leaves the list unchanged; the cache side still
            // runs.
            val index = episodeList?.indexOfFirst { it.id == record.id } ?: -1
            if (index != -1) {
                val list = episodeList
                if (list != null) {
                    list[index] = record
                }
            }
            if (json != null) {
                val request = JSONObject()
                request.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val cached = CacheStore.getCacheItem(request)
                if (cached != null) {
                    try {
                        val root = JSONObject(cached)
                        val array = root.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        var position: Int
                        if (array != null) {
                            val length = array.length()
                            position = 0
                            // Linear search on one key field. position ends at -1 when no element
                            // matches or the array is missing, and then the cache is not written.
                            while (true) {
                                if (position >= length) {
                                    position = -1
                                    break
                                }
                                if (json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                                    array.getJSONObject(position)
                                        .optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                ) {
                                    break
                                }
                                position++
                            }
                        } else {
                            position = -1
                        }
                        if (position != -1) {
                            array?.put(position, json)
                            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                            saveIndexCache(root)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun isLoggedIn(): Boolean = lotteryAndLevelWithdrawVersion == 2

    /**
     * Works on a copy and swaps the field only when an item matches and save is true; a missing
     * cache or an unknown id changes nothing.
     */
    private fun updateDrama(drama: DramaItem, save: Boolean) {
        val list = cachedDramaItems?.toMutableList() ?: return
        val index = list.indexOfFirst { it.idString == drama.idString }
        if (index != -1 && save) {
            list[index] = drama
            cachedDramaItems = list
        }
    }

    private fun handleRewardResponse(loadType: Int, drama: DramaItem, onError: OneArgFunction<String, Unit>?,
                                     onCount: OneArgFunction<Int, Unit>?, response: JSONObject) =
        handleTaskResponse(loadType, drama, { onError?.invoke(it) }, { onCount?.invoke(it) }, response)

    private fun applyResponse(drama: DramaItem, onSuccess: ((UserInfo3) -> Unit)?, onError: ((String) -> Unit)?, response: JSONObject?) =
        handleAddMovieTicketResponse(drama, onSuccess?.let { OneArgFunction(it) }, onError?.let { OneArgFunction(it) }, response)

    /**
     * Missing data or a null parse result returns without calling back.
     */
    private fun parseCachedResponse(callback: (UserInfo3) -> Unit, response: JSONObject?) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        val bean = JSON.parseObject(data, UserInfo3::class.java) ?: return
        MainThreadPoster.post { callback(bean) }
    }

    // A count request is running: wait for its result with the others
    private fun onReadyCallback(callback: ((Int) -> Unit)?) {
        if (callback != null) pendingCallbacks.add(callback)
    }

    /**
     * Marks counting as busy and queues the callback. Every queued callback receives the count
     * from one getPendingCount call, which may answer at once from the cache.
     */
    private fun requestCount(callback: (Int) -> Unit) {
        countLoading.set(true)
        countCallbacks.add(callback)
        getPendingCount { count ->
            for (listener in countCallbacks) listener(count)
            countCallbacks.clear()
            countLoading.set(false)
        }
    }

    private fun updateProgress(done: Int, total: Int) {
        progressDone = done
        progressTotal = total
    }

    /**
     * 请求主页配置（IndexNeedConfig）。
     */
    private fun fetchIndexConfig(force: Long, callback: ((Boolean) -> Unit)?) {
        // A null callback is replaced by an empty lambda, so IndexConfigCallback always receives
        // one. Callers pass Long.MAX_VALUE, Long.MIN_VALUE or a span in milliseconds as force.
        ComponentManager.getInstance().getDramaService().requestIndexNeedConfig(
            IndexConfigCallback(force, this, callback ?: {})
        )
    }

    /**
     * Loads the index first, then reads experience and level and hands them, with the bean, to
     * FindCurrentMaxWithdrawInfoAction.
     */
    fun findCurrentMaxWithdrawInfo(bean: UserInfo3, callback: (UserProfileData.WithdrawInfo?) -> Unit) {
        fetchIndexConfig(Long.MAX_VALUE) { _ ->
            getUserExpAndLevel(FindCurrentMaxWithdrawInfoAction(this, callback, bean))
        }
    }

    /**
     * 批量请求剧集详情数据。
     */
    fun requestDramaDetail(
        ids: List<String>,
        last: (List<DramaItem>) -> Unit
    ) {
        // -1 is passed as the time for the index source, and RequestDramaDetailListCallback
        // receives the requested ids along with the merged list.
        loadDramaData(ids, -1L, RequestDramaDetailListCallback(ids, this, last))
    }

    fun containsMarker(s: String?): Boolean {
        if (s != null) {
            return s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        // 1. 先检查缓存
        val config: UserProfileData.ConfigInfo? = balanceInfo
        if (config != null) {
            callback(config.viewFinishEpisodeRatio)
            return
        }
        // When the config is still null after loading, the callback is never called.
        loadIfNeeded(
            callback = { _ ->
                val config: UserProfileData.ConfigInfo? = balanceInfo
                if (config != null) {
                    callback(config.viewFinishEpisodeRatio)
                }
            }
        )
    }

    fun checkIndexConfig(callback: ((Boolean) -> Unit)?) {
        // Uses a 1000 ms value for the index check and otherwise the same member logic as
        // checkMemberStatus.
        checkMemberWorks(1000L, callback)
    }

    /**
     * Reads the cached profile synchronously, which may also start a background refresh when the
     * profile is from another day.
     */
    fun getKpaConfig(callback: (UserProfileData.FastAdConfig?) -> Unit) = callback(getDramaIndexByCache()?.fastAdConfig)

    /**
     * Returns null when nothing is cached or the string does not parse. The day check resets the
     * daily counters only on the returned bean; the cache keeps the old numbers until the refresh
     * writes new ones.
     */
    fun getDramaIndexByCache(): UserProfileData? {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val json = CacheStore.getCacheItem(request)
        if (json != null) {
            try {
                val bean = JSON.parseObject(json, UserProfileData::class.java)
                if (bean != null) {
                    // 缓存不是今天的数据时清零当日计数，并重新拉取配置
                    if (!DateUtils2.isSameDay(
                            bean.userStatisticalData.dataTime,
                            System.currentTimeMillis()
                        )
                    ) {
                        val data = bean.userStatisticalData
                        if (data != null) {
                            data.todayViewEpisode = 0
                            data.todayFinishViewEpisode = 0
                            data.todayAddTicketTimes = 0
                        }
                        fetchIndexConfig(Long.MIN_VALUE) { }
                    }
                    return bean
                }
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * Zero counts as unset, so a guide of 0 re-reads the cache on every call. A cached profile
     * answers synchronously; otherwise the index is loaded.
     */
    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        val cached = cachedWithdrawGuide
        if (cached > 0) {
            callback(cached)
            return
        }
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val json = CacheStore.getCacheItem(request)
        if (json != null) {
            try {
                val bean = JSON.parseObject(json, UserProfileData::class.java)
                if (bean != null) {
                    cachedWithdrawGuide = bean.withdrawGuide
                    callback(cachedWithdrawGuide)
                    return
                }
            } catch (_: Exception) {
            }
        }
        loadIfNeeded(callback = WithdrawGuideTestCallback(callback, this))
    }

    fun getCachedLoginInfo(): TubeDetail? = cachedLoginInfo

    fun requestDramaDetailById(dramaId: String, last: (DramaItem?) -> Unit) {
        val list = ArrayList<String>()
        list.add(dramaId)
        requestDramaDetail(list, RequestDramaDetailZPCallback(last))
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }

    @Throws(JSONException::class)
    fun getUserLevel(): Int {
        // Only the try-out operate mode reads a cached integer; a missing, empty or non-numeric
        // value gives 0.
        if (OperateModeUtil.getRealOperateMode().isOperateModeTryOut()) {
            val cacheRequest = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            CacheStore.getCacheItem(cacheRequest)?.let { cacheString ->
                if (cacheString.isNotEmpty()) {
                    try {
                        return cacheString.toInt()
                    } catch (_: Exception) {
                    }
                }
            }
        }
        return 0
    }

    /**
     * A cached mode answers synchronously. Otherwise the callback runs after the index load, with
     * null when the mode is still unknown.
     */
    fun getUserMode(callback: (String?) -> Unit) {
        userMode?.let {
            callback(it)
            return
        }

        ensureData {
            userMode?.let {
                callback(it)
            } ?: run {
                callback(null)
            }
        }
    }

    fun fetchText(sourceType: Int, page: Int, pageSize: Int, callback: (String?) -> Unit) {
        // The three numbers are passed to receiveRedEnvelope by position, as redPackageId, index
        // and type.
        receiveRedEnvelope(sourceType, page, pageSize, null, callback)
    }

    fun searchDrama(keyword: String, callback: (List<DramaItem>?) -> Unit) {
        val cachedResults = arrayListOf<DramaItem>()
        // Uses the 30-minute window for the merged list and lets SearchDramaCallback match the
        // keyword.
        fetchRange(CACHE_EXPIRE_MS) { SearchDramaCallback(keyword, cachedResults, callback)(it) }
    }

    fun requestDramaDetailByKey(key: String, callback: (DramaItem?) -> Unit) {
        val tubeIds = ArrayList<String>()
        tubeIds.add(key)
        // Goes through requestDramaDetails, which answers on the main thread with only the ids it
        // found.
        requestDramaDetails(tubeIds, RequestDramaDetailCallback(callback))
    }

    @SuppressLint("CheckResult")
    fun loadDramaData(keys: List<String>, time: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val loadCachedObservable = Observable.create<List<DramaInfo>> { emitter ->
            requestDramaDetailByDramaId(keys, emitter)
        }
        val loadDramaObservable = Observable.create<Boolean> { emitter ->
            requestAllDramaList2(time, emitter)
        }
        val loadDemoObservable = Observable.create<List<DramaItem>> { emitter ->
            emitEmptyList(emitter)
        }
        val merger = createResultMerger(Long.MIN_VALUE)
        Observable.zip(loadCachedObservable, loadDramaObservable, loadDemoObservable) { cachedDramas, remoteDrama, demoData ->
            merger(cachedDramas, remoteDrama, demoData)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                notifyListResult(callback, result)
            }, { error ->
                onDramaItemsError(callback, error)
            })
    }

    /**
     * The loaded check uses the config field, while the result comes from the member data, which
     * can still be null.
     */
    fun getMemberGoodsConfigs(callback: (List<UserProfileData.MemberInfo.MemberGoods>?) -> Unit) {
        balanceInfo?.let {
            callback(balanceInfo2?.memberGoodsConfigs)
            return
        }

        ensureData { MemberGoodsConfigsCallback(callback, this)(it) }
    }

    /**
     * Prefers the cached profile and stores both values from it. On a miss or a parse failure the
     * index is loaded and UserExpAndLevelCallback answers.
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val config = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        CacheStore.getCacheItem(config)?.let {
            try {
                JSON.parseObject(it, UserProfileData::class.java)?.let { report ->
                    cachedUserExp = report.userExp
                    cachedUserLevel = report.userLevel
                    callback(cachedUserExp, report.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }

        ensureData { UserExpAndLevelCallback(callback, this)(it) }
    }

    /**
     * With configs in memory, the first matching level answers at once. Otherwise the index is
     * loaded and the callback runs for each matching level, or not at all when none matches.
     */
    fun getExpRangeForLevel(level: Int, callback: (Pair<Long, Long>?) -> Unit) {
        balanceInfo?.lvConfigs?.let { configs ->
            configs.forEach {
                if (it.lv == level) {
                    callback(Pair(it.startExp, it.endExp))
                    return
                }
            }
        }

        ensureData {
            balanceInfo?.lvConfigs?.forEach {
                if (it.lv == level) {
                    callback(Pair(it.startExp, it.endExp))
                }
            }
        }
    }

    /**
     * Once loaded, the recommend list is handed over as it is, possibly null.
     */
    fun getNewUserRecommend(callback: OneArgFunction<List<UserProfileData.ConfigInfo.RecommendDrama>, Unit>) {
        if (balanceInfo != null) {
            val configInfo = balanceInfo
            if (configInfo != null) {
                val dramaConfigs = configInfo.recommendDramaConfigs
                callback.invoke(dramaConfigs)
                return
            }
        }
        fetchWithCallback { success: Boolean ->
            val currentRewardInfo = balanceInfo
            if (currentRewardInfo != null) {
                val list = currentRewardInfo.recommendDramaConfigs
                callback.invoke(list)
            }
        }
    }

    fun getDramaSortIndex(dramaItem: DramaItem): Int {
        // 先检查传入 item 自身的 viewOrder
        if (dramaItem.viewOrder > 0) {
            return dramaItem.viewOrder
        }
        // 从 episodeList 中查找并回填
        val records = episodeList
        // A matching record with a view order of zero or less is passed over. Example: with count
        // 7 and no usable view order, the drama gets 8.
        if (records != null) {
            for (record in records) {
                if (record.id == dramaItem.getIdString()) {
                    val order = record.viewOrder
                    if (order > 0) {
                        dramaItem.viewOrder = order
                        return order
                    }
                }
            }
        }
        // 都找不到，返回默认值
        return count + 1
    }

    /**
     * Uses pageSize as the merged-list freshness window and Long.MAX_VALUE as the source age, and
     * gives RequestAllDramaListByFirstHeatTypeCallback the timing start.
     */
    fun requestAllDramaListByFirstHeatType(
        pageSize: Long,
        callback: OneArgFunction<List<HeatDramaItem>, Unit>
    ) {
        val callback2: Long = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val str3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + callback2
        fetchMerged(
            9223372036854775807L,
            pageSize,
            RequestAllDramaListByFirstHeatTypeCallback(callback2, this, pageSize, callback)
        )
    }

    /**
     * 计算提现金额
     */
    fun computeSignature(
        balance: UserProfileData.BalanceInfo,
        s: String
    ): String {
        val str: String
        val game = balance.userWithdrawInfo
        if (game == null) {
            var str2 = s
            return DecimalUtils.formatParsed(str2)
        } else {
            // Adds withdrawRatio / 100 to the amount, with 4 passed as the scale: "1.2" with
            // withdrawRatio 30 gives about 1.5. Without withdraw info the amount is only
            // formatted.
            val bigDecimal = BigDecimal(game.withdrawRatio)
            val multiply = bigDecimal.multiply(BigDecimal(0.01))
            str = multiply.toString()
            var str2 = str
            val sb = StringBuilder()
            val str3 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var str4 = sb.append(str3).append(str2).toString()
            val addString = DecimalUtils.addString(s, str2, 4)
            str2 = addString.toString()
            val parsed = DecimalUtils.formatParsed(str2)
            var str5 = parsed
            val sb2 = StringBuilder()
            val str7 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var str6 = sb2.append(str7).append(str2).toString()
            return str5
        }
    }

    /**
     * Loads the top dramas and keeps those named in list, in list order. Unknown ids are skipped,
     * and nothing is kept while the config is still null. The result is posted to the main thread.
     */
    fun requestDramaDetails(list: List<String>, onSuccess: OneArgFunction<List<DramaItem>, Unit>) {
        requestDramaZP(
            Long.MIN_VALUE,
            { list1: List<DramaItem> ->
                val arrayList: MutableList<DramaItem> = ArrayList()
                if (balanceInfo != null) {
                    for (str in list) {
                        val selectDrama = findItemById(str, list1)
                        if (selectDrama != null) {
                            arrayList.add(selectDrama)
                        }
                    }
                }
                MainThreadPoster.post { onSuccess.invoke(arrayList) }
            })
    }

    /**
     * Reports whether the user mode contains the marker, together with the cached version, which
     * may still be 0.
     */
    fun checkLotteryAndLevelWithdrawVersion(call: BiCallback<Boolean, Int, Unit>) {
        getInstance().getUserMode{ data ->
            if (containsMarker2(data)) {
                call.invoke(true, getLotteryAndLevelWithdrawVersion())
            } else {
                call.invoke(false, getLotteryAndLevelWithdrawVersion())
            }
        }
    }

    /**
     * Posts the episode event. maxIndexInt is also passed as the loadType of handleRewardResponse,
     * so a value of 2 turns on the statistics comparison. Errors post a fixed message to
     * errorCallback.
     */
    fun requestDramaUpdate(
       str: DramaItem,
        uid: String, episodeIdxLong: Int, maxIndexInt: Int, type: String,
       str2: String,optionInt:Int,
        callback: OneArgFunction<Int, Unit>?, errorCallback: OneArgFunction<String, Unit>?
    ) {
        var s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + uid + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episodeIdxLong + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + maxIndexInt
        ;
        DramaNetModel.instance.postEvent(uid, episodeIdxLong, maxIndexInt, type, str2,optionInt,
            { response: JSONObject? ->
                this.handleRewardResponse(
                    maxIndexInt,
                    str,
                    errorCallback,
                    callback,
                    response!!
                )
            },
            { error: VolleyError? -> postFailure(errorCallback, error!!) })
    }

    /**
     * Loads the config when it is missing and then answers; when it is still missing after
     * loading, nothing is called.
     */
    fun getGlobalAdAwardTicket(callback: OneArgFunction<Int, Unit>) {
        if (balanceInfo == null) {
            fetchWithCallback { success: Boolean ->
                val currentRewardInfo = balanceInfo
                if (currentRewardInfo != null) {
                    val adAwardTicket = currentRewardInfo.globalAdAwardTicket
                    callback.invoke(adAwardTicket)
                }
            }
            return
        }
        val info = balanceInfo
        if (info != null) {
            val adAwardTicket = info.globalAdAwardTicket
            callback.invoke(adAwardTicket)
        }
    }

    /**
     * Updates the withdraw times in memory, then two levels down in the cached profile; a missing
     * level leaves the cache unchanged.
     */
    fun saveAwardTicket(value: Int) {
        // 更新内存数据
        cachedBalanceInfo?.let { userData ->
            userData.userWithdrawInfo?.let { withdrawInfo ->
                withdrawInfo.reachConfigAllWithdrawTimes = value
            }
        }

        // 更新缓存中的值
        // 获取缓存的JSON
        val cachePath = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val rawJson = CacheStore.getCacheItem(cachePath)
        val jsonObject = JSONObject(rawJson)

        // 更新嵌套对象中的值
        val outerObj = jsonObject.optJSONObject(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (outerObj != null) {
            val innerObj =
                outerObj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (innerObj != null) {
                try {
                    innerObj.put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        value
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                outerObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), innerObj)
                jsonObject.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), outerObj
                )
                // 重新缓存
                saveCache(jsonObject)
            }
        }
    }

    /**
     * Answers synchronously when the value is cached; otherwise it answers after the index load,
     * with null when the value is still unknown.
     */
    fun getRealUserMode(callback: OneArgFunction<String?, Unit>) {
        if (realUserMode != null) {
            callback.invoke(realUserMode)
        } else {
            fetchWithCallback { success: Boolean ->
                val info = realUserMode
                if (info != null) {
                    callback.invoke(info)
                } else {
                    callback.invoke(null)
                }
            }
        }
    }

    /**
     * 增加用户经验值
     * @param exp 要增加的经验值
     */
    fun addUserExp(exp: Long, callback: OneArgFunction<Boolean, Unit>) {
        // Reads experience and level first, then hands exp to AddUserExpAction.
        getUserExpAndLevel(AddUserExpAction(exp, this))
    }

    /**
     * 设置当前剧集
     */
    fun setCurrentDrama(drama: DramaItem?) {
        currentDrama2 = drama
    }

    /**
     * Delivers the episode balance award, loading the config first when it is not there yet
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        val info = balanceInfo
        if (info != null) {
            callback(info.episodeBalanceAward)
            return
        }
        loadConfigInfo { _ ->
            balanceInfo?.let { callback(it.episodeBalanceAward) }
        }
    }

    fun containsMarker2(text: String?): Boolean = text?.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) == true

    /**
     * Load episode list for a given drama
     * @param drama The drama item whose id is copied into the request
     * @param onSuccess Success callback
     * @param onError Error callback with error message
     */
    fun loadEpisodes(drama: DramaItem, param: EpisodeLoadRequest, onSuccess: ((UserInfo3) -> Unit)?, onError: ((String) -> Unit)?) {
        // The drama id is written into the request first, then copied with the start index and
        // episode count into the event entry.
        param.dramaId = drama.idString
        val entry = EventEntry().apply { type = param.dramaId; action = param.startIndex.toString(); category = param.episodeCount.toString() }
        DramaNetModel.getInstance().postEntry(entry,
            { result -> applyResponse(drama, onSuccess, onError, result) },
            { error -> postFailure(onError, error) })
    }

    fun addMovieTicket(drama: DramaItem, params: AddTicketParams, onSuccess: ((UserInfo3) -> Unit)?, onError: ((String) -> Unit)?) {
        params.dramaId = drama.idString
        val entry = EventEntry().apply {
            type = params.dramaId; action = params.addCount.toString(); category = params.episodeCount.toString()
            label = params.source; value = params.ecpm.toString(); extra = params.unlockRecordId
        }
        DramaNetModel.getInstance().postEntry(entry,
            { result -> applyResponse(drama, onSuccess, onError, result) },
            { error -> postFailure(onError, error) })
    }

    /**
     * Missing or empty data and network errors both deliver null on the main thread.
     */
    fun queryEarnProgress(callback: (EarnProgressResult?) -> Unit) {
        DramaNetModel.getInstance().fetchWithToken({ json ->
            val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val result = if (data.isNullOrEmpty()) null else JSON.parseObject(data, EarnProgressResult::class.java)
            MainThreadPoster.post { callback(result) }
        }, { _ -> MainThreadPoster.post { callback(null) } })
    }

    fun addMovieTicketByOver(
        drama: DramaItem, source: String, index: Int, loadType: Int, ticket: String, redPackageId: String, ecpm: Int,
        callback: OneArgFunction<Int, Unit>?, errorCallback: OneArgFunction<String, Unit>?
    ) = requestDramaUpdate(drama, source, index, loadType, ticket, redPackageId, ecpm, callback, errorCallback)

    /**
     * Load drama detail
     * @param onSuccess Success callback
     * @param onError Error callback with error message
     */
    fun loadDetail(onSuccess: ((AdResult) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().fetchConfig(
                { result -> handleReceiveAward2Response({ onSuccess?.invoke(it) }, { onError?.invoke(it) }, result) },
                { error -> postFailure(onError, error) })
    }

    /**
     * Load home data
     * @param callback Success callback
     */
    fun loadHomeData(callback: (UserInfo3) -> Unit) {
        // Errors are only logged, so the callback is not called when the request fails.
        DramaNetModel.getInstance().fetchWithToken(
                { result -> parseCachedResponse(callback, result) },
                { error -> logVolleyError(error) }
            )
    }

    /**
     * Delivers the cached count if there is one; otherwise starts a single request,
     * or queues the callback while a request is already running
     */
    fun getPendingCount(callback: ((Int) -> Unit)?) {
        val cached = CacheStore.getCacheItem(JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        // A cached value answers synchronously, and a non-numeric one falls through to a request.
        // With a null callback, the call can only start a request.
        if (!cached.isNullOrEmpty()) {
            if (callback == null) {
                return
            }
            try {
                return callback(cached.toInt())
            } catch (e: Exception) {
            }
        }

        // The first caller starts fetchCodeTwo. Later callers are parked through
        // DelayedTaskScheduler until dispatchPendingCallbacks or completePendingCallbacks runs.
        if (dispatching.compareAndSet(false, true)) {
            DramaNetModel.getInstance().fetchCodeTwo(
                { result -> applyServerConfig(this, result) },
                { error -> onRequestError(error) }
            )
        } else {
            DelayedTaskScheduler.post {
                onReadyCallback(callback)
            }
        }
    }

    /**
     * Passes an empty string first and the balance info's string form second.
     */
    fun getAddBalance(callback: (String, String) -> Unit) {
        fetchBalanceInfo {
            callback("", it.toString())
        }
    }

    /**
     * Appends the balance info's string form to str, just as dealShowWithdrawBalance and
     * dealShowBalance do.
     */
    fun dealShowFanli(str: String, callback: (String) -> Unit) {
        fetchBalanceInfo {
            callback(str + it)
        }
    }

    fun dealShowWithdrawBalance(str: String, callback: (String) -> Unit) {
        fetchBalanceInfo {
            callback(str + it)
        }
    }

    fun dealShowBalance(str: String, callback: (String) -> Unit) {
        fetchBalanceInfo {
            callback(str + it)
        }
    }

    /**
     * Builds one list per configured top drama entry on a worker thread
     * and hands the result back on the main thread
     */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<HeatDramaItem>) -> Unit) {
        val startElapsedRealtime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tagAllWithTime = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startElapsedRealtime

        // Loads the merged list, then builds the per-type lists on TaskExecutor2, since
        // filterAndSortMovies copies and sorts every list.
        loadWithCacheTime(cacheTime = cacheTime) { allList: List<DramaItem> ->
            TaskExecutor2.getInstance().execute {
                val heatTypeList = ArrayList<HeatDramaItem>()

                // Null configs are skipped, so the result keeps config order without gaps.
                balanceInfo?.dramaTypeConfigs?.forEachIndexed { _, config ->
                    if (config != null) {
                        val item = HeatDramaItem()
                        item.type = config.type
                        item.title = config.typeName
                        item.gzKsDrama = filterAndSortMovies(
                            cacheTime, config.excludeIds,
                            config.type, config.typeName, config.specialIdxConfigs, allList
                        )
                        heatTypeList.add(item)
                    }
                }

                DelayedTaskScheduler.post {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val elapsedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
                    callback(heatTypeList)
                }
            }
        }

    }

    /**
     * Checks the config as the loaded flag but returns the member data's carousel, which may be
     * null.
     */
    fun getCarouselDramas(callback: (List<UserProfileData.ConfigInfo.RecommendDrama>?) -> Unit) {
        if (balanceInfo != null) {
            callback(balanceInfo2?.carouselDramas)
            return
        }
        loadConfigInfo { _ ->
            callback(balanceInfo2?.carouselDramas)
        }
    }

    fun getMemberInfo(): UserProfileData.MemberInfo? {
        return balanceInfo2
    }

    /**
     * Prefers the cached ad config; otherwise it loads the index and answers with whatever was
     * stored, possibly null.
     */
    fun fetchAdConfig(callback: OneArgFunction<UserProfileData.FastAdConfig?, Unit>) {
        val cached = cachedAdConfig
        if (cached != null) {
            callback.invoke(cached)
        } else {
            getRewardInfo {
                val config = getRewardConfig(this)
                if (config != null) callback.invoke(config) else callback.invoke(null)
            }
        }
    }

    /**
     * 提现信息
     */
    fun fetchWithdrawInfo(callback: OneArgFunction<UserProfileData.WithdrawInfo, Unit>) {
        // Loads the index, then experience and level; only a non-null withdraw info reaches the
        // callback.
        getRewardInfo {
            getUserExpAndLevel(CurrentBalanceCouldWithDrawInfoAction(this) { if (it != null) callback(it) })
        }
    }

    /**
     * 保存次数到本地
     */
    fun reportStatusCode(value: Int) {
        // Updates the minimum withdraw times in memory when present, then two levels down in the
        // cached profile through persistIndexConfig.
        if (cachedBalanceInfo?.userWithdrawInfo != null){
            cachedBalanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes =value
        }
        val query = JSONObject()

        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val jsonObject =CacheStore.getCacheItem(query)
        val parse = JSONObject( jsonObject)
        val cacheData = parse.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (cacheData != null) {
            val function = cacheData.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (function != null) {
                try {
                    function.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                cacheData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), function)
                parse.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), cacheData)

                persistIndexConfig(parse)
            }
        }
    }

    /**
     * Posts the cached source type to the main thread. Otherwise it loads the index and posts that
     * value, or 1 when it is still unknown.
     */
    fun fetchDramaSourceType(callback: OneArgFunction<Int, Unit>) {
        val getcoins = dramaSourceType
        if (getcoins != null) {
            val successMainThread = getcoins
            MainThreadPoster.runOnMainThread(Runnable { notifyCodeIfPresent(callback, successMainThread) })
        } else {
            getRewardInfo {
                val pages = getDramaSourceType(this)
                if (pages != null) {
                    val successMainThread2 = pages
                    MainThreadPoster.runOnMainThread(Runnable { callback.invoke(successMainThread2) })
                } else {
                    MainThreadPoster.runOnMainThread(Runnable { callback.invoke(1) })
                }
            }
        }
    }

    //是否为新人
    fun checkIsNewUser(callback: OneArgFunction<Boolean, Unit>) {
        // Re-reads the cached profile on each call, so newUser follows the cache. When neither
        // source gives a value, the index is loaded, and a null result calls nothing.
        val query = JSONObject()

        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val jsonObject =CacheStore.getCacheItem(query)
        if (jsonObject != null) {
            try {
                val httpResponse = JSON.parseObject(jsonObject, UserProfileData::class.java)
                if (httpResponse != null) {
                    newUser = httpResponse.newUser
                }
            } catch (e: Exception) {
            }
        }
        val cacheInfo = newUser
        if (cacheInfo != null) {
            callback.invoke(cacheInfo)
        } else {
            getRewardInfo {
                val configInfo = getNewUser(this)
                if (configInfo != null) callback.invoke(configInfo)
            }
        }
    }

    fun setCallbackHandler(detail: TubeDetail?) {
        this.cachedLoginInfo = detail
    }

    /**
     * Re-reads the cached balance on each call, so the cache wins over memory, then recomputes
     * showBalance with resolveRule before posting to the main thread. Without any balance the
     * index is loaded, and a balance still missing after that calls nothing.
     */
    fun fetchBalanceInfo(callback: OneArgFunction<UserProfileData.BalanceInfo, Unit>) {
        val query = JSONObject()

        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val jsonObject =CacheStore.getCacheItem(query)
        if (jsonObject != null) {
            try {
                val httpResponse = JSON.parseObject(jsonObject, UserProfileData::class.java)
                if (httpResponse != null) {
                    this.cachedBalanceInfo = httpResponse.balanceInfo
                }
            } catch (e: Exception) {
            }
        }
        val cachedInfo = cachedBalanceInfo
        if (cachedInfo != null) {
            cachedInfo.showBalance = resolveRule(cachedInfo, cachedInfo.balance.toString())
            MainThreadPoster.runOnMainThread(Runnable { deliverBalanceInfo(callback, cachedInfo) })
        } else {
            getQpiInfo {
                val fresh = getCachedInfo(this)
                if (fresh != null) {
                    fresh.showBalance = resolveRule(fresh, fresh.balance.toString())
                    MainThreadPoster.runOnMainThread(Runnable { callback.invoke(fresh) })
                }
            }
        }
    }

    /**
     * 检查会员状态
     */
    fun checkMemberStatus(callback: OneArgFunction<Boolean, Unit>? = null) {
        // Uses Long.MAX_VALUE for the index check, while checkIndexConfig uses 1000.
        checkMemberWorks(Long.MAX_VALUE, callback)
    }

    fun containsText(s: String?): Boolean {
        return s != null && s.contains(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), false
        )
    }

    /**
     * Sends the recent list; the response splits into two lists, one per callback, and errors are
     * only logged.
     */
    fun fetchTagList(callback: OneArgFunction<List<String>, Unit>, errorCallback: OneArgFunction<List<String>, Unit>) {
        val tags = UsageTracker2.getRecentList()
        DramaNetModel.getInstance().postList(tags, { json -> handleListResponse(callback, errorCallback, json) }, { error -> logVolleyError(error) }
        )
    }

    /**
     * 检查会员状态
     */
    fun checkMemberWorks(internal: Long, callback: OneArgFunction<Boolean, Unit>?) {
        // Loads the index, then decides membership. Type 20 is a member. Type 0 is not, and
        // triggers one more index check when isLoading is set. Any other type is a member until
        // the server time reaches expireTime. Without member data the answer is false; without
        // config nothing is called.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fetchIndexConfig(internal, OneArgFunction { result ->
            fun OneArgFunction<Boolean, Unit>?.invokeSafely(flag: Boolean) {
                MainThreadPoster.runOnMainThread(Runnable { this?.invoke(flag) })
            }
            val rewardInfo = getCurrentRewardInfo(this)
            if (rewardInfo != null) {
                val memberInfo = getCachedMemberInfo(this)
                if (memberInfo != null) {
                    val userMemberInfo = memberInfo.userMemberInfo
                    if (userMemberInfo != null) {
                        val status = userMemberInfo.memberType
                        val timestamp = userMemberInfo.expireTime
                        when {
                            status == 20 -> {
                                setLoaded(this, true)
                                callback.invokeSafely(true)
                            }
                            status == 0 -> {
                                callback.invokeSafely(false)
                                if (isLoading(this)) {
                                    checkIndexConfig { }
                                    setLoaded(this, false)
                                }
                            }
                            // Example: with expireTime 1000, a server time of 1500 reports false,
                            // while 900 reports true and marks the data as loaded.
                            ServerTimeManager.getInstance().getServerTimeMillis() >= timestamp -> {
                                callback.invokeSafely(false)
                            }
                            else -> {
                                setLoaded(this, true)
                                callback.invokeSafely(true)
                            }
                        }
                        return@OneArgFunction
                    }
                }
                callback.invokeSafely(false)
            }
        })
    }

    fun receiveRedEnvelope(redPackageId: Int, index: Int, type: Int, extra: String?, callback: OneArgFunction<String?, Unit>) {
        // Arguments map by position to postTimed; a success is parsed in onEarnReceived, and an
        // error delivers a fixed message.
        DramaNetModel.getInstance().postTimed(redPackageId, index, type, extra, { json -> onEarnReceived(callback, json) },
        { error -> onLoadError(callback, error) })

    }

    fun reportAdEvent(item: DramaItem, score: Double?, callback: OneArgFunction<AdResult, Unit>?, errorCallback: OneArgFunction<String, Unit>?) {
        // Errors go through onRefreshError, which posts a fixed message to errorCallback.
        DramaNetModel.getInstance().postScore(score, { json ->
                    handleReceiveAward1Response({ callback?.invoke(it) }, { errorCallback?.invoke(it) }, json)
                }, { error -> onRefreshError(errorCallback, error) })

    }

    // ========== 公共属性 ==========
    /**
     * 设置当前剧集
     */
    fun setCurrentFilter(drama: DramaItem?) {
        // Separate from setCurrentDrama, which writes the fallback drama.
        this.currentDrama = drama
    }

    /**
     * 请求观看历史中最新一条的剧集 ID
     */
    fun requestDramaListHistoryOnlyID(newestIDCallBack: OneArgFunction<String?, Unit>) {
        // 尝试从缓存中获取第一条数据
        val cache = episodeList
        if (cache != null && cache.isNotEmpty()) {
            // 缓存存在则直接取第一条数据
            val firstId = cache[0].id
            if (firstId != null) {
                newestIDCallBack.invoke(firstId)
                return
            }
        }

        // 缓存不存在，则进行请求，获取更新后的数据
        requestData { success ->
            val latestList = episodeList
            // The first record's id wins; when that id is null or there are no records, the
            // callback receives null.
            val cbId = if (latestList != null && latestList.isNotEmpty()) {
                latestList[0].id?.let { id ->
                    newestIDCallBack.invoke(id)
                    return@requestData
                }
                null
            } else {
                null
            }
            newestIDCallBack.invoke(cbId)
        }
    }

    /**
     * 获取最小 eCPM
     */
    fun requestMinEcpm(callback: OneArgFunction<String, Unit>) {
        // 1. 触发配置请求，指定长超时处理
        fetchIndexConfig(maxLongValue) {

            // 2. 获取当前配置信息
            val rewardInfo = balanceInfo

            // 3. 有配置时回调最小 eCPM
            if (rewardInfo != null) {
                callback.invoke(rewardInfo.minEcpm)
            }
        }
    }

    /**
     * 请求剧集列表
     */
    fun requestDramaList(callback: OneArgFunction<List<DramaItem>, Unit>) {
        // Uses a 30-second window for the merged list.
        requestDramaListHistory(TIMEOUT_MS, callback)
    }

    /**
     * 检查抽奖及等级提现状态并执行回调
     */
    fun isLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: OneArgFunction<Boolean, Unit>) {
        val instance = getInstance()
        instance.getUserMode { userMode ->
            val matched = containsMarker2(userMode)
            isLotteryAndLevelWithdraw.invoke(matched)
        }
    }

    /**
     * 获取提款指南值
     */
    fun getRedPocketAmount(): Int {
        // Returns the withdraw guide value, which stays 0 until it has been cached.
        return cachedWithdrawGuide
    }

    // ========== 集数解锁状态 ==========
    /**
     * 应用剧集选择状态
     *
     * 根据剧集业务类型与剧集信息，更新解锁状态、观看进度、完结信息等字段。
     * 同时维护剧集集合中的解锁集与完结集。
     */
    fun applySelectionState(drama: DramaItem, selected: Boolean) {
        val currentList = episodeList ?: return

        var unlockedCount = 0
        var matched = false

        // Only records with the drama's source type are considered, and the first one with a
        // matching id is used. Source types other than 1 and 3 never match, so the drama is left
        // unchanged.
        for (item in currentList) {
            val matchIndex = item.dramaSourceType
            if (drama.dramaSourceType != matchIndex) continue

            val isMatch: Boolean
            if (drama.dramaSourceType == 1) {
                isMatch = drama.idString == item.id
                if (isMatch) {
                    // selected also moves the drama's current episode to the record's last viewed
                    // one.
                    if (selected) {
                        drama.gzDrama.current = item.lastViewNo
                    }
                    // For type 1 the full episode count comes from countUnlockedEpisodes; for type
                    // 3 it comes from maxEpisodeNo.
                    unlockedCount = drama.countUnlockedEpisodes()
                }
            } else if (drama.dramaSourceType == 3) {
                isMatch = drama.gzZpDrama.dramaId == item.id
                if (isMatch) {
                    if (selected) {
                        drama.gzZpDrama.current = item.lastViewNo
                    }
                    unlockedCount = drama.gzZpDrama.maxEpisodeNo
                }
            } else {
                isMatch = false
            }

            if (isMatch) {
                drama.lastViewNo = item.lastViewNo
                drama.lastViewTime = item.lastViewTime
                drama.unLockEpisodes = item.unLockEpisodes
                drama.finishEpisodes = item.finishEpisodes
                drama.viewOrder = item.viewOrder
                drama.receiveFinishAwardNo = item.receiveFinishAwardNo
                matched = true
                break
            }
        }

        // 没有匹配的记录则不做任何修改
        if (!matched) return

        // 1) 生成全集（1 ~ unlockedCount）
        val allEpisodes = sortedSetOf<DramaItem.Episode>()
        var i = 0
        while (i < unlockedCount) {
            allEpisodes.add(DramaItem.Episode.create(i + 1, true))
            i++
        }

        // 2) 生成解锁集合（根据 unLockEpisodes + unlockIndex）
        val unlockedSet = sortedSetOf<DramaItem.Episode>()
        val unlockList = drama.unLockEpisodes

        if (unlockList != null) {
            for (raw in unlockList) {
                val parts = raw.split(*arrayOf<String>())
                if (parts.isEmpty()) continue
                try {
                    if (parts.size > 1) {
                        var begin = parts[0].toInt()
                        val end = parts[1].toInt()
                        // A reversed range, such as 5 to 3, adds nothing.
                        if (begin <= end) {
                            var k = begin
                            while (true) {
                                unlockedSet.add(DramaItem.Episode.create(k, false))
                                if (k == end) break
                                k++
                            }
                        }
                    } else {
                        unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                    }
                } catch (_: Exception) {
                }
            }
        }

        val maxUnlock = drama.unlockIndex
        // Example: in a ten-episode drama, unlockIndex 3 plus an unlock entry for 5 marks episodes
        // 1, 2, 3 and 5 as unlocked.
        if (1 <= maxUnlock) {
            var k = 1
            while (true) {
                unlockedSet.add(DramaItem.Episode.create(k, false))
                if (k == maxUnlock) break
                k++
            }
        }

        // 3) episodes = allEpisodes - unlockedSet + unlockedSet
        allEpisodes.removeAll(unlockedSet)
        // Adding after the removal matters, because a sorted set keeps the element already
        // present.
        allEpisodes.addAll(unlockedSet)

        val newEpisodes = ArrayList<DramaItem.Episode>()
        newEpisodes.addAll(allEpisodes)
        drama.episodes = newEpisodes

        // 4) finish 标记
        val finishList = drama.finishEpisodes
        if (finishList != null) {
            for (raw in finishList) {
                val parts = raw.split(*arrayOf<String>())
                if (parts.isEmpty()) continue
                try {
                    if (parts.size > 1) {
                        var begin = parts[0].toInt()
                        val end = parts[1].toInt()
                        if (begin <= end) {
                            var k = begin
                            while (true) {
                                // Converts the 1-based number to an index; a number past the end
                                // of the list throws, and the catch drops the rest of that entry.
                                drama.episodes[k - 1].finished = true
                                if (k == end) break
                                k++
                            }
                        }
                    } else {
                        drama.episodes[parts[0].toInt() - 1].finished = true
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * 获取解锁配置
     */
    fun unlockEpisodeConfigInfo(callback: OneArgFunction<Int, Unit>) {
        // 1. 优先从缓存获取解锁配置
        val cached = balanceInfo?.unlockEpisodeConfigInfo
        if (cached != null) {
            // Posted even on a cache hit, so the callback never runs inside this call.
            DelayedTaskScheduler.post {
                callback.invoke(cached.globalUnlockEpisode)
            }
            return
        }

        // 2. 缓存不存在 → 请求更新 dataCenter
        requestData { success ->
            // 尝试再次获取
            val config = balanceInfo?.unlockEpisodeConfigInfo

            if (config != null) {
                DelayedTaskScheduler.post {
                    callback.invoke(config.globalUnlockEpisode)
                }
            } else {
                // 3. 仍未获取 → 回调 0
                DelayedTaskScheduler.post {
                    callback.invoke(0)
                }
            }
        }
    }

    /**
     * 检查是否需要展示新用户红包
     */
    fun needShowNewUserRedPocket(callback: BiCallback<Boolean, Int, Unit>) {
        // 构造请求参数
        val requestParams = JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }

        // 查询缓存
        val cached = CacheStore.getCacheItem(requestParams)

        // The cached profile is read first and overrides the memory value; the second value in the
        // callback is the withdraw guide.
        if (cached != null) {
            try {
                val parsed = JSON.parseObject(cached, UserProfileData::class.java)
                if (parsed != null) {
                    firstUnlockAwardStatus = parsed.firstUnlockAwardStatus
                    cachedWithdrawGuide = parsed.withdrawGuide
                }
            } catch (e: Exception) {
                // 忽略解析错误
            }
        }

        // 已有缓存直接回调
        if (firstUnlockAwardStatus != null) {
            val shouldShow = firstUnlockAwardStatus == 1

            if (shouldShow) {
                callback.invoke(true, cachedWithdrawGuide)
            } else {
                callback.invoke(false, cachedWithdrawGuide)
            }
            return
        }

        // 需要重新请求
        requestData {
            // If the status is still unknown after loading, nothing is called.
            if (firstUnlockAwardStatus != null) {
                if (firstUnlockAwardStatus == 1) {
                    callback.invoke(true, cachedWithdrawGuide)
                } else {
                    callback.invoke(false, cachedWithdrawGuide)
                }
            }
        }
    }

    /**
     * 判断是否为会员
     */
    fun isMemberUser(callback: OneArgFunction<Boolean, Unit>) {
        // 已有缓存 → 直接回调是否为会员
        balanceInfo?.let {
            // Membership here means only that member data exists; its type and expiry are not
            // checked.
            callback.invoke(balanceInfo2 != null)
            return
        }

        // 未缓存 → 触发请求数据
        requestData {
            callback.invoke(balanceInfo2 != null)
        }
    }

    /**
     * Needs the marker mode first. Then it reports true once withdraw info is found, and nothing
     * if none is found.
     */
    fun currentBalanceCouldWithDraw(couldWithDrawFun: (Boolean) -> Unit) {
        checkLotteryAndLevelWithdraw {
            if (it) {
                fetchWithdrawInfo { _ ->
                    couldWithDrawFun.invoke(true)
                }
            } else {
                couldWithDrawFun.invoke(false)
            }
        }
    }

    fun nextBalanceCouldWithDrawInfo(withdrawInfoFun: (UserProfileData.WithdrawInfo) -> Unit) {
        // Passes -1 as the index age, then reads experience and level, then calls
        // fetchWithdrawInfo.
        fetchIndexConfig(-1) {
            getUserExpAndLevel { _, _ ->
                fetchWithdrawInfo(withdrawInfoFun)
            }
        }
    }

    /**
     * 版本号
     */
    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        //没有缓存
        if (lotteryAndLevelWithdrawVersion == 0) {
            // Zero counts as not loaded, so a real version of 0 reloads the index on every call.
            requestIndexNeedConfig { callback.invoke(lotteryAndLevelWithdrawVersion) }
        } else {
            callback.invoke(lotteryAndLevelWithdrawVersion)
        }
    }

    fun getFallbackDrama(): DramaItem? {
        return currentDrama2
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val key = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // Reads the counts from the cache, then refreshes with a 30-minute value and answers with
        // the counts as they stand after the refresh.
        CacheStore.getCacheItem(key)
            ?.let { cache ->
                try {
                    JSON.parseObject(cache, UserProfileData::class.java)
                        ?.let {
                            loadCount = it.currentMovieTickets
                            errorCount = it.totalMovieTickets
                        }
                } catch (e: Exception) {
                    // a cached entry that cannot be parsed is skipped
                }
            }
        checkStatus(
            1800000
        ) {
            callback.invoke(loadCount, errorCount)
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        fetchDramaSourceType {
            // Source type 2 answers with an empty list; other types use the merged list with
            // cacheTime as its window.
            if (it == MODE_TWO) {
                DelayedTaskScheduler.post { callback.invoke(arrayListOf()) }
            } else {
                fetchRange(
                    Long.MAX_VALUE, cacheTime
                ) { list ->
                    callback.invoke(list)
                }
            }
        }
    }

    fun requestDramaZP(lastId: Long, successCallback: (List<DramaItem>) -> Unit) {
        // Builds DramaItems from the top drama configs, skipping excluded ids, and applies view
        // records, unlock index and heat values. The heat loop stops at the first entry of each
        // config, so a later config can overwrite it.
        fetchIndexConfig(lastId) {
            val zpNoList = ArrayList<DramaItem>()
            val excludeIds: MutableList<String> = mutableListOf()
            currentRewardInfo?.dramaTypeConfigs?.forEach {
                if (it != null) {
                    excludeIds.addAll(it.excludeIds)
                }
            }
            var showItem: DramaItem
            currentRewardInfo?.topDramaConfigs?.forEach {
                if (it != null && !excludeIds.contains(it.dramaId.toString())) {
                    showItem = DramaItem()
                    showItem.dramaSourceType = MODE_ALL
                    showItem.gzZpDrama = it
                    showItem.heatNum = it.heatNum
                    zpNoList.add(showItem)
                    applySelectionState(showItem, false)
                    currentRewardInfo?.unlockEpisodeConfigInfo?.let { unlockConfig ->
                        if (unlockConfig.specialUnlockConfigs != null) {
                            unlockConfig.specialUnlockConfigs!!.forEach { config ->
                                if (config != null && it.dramaId.toString() == config.id.toString()) {
                                    showItem.unlockIndex = config.idx
                                    // return@let skips the global assignment, so a drama with a
                                    // matching special config keeps its own index.
                                    return@let
                                }
                            }
                        }
                        showItem.unlockIndex = unlockConfig.globalUnlockEpisode
                    }
                    currentRewardInfo?.dramaTypeConfigs?.forEach { config ->
                        config.specialIdxConfigs?.let { idxConfigs ->
                            // the first matching entry of each config wins
                            for (idxConfig in idxConfigs) {
                                if (idxConfig.id == showItem.gzZpDrama.dramaId.toString()) {
                                    showItem.heatType = idxConfig.heatType
                                    showItem.heatNum = idxConfig.heatNum
                                    break
                                }
                            }
                        }
                    }
                }
            }
            successCallback.invoke(zpNoList)
        }
    }

    fun requestUserStatisticalData(callback: (UserProfileData.UserStatistics) -> Unit) {
        // Posts the stored statistics after the refresh; when no statistics are stored, nothing is
        // called.
        checkStatus(
            1800000
        ) {
            DelayedTaskScheduler.post {
                userStatisticalData?.let(callback)
            }
        }
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        // A known user mode answers false; only an unknown mode falls back to the membership
        // check.
        getUserMode {
            if (it == null) {
                isMemberUser { isMember -> callback.invoke(isMember) }
                return@getUserMode
            }
            callback.invoke(false)
        }
    }

    /**
     * Same value as balanceInfo, exposed to other classes in the module.
     */
    internal val currentRewardInfo: UserProfileData.ConfigInfo?
        get() = balanceInfo

    private fun getCurrentRewardInfo(center: DataCenter) = center.balanceInfo

    private fun getCachedMemberInfo(center: DataCenter) = center.balanceInfo2

    private fun getRewardConfig(center: DataCenter) = center.cachedAdConfig

    internal fun resolveText(info: UserProfileData.BalanceInfo, amount: String) = computeSignature(info, amount)

    internal fun resolveLocalized(info: UserProfileData.BalanceInfo, amount: String) = calculateAdjustedAmount(info, amount)

    /**
     * These write helpers all end in logEvent without a request time, so they always write and
     * restamp lastRequestTime.
     */
    private fun saveToCache(json: JSONObject) = logEvent(json)

    private fun saveIndexCache(json: JSONObject) = logEvent(json)

    private fun saveCache(json: JSONObject) = logEvent(json)

    private fun persistIndexConfig(json: JSONObject) = logEvent(json)

    private fun persistResponse(json: JSONObject) = logEvent(json)

    private fun postJson(json: JSONObject) = logEvent(json)

    private fun applyConfig(json: JSONObject) = logEvent(json)

    private fun saveCacheObject(center: DataCenter, json: JSONObject) = center.logEvent(json)

    /**
     * All these loaders call requestIndexNeedConfig with its Long.MAX_VALUE default.
     */
    private fun ensureData(callback: (Boolean) -> Unit) = requestIndexNeedConfig(callback = callback)

    private fun loadIfNeeded(callback: (Boolean) -> Unit) = requestIndexNeedConfig(callback = callback)

    private fun fetchWithCallback(callback: (Boolean) -> Unit) = requestIndexNeedConfig(callback = callback)

    private fun requestData(callback: (Boolean) -> Unit) = requestIndexNeedConfig(callback = callback)

    private fun loadConfigInfo(callback: (Boolean) -> Unit) = requestIndexNeedConfig(callback = callback)

    private fun getRewardInfo(callback: (Boolean) -> Unit) = requestIndexNeedConfig(callback = callback)

    private fun getQpiInfo(callback: (Boolean) -> Unit) = requestIndexNeedConfig(callback = callback)

    private fun checkLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) = isLotteryAndLevelWithdraw { callback(it) }

    private fun cacheDramaList(list: List<UserProfileData.DramaViewRecord>?, array: JSONArray?) = updateViewRecords(list, array)

    /**
     * Stores the statistics in memory, and splices the raw object into the cached profile when
     * both exist.
     */
    private fun cacheConfig(statistics: UserProfileData.UserStatistics?, data: JSONObject?) {
        if (statistics != null) {
            this.userStatisticalData = statistics
            val query = JSONObject()
            query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = CacheStore.getCacheItem(query)
            if (cached != null && data != null) {
                try {
                    val json = JSONObject(cached)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    saveToCache(json)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun getNewUser(center: DataCenter) = center.newUser

    private fun isLoading(center: DataCenter) = center.isLoading.get()

    /**
     * range defaults to time, so fetchRange(CACHE_EXPIRE_MS) uses 30 minutes for both values.
     */
    private fun fetchRange(time: Long, range: Long = time, callback: (List<DramaItem>) -> Unit) = fetchMerged(time, range, callback)

    /**
     * Uses Long.MAX_VALUE for the sources and cacheTime for the merged-list window.
     */
    private fun loadWithCacheTime(cacheTime: Long, callback: (List<DramaItem>) -> Unit) = fetchMerged(Long.MAX_VALUE, cacheTime, callback)

    private fun updateTimes(remaining: Int, total: Int) {
        remainingTimes = remaining
        totalTimes = total
    }

    /**
     * Example: a stamp of 0 is never valid, while a stamp of 10000 with a clock of 12000 is valid
     * for a maxAge of 2000.
     */
    private fun isCacheValid(maxAge: Long, time: Long) = time > 0L && SystemClock.elapsedRealtime() - time <= maxAge

    internal fun queryMovies(start: Long, txData: List<String>, type: Int, name: String,
                             old: List<UserProfileData.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?,
                             roundList: List<DramaItem>) = filterAndSortMovies(start, txData, type, name, old, roundList)

    internal fun toBalanceInt(amount: BigDecimal) = levelOf(amount)

    internal fun updateItem(item: DramaItem) = applySelectionState(item, false)

    internal fun getDramaCategories() = cachedWithdrawList

    internal val itemList: List<UserProfileData.DramaViewRecord>?
        get() = episodeList

    private fun loadAllDramaList(maxAge: Long, callback: (List<DramaItem>) -> Unit) = requestDramaZP(maxAge, callback)

    /**
     * Reads and writes lastRefreshTime, which isRecentlyRefreshed checks.
     */
    internal var lastSyncTime: Long
        get() = lastRefreshTime
        set(value) {
            lastRefreshTime = value
        }

    internal fun isCacheValid(maxAge: Long) = isRecentlyRefreshed(maxAge)

    /**
     * force goes to postFlag and also decides whether applyResponse replaces the stored config.
     */
    internal fun requestDrama(force: Boolean, callback: (Boolean) -> Unit) = requestSwitchStatus(force, callback)

    var callbackHandler: TubeDetail?
        get() = cachedLoginInfo
        /**
         * The JvmName keeps this setter from clashing with the setCallbackHandler function on the
         * JVM.
         */
        @JvmName("setCallbackHandlerValue") set(value) = setCallbackHandler(value)

    val redPocketAmount: Int
        /**
         * Renamed for the same reason: a plain getter would clash with getRedPocketAmount.
         */
        @JvmName("redPocketAmountValue") get() = getRedPocketAmount()

    val dramaIndexByCache: UserProfileData?
        @JvmName("dramaIndexByCacheValue") get() = getDramaIndexByCache()

    val userProfile: UserProfileData?
        get() = getDramaIndexByCache()

    @get:JvmName("userTypeOf")
    val userType: Int
        get() = cachedWithdrawGuide

    fun getUserType(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun getUserType(): Int = getRedPocketAmount()

    fun getUserInfo(callback: (UserInfo3) -> Unit) = loadHomeData(callback)

    fun fetchDramaListWithTimeout(callback: (List<HeatDramaItem>) -> Unit) = requestAllDramaListByHeatType(TIMEOUT_MS, callback)

    fun requestZpDramas(ids: List<String>, callback: (List<DramaItem>) -> Any?) = requestDramaDetails(ids) { callback(it) }

    fun requestNewestEpisodeId(callback: OneArgFunction<String?, Unit>) = requestDramaListHistoryOnlyID(callback)

    fun receiveRedEnvelope(redPackageId: Int, index: Int, type: Int, callback: OneArgFunction<String?, Unit>) =
        receiveRedEnvelope(redPackageId, index, type, null, callback)

    fun receiveAwardNewUser(onSuccess: (AwardBean?) -> Unit, onError: (String) -> Unit) {
        DramaNetModel.getInstance().postSeven({ json -> handleAwardResponse(this, onSuccess, json) }, { error -> onLoadError(onError, error) })
    }

    fun loadWithdrawInfo(callback: BiCallback<Boolean, Int, Unit>) = checkLotteryAndLevelWithdrawVersion(callback)

    /**
     * Keeps only dramas whose unlockIndex is above zero.
     */
    fun getDramaHomeDataNotFree(callback: (List<DramaItem>) -> Unit) =
        fetchRange(CACHE_EXPIRE_MS) { list -> callback(list.filter { it.unlockIndex > 0 }) }

    fun getCarouselBanner(): UserProfileData.MemberInfo.UserMemberInfo? = balanceInfo2?.userMemberInfo

    fun containsUserModel1(mode: String?): Boolean = containsMarker2(mode)

    fun getWithdrawGuide(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun getEpisodeBalance(callback: (Double) -> Unit) = getEpisodeBalanceAward(callback)

    fun checkNewUserRedPocket(callback: BiCallback<Boolean, Int, Unit>) = needShowNewUserRedPocket(callback)

    fun checkCurrentBalanceCouldWithdraw(callback: (Boolean) -> Unit) = currentBalanceCouldWithDraw(callback)

    fun requestKpEcpm(callback: (String) -> Unit) = requestMinEcpm { callback(it) }

    fun getTicketNum(callback: (Int, Int) -> Unit) = requestUserMovieTicket(callback)

    fun requestPlayFinishRatio(callback: (Double) -> Unit) = getViewFinishEpisodeRatio(callback)

    fun fetchUnlockConfig(callback: (Int) -> Unit) = unlockEpisodeConfigInfo { callback(it) }

    fun realUserMode(callback: (String?) -> Unit) = getRealUserMode { callback(it) }

    fun getFastAdConfig(callback: (UserProfileData.FastAdConfig?) -> Unit) = fetchAdConfig { callback(it) }

    fun getBalance(callback: (UserProfileData.BalanceInfo) -> Unit) = fetchBalanceInfo { callback(it) }

    fun getDramaListByIds(ids: List<String>, callback: (List<DramaItem>) -> Unit) = requestDramaDetails(ids) { callback(it) }

    fun getWithdrawHint(callback: (UserProfileData.WithdrawInfo) -> Unit) = nextBalanceCouldWithDrawInfo(callback)

    /**
     * Long.MAX_VALUE is the default force value for callers that give none.
     */
    fun requestIndexNeedConfig(force: Long = Long.MAX_VALUE, callback: (Boolean) -> Unit) = fetchIndexConfig(force, callback)

    fun getCheckTime(): Int = cachedWithdrawGuide

    fun getCachedUserExp(): Long {
        return cachedUserExp
    }

    fun getCachedUserLevel(): Int = cachedUserLevel

    fun getLotteryAndLevelWithdrawVersion(): Int = lotteryAndLevelWithdrawVersion

    val remainingCount: Int
        get() = loadCount

    val statusCode: Int
        get() = errorCount

    /**
     * The episode list is built as in applySelectionState, but from the matching source-type-2
     * record and the content's total, inside the index callback.
     */
    fun requestDramaDetail(contentItem: DramaContentItem, callback: (DramaItem?) -> Unit) {
        val dramaItem = DramaItem().apply {
            dramaSourceType = 2
            gzKsDrama = contentItem
        }

        val tubeData = contentItem.info
        if (tubeData != null) {
            ensureData {
                episodeList?.let { itemList ->
                    for (record in itemList) {
                        if (record.dramaSourceType == 2 &&
                            tubeData.dramaId.toString() == record.id
                        ) {
                            dramaItem.apply {
                                lastViewNo = record.lastViewNo
                                lastViewTime = record.lastViewTime
                                unLockEpisodes = record.unLockEpisodes
                                finishEpisodes = record.finishEpisodes
                                viewOrder = record.viewOrder
                                receiveFinishAwardNo = record.receiveFinishAwardNo
                            }

                            val allSet = sortedSetOf<DramaItem.Episode>()
                            val totalEpisodes = tubeData.total

                            // Every episode starts as a true entry; unlock entries and the free
                            // count then replace some of them.
                            for (i in 0 until totalEpisodes) {
                                allSet.add(DramaItem.Episode.create(i + 1, true))
                            }

                            val unlockSet = sortedSetOf<DramaItem.Episode>()
                            record.unLockEpisodes?.let { unlockList ->
                                for (range in unlockList) {
                                    val parts = range.split(*emptyArray<String>())
                                    if (parts.isEmpty()) continue
                                    try {
                                        if (parts.size > 1) {
                                            val start = parts[0].toInt()
                                            val end = parts[1].toInt()
                                            for (i in start..end) {
                                                unlockSet.add(DramaItem.Episode.create(i, false))
                                            }
                                        } else {
                                            unlockSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }

                            val maxUnlock = dramaItem.unlockIndex
                            if (maxUnlock >= 1) {
                                for (i in 1..maxUnlock) {
                                    unlockSet.add(DramaItem.Episode.create(i, false))
                                }
                            }

                            // Unlocked episodes replace the locked entries of the same number
                            allSet.removeAll(unlockSet)
                            allSet.addAll(unlockSet)
                            dramaItem.episodes = ArrayList<DramaItem.Episode>().apply {
                                addAll(allSet)
                            }

                            record.finishEpisodes?.let { finishList ->
                                for (range in finishList) {
                                    val parts = range.split(*emptyArray<String>())
                                    if (parts.isEmpty()) continue
                                    try {
                                        if (parts.size > 1) {
                                            val start = parts[0].toInt()
                                            val end = parts[1].toInt()
                                            for (i in start..end) {
                                                dramaItem.episodes!![i - 1].finished = true
                                            }
                                        } else {
                                            dramaItem.episodes!![parts[0].toInt() - 1].finished = true
                                        }
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
        // Posted right away, whether or not the view record has been merged in yet
        MainThreadPoster.post { deliverDramaItem(callback, dramaItem) }
    }

    /**
     * Update the stored values and write them into the cached config
     */
    fun updateState(userExp: Long? = null, userLevel: Int? = null) {
        // A null argument leaves that value and its cache field untouched; with both null nothing
        // runs.
        if (userExp != null || userLevel != null) {
            userExp?.let { cachedUserExp = it }
            userLevel?.let { cachedUserLevel = it }

            CacheStore.getCacheItem(JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            })?.let { cached ->
                try {
                    val json = JSONObject(cached)
                    userExp?.let { json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                    userLevel?.let { json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }

                    applyConfig(json)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Holds the lazy singleton, the constants and static helpers that take the instance as a
     * parameter.
     */
    companion object {
        private const val CACHE_TTL_MS = 10 * 60 * 1000L
        const val minLongValue = Long.MIN_VALUE
        const val MODE_ONE = 1
        const val MODE_ALL = 3
        const val maxLongValue = Long.MAX_VALUE
        const val MODE_TWO = 2
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val TIMEOUT_MS = 30000L
        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val ENCODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Created on first access; lazy synchronizes by default, so every accessor shares one
         * instance.
         */
        private val dataCenter: DataCenter by lazy { DataCenter() }
        val instance: DataCenter
            @JvmName("instanceValue") get() = dataCenter

        private fun invokeCount(callback: (Int) -> Unit, count: Int) {
            callback(count)
        }

        // Runs a queued request: answers at once from a fresh cache, else waits for the running load
        private fun queueDramaInfoCallback(center: DataCenter, callback: (List<DramaInfo>) -> Unit) {
            val list = center.dramaInfos
            // Long.MAX_VALUE accepts any positive stamp, so the list counts only if a load has
            // finished and none is running.
            if (list != null && !center.dramaInfoLoading.get() && center.isDramaInfoFresh(Long.MAX_VALUE)) {
                TaskRunner.post { center.deliverFilteredDramas(callback, list) }
                return
            }
            center.dramaInfoCallbacks.add(callback)
        }

        /**
         * Loads the top dramas with maxAge as the index age and emits them from a TaskRunner task.
         */
        private fun emitAllDramaList(center: DataCenter, maxAge: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.loadAllDramaList(maxAge) { list ->
                TaskRunner.execute { emitter.onNext(list) }
            }
        }

        /**
         * The null is cast to T without a check, so it reaches the callback as null whatever T is.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> notifyRequestFailed(callback: (T) -> Unit) = callback(null as T)

        @Suppress("UNCHECKED_CAST")
        private fun <T> notifyVolleyError(callback: (T) -> Unit) = callback(null as T)

        private fun <T> handleRequestError(callback: (T) -> Unit, error: VolleyError?) {
            TaskRunner.post { notifyRequestFailed(callback) }
        }

        /**
         * A null callback does nothing; otherwise the callback joins the running count request or
         * starts a new one.
         */
        private fun requestCountOrQueue(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                if (center.countLoading.get()) {
                    center.countCallbacks.add(callback)
                } else {
                    center.requestCount(callback)
                }
            }
        }

        private fun <T> deliverList(list: List<T>?, callback: (List<T>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(list)
            }
        }

        /**
         * A missing response or a parse error posts null instead of a result.
         */
        private fun handleAwardResponse(center: DataCenter, callback: (AwardBean?) -> Unit, response: JSONObject?) {
            if (response != null) {
                val text = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val result = JSON.parseObject(text, AwardBean::class.java)
                    TaskRunner.post { callback(result) }
                    return
                } catch (e: Exception) {
                }
            }
            TaskRunner.post { callback(null) }
        }

        /**
         * Posts null for the failure and lowers progressDone by one, clamped at zero.
         */
        private fun <T> handleProgressError(center: DataCenter, callback: (T) -> Unit, error: VolleyError?) {
            TaskRunner.post { notifyVolleyError(callback) }
            val done = center.progressDone - 1
            center.updateProgress(if (done < 0) 0 else done, center.progressTotal)
        }

        private const val TEN_MINUTES_MILLIS = 600000L
        const val UNSET_TIME = Long.MIN_VALUE
        const val STATUS_ONE = 1
        const val STATUS_THREE = 3
        const val STATUS_TWO = 2
        private const val THIRTY_MINUTES_MILLIS = 1800000L
        const val THIRTY_SECONDS_MILLIS = 30000L
        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val TEN_MINUTES_MS = 600000L
        private const val THIRTY_MINUTES_MS = 1800000L
        const val DEFAULT_INTERVAL_MS = 30000L
        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fun getInstance(): DataCenter = dataCenter

        @JvmStatic
        fun setLoaded(dataCenter: DataCenter, loaded: Boolean) {
            dataCenter.hasLoaded = loaded
        }

        @JvmStatic
        fun getDramaSourceType(dataCenter: DataCenter): Int? = dataCenter.dramaSourceType

        @JvmStatic
        fun findItemOf(dataCenter: DataCenter, s: String, list: List<DramaItem>): DramaItem? 
            = dataCenter.findItem(s, list)

        @JvmStatic
        fun setItemList(dataCenter: DataCenter, items: List<unnamed.DramaInfo>?) {
            dataCenter.cachedDramaList = items
        }

        @JvmStatic
        fun setSyncTime(dataCenter: DataCenter, time: Long) {
            dataCenter.lastLoadTime = time
        }

        @JvmStatic
        fun getDisplayName(dataCenter: DataCenter): String? = dataCenter.userMode


        @JvmStatic
        private fun postFailure(ge: ((String) -> Unit)?, e: VolleyError) {
            MainThreadPoster.post {
                invokeCallback(ge)
            }
        }

        @JvmStatic
        private fun invokeCallback(ge: ((String) -> Unit)?) {
            ge?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun onLoadError(ge: (String) -> Unit, e: VolleyError) {
            MainThreadPoster.post {
                invokeCallbackDefault(ge)
            }
        }

        @JvmStatic
        private fun invokeCallbackDefault(ge: ((String) -> Unit)?) {
            ge?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        @JvmStatic
        private fun invokeWithNull2(ge: (String?) -> Unit) {
            ge.invoke(null)
        }

        @JvmStatic
        private fun applyResponse(timeMillis: Long, dataCenter: DataCenter, ge: (Boolean) -> Unit, updateBalance: Boolean, response: JSONObject?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // A response older than the last stored request is ignored but still reported as success.
            if (timeMillis != -1L && dataCenter.lastRequestTime != -1L && timeMillis < dataCenter.lastRequestTime) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ge.invoke(true)
                return
            }

            val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val item = JSON.parseObject(data, UserProfileData::class.java)
                if (item != null) {
                    if (updateBalance) {
                        dataCenter.balanceInfo = item.configInfo
                    }
                    // Only the first response sets the source type.
                    if (dataCenter.dramaSourceType == null) {
                        dataCenter.dramaSourceType = item.dramaSourceType
                    }
                    dataCenter.userMode = item.userMode
                    val userModeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.userMode
                    dataCenter.realUserMode = item.realUserMode
                    val realUserModeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.realUserMode
                    dataCenter.lotteryAndLevelWithdrawVersion = item.lotteryAndLevelWithdrawVersion
                    dataCenter.newUser = item.newUser
                    dataCenter.cachedBalanceInfo = item.balanceInfo
                    dataCenter.loadCount = item.currentMovieTickets
                    dataCenter.errorCount = item.totalMovieTickets
                    dataCenter.userStatisticalData = item.userStatisticalData
                    dataCenter.episodeList = item.viewDramaDetails
                    dataCenter.cachedWithdrawList = item.withdrawInfos
                    dataCenter.count = item.viewOrder
                    dataCenter.balanceInfo2 = item.memberInfo
                    dataCenter.cachedUserLevel = item.userLevel
                    dataCenter.cachedUserExp = item.userExp
                    dataCenter.firstUnlockAwardStatus = item.firstUnlockAwardStatus
                    dataCenter.firstUnlockAwardEpisodeNo = item.firstUnlockAwardEpisodeNo
                    // Set once, so later responses do not change the cached new-user flag.
                    if (UserUtil.getCachedNewUser() == null) {
                        UserUtil.setCachedNewUser(item.newUser)
                    }
                    dataCenter.cachedWithdrawGuide = item.withdrawGuide
                    val withdrawGuideText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.withdrawGuide
                    dataCenter.cachedAdConfig = item.fastAdConfig
                    // Syncs the server clock from the response; checkMemberWorks compares that
                    // clock with the member expiry.
                    ServerTimeManager.getInstance().syncServerTime(item.currentTime)

                    // Passes the request time, so logEvent applies the same staleness rule before
                    // writing.
                    dataCenter.logEvent(JSONObject(data), timeMillis)
                    // onIndexResponse is posted to the main thread, and true is reported here
                    // without waiting for it.
                    MainThreadPoster.postToMain({ dataCenter.onIndexResponse() }, true)
                    ge.invoke(true)
                    return
                }
            }
            // A missing payload or a null parse result reports false.
            ge.invoke(false)
        }

        @JvmStatic
        private fun onRefreshError(ge: ((String) -> Unit)?, e: VolleyError) {
            MainThreadPoster.post {
                invokeCallback(ge)
            }
        }

        @JvmStatic
        private fun notifyListResult(ge: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            MainThreadPoster.post {
                deliverList(list, ge)
            }
        }

        private fun deliverResult(ge: OneArgFunction<Any, Unit>, ii: UserProfileData.MemberInfo) {
            ge.invoke(ii.carouselDramas)
        }

        private fun deliverEmpty(ge: OneArgFunction<Any, Unit>?) {
            ge?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun applyServerConfig(
            self: DataCenter,
            json: JSONObject,
        ) {
            // Reads the code, defaulting to 1, caches it under a fixed key for getPendingCount,
            // then serves the parked callers on the main thread.
            val config = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (config != null) {
                val optInt = config.optInt(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1
                )
                val createCacheJson = JSONObject()
                createCacheJson.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                createCacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), optInt)
                CacheStore.saveCacheItem(createCacheJson)
                MainThreadPoster.post {
                    self.dispatchPendingCallbacks(optInt)
                }
            }
        }

        fun fetchRange(
            self: DataCenter,
            fTempl: Long,
            nSuccess: Long,
            pushNotification: OneArgFunction<Any, Unit>
        ) {
            // A static entry point to fetchMerged for callers outside the instance.
            self.fetchMerged(fTempl, nSuccess, pushNotification)
        }

        private fun invokeCallback(ge: OneArgFunction<Any, Unit>?, i: Int) {
            ge?.invoke(i)
        }

        private fun onError(
            ge: OneArgFunction<Any, Unit>,
            error: VolleyError
        ) {
            MainThreadPoster.post { deliverEmpty(ge) }
        }

        const val STATE_FIRST = 1
        const val STATE_SECOND = 2
        const val INTERVAL_MS = 30000L
        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val MODE_THREE: Int = 3
        const val REQUEST_MODE_DEFAULT = 1
        const val REQUEST_MODE_UPDATE = 2
        const val REQUEST_MODE_EXTRA = 3
        const val NEVER_EXPIRE: Long = Long.MAX_VALUE
        private val LOCAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private fun invokeCallback2(callback: (OneArgFunction<String, Unit>?)) {
            callback?.run {
                invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun emitEmptyList(e: ObservableEmitter<List<DramaItem>>) {
            e.onNext(arrayListOf())
        }

        const val DEFAULT_TYPE = 1
        @JvmStatic
        fun getLoading(call: DataCenter): AtomicBoolean {
            return call.loading
        }

        @JvmStatic
        fun getListeners2(call: DataCenter): CopyOnWriteArrayList<(Boolean) -> Unit> {
            return call.listeners
        }

        @JvmStatic
        fun getCachedInfo(call: DataCenter): UserProfileData.BalanceInfo? {
            return call.cachedBalanceInfo
        }

        private fun invokeWithResult(last: ((String) -> Unit)?) {
            if (last != null) {
                last.invoke(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

        private fun invokeWithBean(last: ((UserInfo3) -> Unit)?, b: UserInfo3) {
            if (last != null) {
                last.invoke(b)
            }
        }

        private fun invokeWithFalse(last: (Boolean) -> Unit, it: VolleyError) {
            last.invoke(false)
        }

        private fun invokeWithNull3(last: (UserProfileData.WithdrawInfo?) -> Unit) {
            last.invoke(null as UserProfileData.WithdrawInfo?)
        }

        private fun invokeWithMessage(last: ((String) -> Unit)?) {
            if (last != null) {
                last.invoke(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

        private fun logVolleyError(it: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.toString()
        }

        @JvmStatic
        fun requestIndexNeedConfig(call: DataCenter, force: Long, callback: (Boolean) -> Unit) {
            call.fetchIndexConfig(force, callback)
        }

        private val PREFS_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val MAX_TIME: Long = Long.MAX_VALUE
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
        const val TYPE_THIRD = 3
        const val CACHE_FOREVER = Long.MAX_VALUE
        const val REFRESH_INTERVAL_MS = 30 * 1000L
        @JvmField
        val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INTERNAL_ENCODED_TEXT = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )


        /**
         * Alias for the shared instance, as are getDataCenterHolder and getInstance.
         */
        fun instance(): DataCenter = dataCenter

        fun getDataCenterHolder(): DataCenter = dataCenter

        @JvmField
        val companion: Companion = this
    }
}
