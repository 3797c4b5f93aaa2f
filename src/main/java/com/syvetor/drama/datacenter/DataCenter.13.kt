package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.StringsKt__StringsKt
import org.json.JSONException
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.AdResult
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.ServerTimeManager
import unnamed.StringDecoder
import unnamed.TubeDetail
import unnamed.UserProfileData
import unnamed.UsageTracker2

class DataCenter {

    private val listeners: CopyOnWriteArrayList<OneArgFunction<List<DramaInfo>, Unit>> = CopyOnWriteArrayList()
    private val isLoading = AtomicBoolean(false)

    private var cachedDetailResult: Boolean? = null
    private var cachedAdConfig: UserProfileData.FastAdConfig? = null
    private var cachedLoginInfo: TubeDetail? = null
    private var cachedWithdrawList: List<UserProfileData.WithdrawInfo>? = null
    private var cachedBalanceInfo: UserProfileData.BalanceInfo? = null
    private var cachedCoins: Int? = null
    private var cachedMemberStatus: Int? = null
    private var activeRule: UserProfileData.UserStatistics? = null
    private var loadCount: Int = 0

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
        getRewardInfo {
            getUserExpAndLevel(currentBalanceCouldWithDrawInfoCallback(this, callback))
        }
    }

    /**
     * 保存次数到本地
     */
    fun reportStatusCode(value: Int) {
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

    fun fetchDramaSourceType(callback: OneArgFunction<Int, Unit>) {
        val getcoins = cachedCoins
        if (getcoins != null) {
            val successMainThread = getcoins
            MainThreadPoster.runOnMainThread(Runnable { dispatchIntCallback(callback, successMainThread) })
        } else {
            getRewardInfo {
                val pages = getTotalPages(this)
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
        val query = JSONObject()

        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val jsonObject =CacheStore.getCacheItem(query)
        if (jsonObject != null) {
            try {
                val httpResponse = JSON.parseObject(jsonObject, UserProfileData::class.java)
                if (httpResponse != null) {
                    cachedDetailResult = httpResponse.newUser
                }
            } catch (e: Exception) {
            }
        }
        val cacheInfo = cachedDetailResult
        if (cacheInfo != null) {
            callback.invoke(cacheInfo)
        } else {
            getRewardInfo {
                val configInfo = getEnabled(this)
                if (configInfo != null) callback.invoke(configInfo)
            }
        }
    }

    fun setCallbackHandler(detail: TubeDetail?) {
        this.cachedLoginInfo = detail
    }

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
            MainThreadPoster.runOnMainThread(Runnable { deliverPlan(callback, cachedInfo) })
        } else {
            getQpiInfo {
                val fresh = getCachedInfo(this)
                if (fresh != null) {
                    fresh.showBalance = resolveText(this, fresh, fresh.balance.toString())
                    MainThreadPoster.runOnMainThread(Runnable { callback.invoke(fresh) })
                }
            }
        }
    }

    /**
     * 检查会员状态
     */
    fun checkMemberStatus(callback: OneArgFunction<Boolean, Unit>? = null) {
        checkMemberWorks(Long.MAX_VALUE, callback)
    }
    fun containsText(s: String?): Boolean {
        return s != null && StringsKt__StringsKt.i111(
            s,
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), false, 2, null
        )
    }
    fun fetchTagList(callback: OneArgFunction<List<String>, Unit>, errorCallback: OneArgFunction<List<String>, Unit>) {
        val tags = UsageTracker2.getRecentList()
        DramaNetModel.getInstance().postList(tags, { json -> dispatchLists(this@DataCenter, callback, errorCallback, json) }, { error -> logVolleyError(error) }
        )
    }

    /**
     * 检查会员状态
     */
    fun checkMemberWorks(internal: Long, callback: OneArgFunction<Boolean, Unit>?) {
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

    fun fetchDramaList(type: Int, page: Int, size: Int, extra: String?, callback: OneArgFunction<String, Unit>) {
        DramaNetModel.getInstance().postTimed(type, page, size, extra, { json -> handleEarnReceive(this@DataCenter, callback, json) },
        { error -> onLoadError(callback, error) })

    }

    fun reportAdEvent(item: DramaItem, score: Double?, callback: OneArgFunction<AdResult, Unit>?, errorCallback: OneArgFunction<String, Unit>?) {
        DramaNetModel.getInstance().postScore(score, { json ->
                    handleReceiveAward1(this@DataCenter, callback, errorCallback, json)
                }, { error -> onRefreshError(errorCallback, error) })

    }

    companion object {
        const val minLongValue: Long = Long.MIN_VALUE

        private val instanceHolder: LazyValue<DataCenter> = LazyFactory.create { DataCenter() }

        /**
         * 获取单例实例
         * @return DataCenter 实例
         */
        fun getInstance(): DataCenter = getDataCenter()

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L // 30 分钟

        const val maxLongValue: Long = Long.MAX_VALUE

        const val TIMEOUT_MS = 30000L

        const val MODE_ONE = 1

        const val MODE_TWO = 2

        const val MODE_ALL = 3

        @JvmField
        val ENCODED_TEXT = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )


        private fun getDataCenter(): DataCenter {
            return instanceHolder.getValue()
        }
    }

}
