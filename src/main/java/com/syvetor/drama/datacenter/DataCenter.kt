package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AwardBean
import unnamed.CacheStore
import unnamed.DramaBeans
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.LoginInfo
import unnamed.StringDecoder
import unnamed.TaskRunner

class DataCenter {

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

        private val dataCenter: DataCenter by lazy { DataCenter() }

        val instance: DataCenter
            get() = dataCenter

        private fun invokeCount(callback: (Int) -> Unit, count: Int) {
            callback(count)
        }

        // Runs a queued request: answers at once from a fresh cache, else waits for the running load
        private fun queueDramaInfoCallback(center: DataCenter, callback: (List<DramaInfo>) -> Unit) {
            val list = center.dramaInfos
            if (list != null && !center.dramaInfoLoading.get() && center.isDramaInfoFresh(Long.MAX_VALUE)) {
                TaskRunner.post { notifyQueuedDramaInfos(callback, center, list) }
                return
            }
            center.dramaInfoCallbacks.add(callback)
        }

        private fun emitAllDramaList(center: DataCenter, maxAge: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.loadAllDramaList(maxAge) { list ->
                TaskRunner.execute { emitter.onNext(list) }
            }
        }

        private fun <T> handleRequestError(callback: (T) -> Unit, error: VolleyError?) {
            TaskRunner.post { notifyRequestFailed(callback) }
        }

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

        private fun handleAwardResponse(center: DataCenter, callback: (AwardBean?) -> Unit, response: JSONObject?) {
            if (response != null) {
                val text = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val result = JSON.parseObject(text, AwardBean::class.java)
                    TaskRunner.post { notifyAwardResult(callback, result) }
                    return
                } catch (e: Exception) {
                }
            }
            TaskRunner.post { notifyEmptyAward(callback) }
        }

        private fun <T> handleProgressError(center: DataCenter, callback: (T) -> Unit, error: VolleyError?) {
            TaskRunner.post { notifyVolleyError(callback) }
            val done = center.progressDone - 1
            center.updateProgress(if (done < 0) 0 else done, center.progressTotal)
        }
    }

    private var userStatistics: DramaBeans.UserStatistics? = null
    private var cacheKey: String? = null
    private var progressTotal: Int = 0
    private var viewRecords: List<DramaBeans.DramaViewRecord>? = null
    private var cachedCoins: Int? = null
    private var currentDrama: DramaItem? = null
    private var count: Int = 0
    private var memberInfo: DramaBeans.MemberInfo? = null
    private var hasLoaded: Boolean = false
    private var cachedDramas: List<DramaItem>? = null
    private var loadCount: Int = 0
    private var cachedMemberStatus: Int? = null
    private var balanceInfo: DramaBeans.BalanceInfo? = null
    private var extraText: String? = null
    private var selectedDrama: DramaItem? = null
    private var adConfig: DramaBeans.FastAdConfig? = null
    private var withdrawGuide: Int? = null
    private var dramaInfos: List<DramaInfo>? = null
    private var cachedDetailResult: Boolean? = null
    private var progressDone: Int = 0
    private var settingInfo: DramaBeans.SettingInfo? = null
    private var lastUpdateTime: Long = 0L
    private var loginInfo: LoginInfo? = null
    private var withdrawList: List<DramaBeans.WithdrawInfo>? = null
    private var accountId: Int = 0
    private var loadedPages: Int = 0

    init {
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        CacheStore.register(json)
    }

    private var switchStatusTime: Long = -1L
    private val switchStatusLoading: AtomicBoolean = AtomicBoolean(false)
    private val switchStatusCallbacks: CopyOnWriteArrayList<(Boolean) -> Unit> = CopyOnWriteArrayList()
    private var dramaInfoLoadTime: Long = -1L
    private val dramaInfoLoading: AtomicBoolean = AtomicBoolean(false)
    private val dramaInfoCallbacks: CopyOnWriteArrayList<(List<DramaInfo>) -> Unit> = CopyOnWriteArrayList()
    private var lastFetchTime: Long = -1L
    private var lastLoadTime: Long = -1L
    private var lastCheckTime: Long = -1L
    private var dramaByTypeMap: HashMap<Int, List<DramaItem>> = HashMap()
    private var countLoading: AtomicBoolean = AtomicBoolean(false)
    private var countCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    private fun updateViewRecords(list: List<DramaBeans.DramaViewRecord>?, array: JSONArray?) {
        if (list != null) {
            viewRecords = list
            if (array != null) {
                val query = JSONObject()
                query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val cached = CacheStore.query(query)
                if (cached != null) {
                    try {
                        val json = JSONObject(cached)
                        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                        saveToCache(json)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    private fun updateSettingInfo(info: DramaBeans.SettingInfo?, data: JSONObject?) {
        if (info != null) {
            this.settingInfo = info
            val query = JSONObject()
            query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = CacheStore.query(query)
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

    private fun isDramaInfoFresh(maxAge: Long): Boolean {
        return dramaInfoLoadTime > 0L && SystemClock.elapsedRealtime() - dramaInfoLoadTime <= maxAge
    }

    // Maps an amount to level 2, 3 or 4 by two thresholds
    private fun levelOf(amount: BigDecimal): Int {
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 2
        }
        if (amount.compareTo(BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) >= 0) {
            return 3
        }
        return 4
    }

    private fun requestDramaItemsByCSJ(maxAge: Long, callback: (List<DramaInfo>) -> Unit) {
        val list = this.dramaInfos
        if (list != null && isCacheValid(maxAge, dramaInfoLoadTime)) {
            TaskRunner.post { notifyDramaInfos(callback, this, list) }
            return
        }
        if (dramaInfoLoading.compareAndSet(false, true)) {
            dramaInfoCallbacks.add(callback)
            ComponentManager.getInstance().getDramaProvider()
                .requestDramaList(AppHelper.getContext()) { result ->
                    TaskRunner.post {
                        this@DataCenter.dramaInfos = result
                        this@DataCenter.dramaInfoLoadTime = SystemClock.elapsedRealtime()
                        TaskRunner.post {
                            for (listener in dramaInfoCallbacks) {
                                listener?.invoke(filterDramaInfos(result))
                            }
                            dramaInfoCallbacks.clear()
                            dramaInfoLoading.set(false)
                        }
                    }
                }
        } else {
            TaskRunner.post { queueDramaInfoCallback(this, callback) }
        }
    }

    private fun requestSwitchStatus(flag: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance()
            .requestSwitchStatus(flag, { response -> handleSwitchStatusResponse(elapsedRealtime, this, callback, flag, response) }, { error -> handleSwitchStatusError(callback, error) })
    }
}
