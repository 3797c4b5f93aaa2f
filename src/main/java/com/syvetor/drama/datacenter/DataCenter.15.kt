package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.DelayedTaskScheduler
import unnamed.MovieTicketTypes
import unnamed.StringDecoder
import unnamed.UserProfileData

class DataCenter {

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
        if (loadedPages == 0) {
            requestIndexNeedConfig { callback.invoke(loadedPages) }
        } else {
            callback.invoke(loadedPages)
        }
    }

    fun getCurrentDrama2(): MovieTicketTypes? {
        return currentDrama2
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val key = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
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

    fun requestDramaListHistory(cacheTime: Long, callback: (List<MovieTicketTypes>) -> Unit) {
        fetchDramaSourceType {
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

    fun requestDramaZP(lastId: Long, successCallback: (List<MovieTicketTypes>) -> Unit) {
        fetchIndexConfig(lastId) {
            val zpNoList = ArrayList<MovieTicketTypes>()
            val excludeIds: MutableList<String> = mutableListOf()
            currentRewardInfo?.dramaTypeConfigs?.forEach {
                if (it != null) {
                    excludeIds.addAll(it.excludeIds)
                }
            }
            var showItem: MovieTicketTypes
            currentRewardInfo?.topDramaConfigs?.forEach {
                if (it != null && !excludeIds.contains(it.dramaId.toString())) {
                    showItem = MovieTicketTypes()
                    showItem.dramaSourceType = MODE_ALL
                    showItem.gzZpDrama = it
                    showItem.heatNum = it.heatNum
                    zpNoList.add(showItem)
                    addDramaItem(showItem)
                    currentRewardInfo?.unlockEpisodeConfigInfo?.let { unlockConfig ->
                        if (unlockConfig.specialUnlockConfigs != null) {
                            unlockConfig.specialUnlockConfigs!!.forEach { config ->
                                if (config != null && it.dramaId.toString() == config.id.toString()) {
                                    showItem.unlockIndex = config.idx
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
                    successCallback.invoke(zpNoList)
                    return@fetchIndexConfig
                }
            }
            successCallback.invoke(ArrayList())
        }
    }

    fun requestUserStatisticalData(callback: (UserProfileData.UserStatistics) -> Unit) {
        checkStatus(
            1800000
        ) {
            DelayedTaskScheduler.post {
                avaConfig?.let(callback)
            }
        }
    }

    fun isWeakNoYIP(callback: (Boolean) -> Unit) {
        getUserMode {
            if (it == null) {
                isMemberUser { isMember -> callback.invoke(isMember) }
                return@getUserMode
            }
            callback.invoke(false)
        }
    }

    private var cachedBalanceInfo: UserProfileData.BalanceInfo? = null

    private var currentDrama2: MovieTicketTypes? = null
    private var avaConfig: UserProfileData.UserStatistics? = null
    private var cacheKey2: String? = null
    private var loadCount: Int = 0
    private var errorCount: Int = 0
    private var loadedPages = 0
    private var lastLoadTime = 0L

    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    companion object {

        const val TIMEOUT_MS = 30000L
        private const val CACHE_TTL_MS = 600000L

        @JvmField
        val ENCODED_TEXT: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val PREFS_KEY: String =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        // maxLongValue =  9223372036854775807
        const val maxLongValue = Long.MAX_VALUE

        const val minLongValue = Long.MIN_VALUE

        const val MODE_ONE = 1

        const val MODE_TWO = 2

        const val MODE_ALL = 3

        /**
         * 真正实现单例化类
         */
        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }
}
