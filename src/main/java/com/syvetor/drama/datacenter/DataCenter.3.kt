package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AdUserInfo
import unnamed.CacheStore
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.ServerTimeManager
import unnamed.StringDecoder
import unnamed.UserProfileData

class DataCenter {
    private val loading = AtomicBoolean()
    private val listeners2 = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var hasLoaded: Boolean = false
    private var lastLoadTime: Long = 0L
    private var lastRequestTime: Long = 0L
    private var checkTime: Long = 0L
    private var loadedPages: Int = 0
    private var loadCount: Int = 0
    private var errorCount: Int = 0
    private var count: Int = 0
    private var accountId: Int = 0
    private var userBalance: UserProfileData.BalanceInfo? = null
    private var activeRule: UserProfileData.UserStatistics? = null
    private var episodeList: List<UserProfileData.DramaViewRecord>? = null
    private var cachedDetailResult: Boolean? = null
    private var cachedCoins: Int? = null
    private var cachedWithdrawList: List<UserProfileData.WithdrawInfo>? = null
    private var balanceInfo2: UserProfileData.MemberInfo? = null
    private var currentDrama: DramaItem? = null
    private var balanceInfo: UserProfileData.ConfigInfo? = null
    private var cachedMemberStatus: Int? = null
    private var lastErrorCode: Int? = null
    private var lastCheckTime: Long = 0L
    private var lastFetchTime: Long = 0L
    private var lastUpdateTime: Long = 0L
    private var cachedAdConfig: UserProfileData.FastAdConfig? = null
    private var cachedDramaList: List<unnamed.DramaInfo>? = null
    private var cacheKey: String? = null
    private var cacheKey2: String? = null
    private var cachedWithdrawGuide: Int = 0
    private val isLoading = AtomicBoolean()

    private fun copyList(list: List<unnamed.DramaInfo>): List<unnamed.DramaInfo> {
        return ArrayList<unnamed.DramaInfo>().apply {
            list.forEach { add(it) }
        }
    }

    @SuppressLint("CheckResult")
    private fun fetchMerged(timeMillis: Long, rangeMillis: Long, ge: (List<DramaItem>) -> Unit) {
        val observable1 = io.reactivex.Observable.create<List<DramaItem>> { emitter ->
            requestAllDramaList3(this@DataCenter, timeMillis, emitter)
        }
        val observable2 = io.reactivex.Observable.create<Boolean> { emitter ->
            requestAllDramaList2(this@DataCenter, timeMillis, emitter)
        }
        val observable3 = io.reactivex.Observable.create<List<DramaItem>> { emitter ->
            requestAllDramaList(this@DataCenter, timeMillis, emitter)
        }

        val merger = createResultMerger(rangeMillis)

        io.reactivex.Observable.zip(observable1, observable2, observable3, merger)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { result -> dispatchDramaList(ge, this@DataCenter, timeMillis, result) },
                { error -> notifyEmptyOnError(ge, error) }
            )
    }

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
        lastRequestTime = SystemClock.elapsedRealtime()
        CacheStore.saveCacheItem(root)
    }

    private fun findItemById(s: String, list: List<DramaItem>): DramaItem? {
        list.forEach { item ->
            if (item.idString == s) return item
        }
        return null
    }

    private fun checkStatus(timeMillis: Long, ge: (Boolean) -> Unit) {
        fetchIndexConfig(timeMillis, ge)
    }

    private fun updateState(loadCount: Int, errors: Int) {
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

    companion object {
        private const val TEN_MINUTES_MS = 600000L
        const val minLongValue = Long.MIN_VALUE
        const val maxLongValue = Long.MAX_VALUE
        const val MODE_TWO = 2
        private const val THIRTY_MINUTES_MS = 1800000L
        const val DEFAULT_INTERVAL_MS = 30000L

        @JvmField
        val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        @JvmStatic
        fun setLoaded(dataCenter: DataCenter, loaded: Boolean) {
            dataCenter.hasLoaded = loaded
        }

        @JvmStatic
        fun getTotalPages(dataCenter: DataCenter): Int? = dataCenter.cachedCoins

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
        fun getDisplayName(dataCenter: DataCenter): String? = dataCenter.cacheKey2

        @JvmStatic
        fun getCheckTime(dataCenter: DataCenter): Int = dataCenter.cachedWithdrawGuide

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
                deliverLoadError(ge)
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
                    if (dataCenter.cachedCoins == null) {
                        dataCenter.cachedCoins = item.dramaSourceType
                    }
                    dataCenter.cacheKey2 = item.userMode
                    val userModeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.userMode
                    dataCenter.cacheKey = item.realUserMode
                    val realUserModeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.realUserMode
                    dataCenter.loadedPages = item.lotteryAndLevelWithdrawVersion
                    dataCenter.cachedDetailResult = item.newUser
                    dataCenter.userBalance = item.balanceInfo
                    dataCenter.loadCount = item.currentMovieTickets
                    dataCenter.errorCount = item.totalMovieTickets
                    dataCenter.activeRule = item.userStatisticalData
                    dataCenter.episodeList = item.viewDramaDetails
                    dataCenter.cachedWithdrawList = item.withdrawInfos
                    dataCenter.count = item.viewOrder
                    dataCenter.balanceInfo2 = item.memberInfo
                    dataCenter.accountId = item.userLevel
                    dataCenter.lastCheckTime = item.userExp
                    dataCenter.cachedMemberStatus = item.firstUnlockAwardStatus
                    dataCenter.lastErrorCode = item.firstUnlockAwardEpisodeNo
                    if (UserUtil.getCachedNewUser() == null) {
                        UserUtil.setCachedNewUser(item.newUser)
                    }
                    dataCenter.cachedWithdrawGuide = item.withdrawGuide
                    val withdrawGuideText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.withdrawGuide
                    dataCenter.cachedAdConfig = item.fastAdConfig
                    ServerTimeManager.getInstance().syncServerTime(item.currentTime)

                    dataCenter.logEvent(JSONObject(data), timeMillis)
                    MainThreadPoster.postToMain({ requestIndex(dataCenter) }, true)
                    ge.invoke(true)
                    return
                }
            }
            ge.invoke(false)
        }

        @JvmStatic
        private fun onRefreshError(ge: ((String) -> Unit)?, e: VolleyError) {
            MainThreadPoster.post {
                deliverRefreshError(ge)
            }
        }

        @JvmStatic
        private fun notifyListResult(ge: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            MainThreadPoster.post {
                deliverListOrEmpty(list, ge)
            }
        }
    }
}
