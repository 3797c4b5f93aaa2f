package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdResult
import unnamed.CacheStore
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UrlFilterResult
import unnamed.UserProfileData

class DataCenter {

    companion object {

        private const val CACHE_TTL_MS = 10 * 60 * 1000L  // 10分钟

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L  // 30分钟

        const val TIMEOUT_MS: Long = 30_000L

        const val REQUEST_MODE_DEFAULT = 1

        const val REQUEST_MODE_UPDATE = 2

        const val REQUEST_MODE_EXTRA = 3

        const val NEVER_EXPIRE: Long = Long.MAX_VALUE

        @JvmField
        val ENCODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val LOCAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return dataCenter
        }
    }

    private var configInfo: UserProfileData.ConfigInfo? = null
    private var totalTimes: Int = 0
    private var rewardState: Int = 0
    private var cachedAdConfig: UserProfileData.FastAdConfig? = null
    private var balanceInfo: UserProfileData.BalanceInfo? = null
    private var cachedDetailResult: Boolean? = null
    private var remainingTimes: Int = 0
    private var activeRule: UserProfileData.UserStatistics? = null

    private fun isWithinWindow(windowMs: Long, timestamp: Long): Boolean {
        return timestamp > 0 && SystemClock.elapsedRealtime() - timestamp <= windowMs
    }

    private fun copyListItems(list: List<DramaInfo>): List<DramaInfo> {
        val list1 = ArrayList<DramaInfo>()
        for (item in list) {
            list1.add(item)
        }
        return list1
    }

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

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastCheckTime: Long = 0L
    private var lastFetchTime = 0L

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
                if (loadType == 2) {
                    val current = activeRule
                    if (current != null) {
                        if (current.id == statistics.id) {
                            MainThreadPoster.post { notifyEmptyStringIfAny(unchangedCallback) }
                        } else {
                            MainThreadPoster.post { invokeCallback(countCallback, count) }
                        }
                    }
                } else {
                    MainThreadPoster.post { invokeWithInt(countCallback, count) }
                }
                cacheConfig(
                    statistics,
                    data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                )
            } catch (e: Exception) {
            }
            cacheDramaList(
                JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    UserProfileData.DramaViewRecord::class.java
                ),
                data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            updateDramaStatus(drama)
        } else {
            MainThreadPoster.post { invokeWithMessage(unchangedCallback) }
            // No data: use up one remaining time, never going below zero
            val remaining = remainingTimes - 1
            updateTimes(if (remaining >= 0) remaining else 0, totalTimes)
        }
    }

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
                dealShowBalance(receiveAwardBean.balance.toString()) { balanceText ->
                    receiveAwardBean.balanceText = balanceText
                    successCallback(receiveAwardBean)
                }
            }
            getUserMode { mode ->
                if (isTargetMode(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            MainThreadPoster.post { invokeFailureCallback(failCallback) }
        }
    }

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
            updateState(receiveAwardBean.lastCheckTime, receiveAwardBean.checkCount)
            dealShowBalance(receiveAwardBean.awardBalance.toString()) { awardText ->
                receiveAwardBean.awardText = awardText
                dealShowBalance(receiveAwardBean.balance.toString()) { balanceText ->
                    receiveAwardBean.balanceText = balanceText
                    successCallback(receiveAwardBean)
                }
            }
            getUserMode { mode ->
                if (isTargetMode(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            MainThreadPoster.post { invokeWithResult(failCallback) }
        }
    }
}
