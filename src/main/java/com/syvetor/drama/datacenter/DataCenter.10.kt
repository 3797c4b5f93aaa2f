package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.DramaContentItem
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfileData

class DataCenter {

    companion object {
        const val MODE_ONE: Int = 1
        const val MODE_TWO: Int = 2
        const val MODE_ALL: Int = 3

        @JvmField
        val ENCODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PREFS_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_EXPIRE_MS: Long = 30 * 60 * 1000

        const val TIMEOUT_MS: Long = 30_000
        private const val CACHE_TTL_MS: Long = 600_000L
        const val maxLongValue: Long = Long.MAX_VALUE

        fun getInstance(): DataCenter {
            return holder.value
        }
    }
    private var cacheKey2: String? = null

    private var accountId: Int = 0

    private var currentDrama: DramaItem? = null
    private var balanceInfo: UserProfileData.ConfigInfo? = null
    private var userBalanceInfo: UserProfileData.BalanceInfo? = null
    private var balanceInfo2: UserProfileData.MemberInfo? = null
    private var episodeList: List<UserProfileData.DramaViewRecord>? = null
    private var activeRule: UserProfileData.UserStatistics? = null
    private var lastCheckTime: Long = 0
    private val pendingDataCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val requesting = AtomicBoolean(false)
    private var levelListeners = CopyOnWriteArrayList<(Int) -> Unit>()


    fun requestDramaDetail(contentItem: DramaContentItem, callback: (DramaItem?) -> Unit) {
        val dramaItem = DramaItem().apply {
            dramaSourceType = 2
            gzKsDrama = contentItem
        }

        val tubeData = contentItem.tubeData
        if (tubeData != null) {
            ensureData {
                episodeList?.let { itemList ->
                    for (record in itemList) {
                        if (record.dramaSourceType == 2 &&
                            tubeData.id.toString() == record.id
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
                            val totalEpisodes = tubeData.episodeCount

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
        MainThreadPoster.post { notifyResult(callback, dramaItem) }
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }

    @Throws(JSONException::class)
    fun getUserLevel(): Int {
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

    fun getUserMode(callback: (String?) -> Unit) {
        cacheKey2?.let {
            callback(it)
            return
        }

        ensureData {
            cacheKey2?.let {
                callback(it)
            } ?: run {
                callback(null)
            }
        }
    }

    fun fetchText(sourceType: Int, page: Int, pageSize: Int, callback: (String?) -> Unit) {
        fetchDramaList(sourceType, page, pageSize, null, callback)
    }

    fun searchDrama(keyword: String, callback: (List<DramaItem>?) -> Unit) {
        val cachedResults = arrayListOf<DramaItem>()
        fetchRange(CACHE_EXPIRE_MS) { searchDramaCallback(keyword, cachedResults, callback)(it) }
    }

    fun requestDramaDetailByKey(key: String, callback: (DramaItem?) -> Unit) {
        val tubeIds = ArrayList<String>()
        tubeIds.add(key)
        requestDramaDetailByKeys(tubeIds, requestDramaDetailCallback(callback))
    }

    @SuppressLint("CheckResult")
    fun loadDramaData(keys: List<String>, time: Long, callback: (List<DramaItem>?) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val loadCachedObservable = Observable.create<List<DramaItem>> { emitter ->
            loadDramaList(keys, emitter)
        }
        val loadDramaObservable = Observable.create<Boolean> { emitter ->
            checkDramaUpdate(time, emitter)
        }
        val loadDemoObservable = Observable.create<List<DramaItem>> { emitter ->
            emitEmptyList(emitter)
        }
        val merger = createResultMerger(Long.MIN_VALUE)
        Observable.zip(loadCachedObservable, loadDramaObservable, loadDemoObservable) { cachedDramas, remoteDrama, demoData ->
            applyFilter(merger, cachedDramas, remoteDrama, demoData)
        }
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                notifyListResult(callback, result)
            }, { error ->
                notifyError(callback, error)
            })
    }

    fun getMemberGoodsConfigs(callback: (List<UserProfileData.MemberInfo.MemberGoods>?) -> Unit) {
        balanceInfo?.let {
            callback(balanceInfo2?.memberGoodsConfigs)
            return
        }

        ensureData { memberGoodsConfigsCallback(callback, this)(it) }
    }

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val config = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        CacheStore.getCacheItem(config)?.let {
            try {
                JSON.parseObject(it, UserProfileData::class.java)?.let { report ->
                    lastCheckTime = report.userExp
                    val curlastCheckTime = lastCheckTime
                    accountId = report.userLevel
                    callback(curlastCheckTime, report.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }

        ensureData { userExpAndLevelCallback(callback, this)(it) }
    }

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

}
