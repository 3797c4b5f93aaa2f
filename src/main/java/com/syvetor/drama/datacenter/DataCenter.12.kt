package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.BaseRequest
import unnamed.CacheStore
import unnamed.DelayedTaskScheduler
import unnamed.DramaDetail
import unnamed.DramaItem
import unnamed.HeatDramaItem
import unnamed.MovieTicketInfo
import unnamed.MovieTicketTypes
import unnamed.StringDecoder
import unnamed.TaskExecutor2
import unnamed.UserProfileData
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DataCenter {

    companion object {
        const val TYPE_FIRST = 1

        const val TYPE_SECOND = 2

        const val TYPE_THIRD = 3

        const val CACHE_FOREVER = Long.MAX_VALUE

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L // 30 minutes

        const val REFRESH_INTERVAL_MS = 30 * 1000L

        @JvmField
        val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val sharedInstance by lazy { DataCenter() }

        /**
         * Get the singleton instance
         */
        fun getInstance(): DataCenter {
            return sharedInstance
        }

    }

    private var pendingCallbacks = CopyOnWriteArrayList<((Int) -> Unit)>()
    private var dispatching = AtomicBoolean(false)

    private var loadCount = 0

    private var accountId = 0

    private var balanceData: UserProfileData.BalanceInfo? = null
    private var balanceInfo: UserProfileData.ConfigInfo? = null
    private var episodeList: List<UserProfileData.DramaViewRecord>? = null
    private var currentDrama2: DramaItem? = null
    private var activeRule: UserProfileData.UserStatistics? = null
    private var cachedAdConfig: UserProfileData.FastAdConfig? = null
    private var cachedDramas: List<DramaItem>? = null
    private var balanceInfo2: UserProfileData.MemberInfo? = null
    private var lastCheckTime: Long = 0
    private var lastErrorCode: Int? = null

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
    fun loadEpisodes(drama: DramaItem, param: BaseRequest, onSuccess: ((MovieTicketTypes) -> Unit)?, onError: ((String) -> Unit)?) {
        param.dramaId = drama.dramaId
        DramaNetModel.getInstance().postEntry(param,
            { result -> applyResponse(drama, onSuccess, onError, result) },
            { error -> postFailure(onError, error) })
    }

    /**
     * Load drama detail
     * @param onSuccess Success callback
     * @param onError Error callback with error message
     */
    fun loadDetail(onSuccess: ((DramaDetail) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().fetchDetail(
                { result -> handleReceiveAward2(onSuccess, onError, result) },
                { error -> notifyErrorCallback(onError, error) })
    }

    /**
     * Load home data
     * @param callback Success callback
     */
    fun loadHomeData(callback: (MovieTicketInfo) -> Unit) {
        DramaNetModel.getInstance().fetchHome(
                { result -> parseCachedResponse(callback, result) },
                { error -> onError(callback, error) }
            )
    }

    /**
     * Update the stored values and write them into the cached config
     */
    fun updateState(configId: Long? = null, month: Int? = null) {
        if (configId != null || month != null) {
            configId?.let { lastCheckTime = it }
            month?.let { loadCount = it }

            CacheStore.getCacheItem(JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            })?.let { cached ->
                try {
                    val json = JSONObject(cached)
                    configId?.let { json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
                    month?.let { json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }

                    applyConfig(json)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Delivers the cached count if there is one; otherwise starts a single request,
     * or queues the callback while a request is already running
     */
    fun getPendingCount(callback: ((Int) -> Unit)?) {
        val cached = CacheStore.getCacheItem(JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        })

        if (!cached.isNullOrEmpty()) {
            if (callback == null) {
                return
            }
            try {
                return callback(cached.toInt())
            } catch (e: Exception) {
            }
        }

        if (dispatching.compareAndSet(false, true)) {
            DramaNetModel.getInstance().fetchCodeTwo(
                { result -> applyServerConfig(result) },
                { error -> handleRequestError(error) }
            )
        } else {
            DelayedTaskScheduler.post {
                onReadyCallback(callback)
            }
        }
    }

    fun getAddBalance(callback: (String, String) -> Unit) {
        fetchBalanceInfo {
            callback("", it.toString())
        }
    }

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

        loadWithCacheTime(cacheTime = cacheTime) { allList: List<DramaItem> ->
            TaskExecutor2.getInstance().execute {
                val heatTypeList = ArrayList<HeatDramaItem>()

                balanceInfo?.topDramaConfigs?.forEachIndexed { _, config ->
                    if (config != null) {
                        val item = HeatDramaItem()
                        item.id = config.id
                        item.title = config.dramaName
                        item.gzKsDrama = queryMovies(
                            cacheTime, config.recommendation,
                            config.id, config.dramaName, config.center, allList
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

    fun getCarouselDramas(callback: (List<UserProfileData.ConfigInfo.RecommendDrama>?) -> Unit) {
        if (balanceInfo != null) {
            callback(balanceInfo2?.carouselDramas)
            return
        }
        loadConfigInfo { _ ->
            callback(balanceInfo2?.carouselDramas)
        }
    }

    fun getMemberInfo(): UserProfileData.MemberInfo.Detail? {
        return balanceInfo2?.detail
    }

}
