package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError

import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray
import org.json.JSONObject

import unnamed.CacheStore
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 数据中心管理器 - 单例模式
 */
class DataCenter private constructor() {

    private var dispatching = AtomicBoolean(false)

    private var status: UserProfileData.StatusEnum? = null

    private var timeout: String? = null

    private var statusCodeToTriggerId: UserProfileData.BalanceInfo? = null

    private var data: UserProfileData.UserStatistics? = null

    private var lastCheckTime = 0L
    private var lastFetchTime = 0L

    private var errorCount = 0

    private var pendingCallbacks = CopyOnWriteArrayList<OneArgFunction<Int, Unit>>()

    companion object {

        fun getInstance(): DataCenter {
            return fetchInstance()
        }

        private fun deliverResult(ge: OneArgFunction<Any, Unit>, ii: UserProfileData.MemberData.MemberInfo) {
            ge.invoke(ii.carouselDramas)
        }

        private fun deliverEmpty(ge: OneArgFunction<Any, Unit>?) {
            ge?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun applyServerConfig(
            self: DataCenter,
            json: JSONObject,
        ) {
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
                    notifyPendingCallbacks(self, optInt)
                }
            }
        }

        fun fetchRange(
            self: DataCenter,
            fTempl: Long,
            nSuccess: Long,
            pushNotification: OneArgFunction<Any, Unit>
        ) {
            self.fetchMerged(fTempl, nSuccess, pushNotification)
        }

        fun getTimeout(self: DataCenter): Long {
            return self.lastCheckTime
        }

        fun getStatusCode(self: DataCenter): Int {
            return self.errorCount
        }

        private fun invokeCallback(ge: OneArgFunction<Any, Unit>?, i: Int) {
            ge?.invoke(i)
        }

        private fun onError(
            ge: OneArgFunction<Any, Unit>,
            error: VolleyError
        ) {
            MainThreadPoster.post { notifyFailure(ge) }
        }

        private fun fetchInstance(): DataCenter {
            return instanceHolder().value
        }

        const val MODE_TWO = 2
        const val minLongValue = Long.MIN_VALUE
        const val maxLongValue = 9223372036854775807L
    }

    // 命中条件时按所选配置的比例换算后格式化，否则直接格式化
    private fun resolveRule(
        indexEntry: UserProfileData.BalanceInfo,
        rule: String
    ): String {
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

    private fun findItem(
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
            val balance = statusCodeToTriggerId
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
                                JSONObject(JSON.toJSONString(statusCodeToTriggerId))
                            )
                            saveCacheObject(this, jsonObject)
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
        }
    }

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

}
