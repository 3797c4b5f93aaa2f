package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject
import unnamed.BiCallback
import unnamed.CacheStore
import unnamed.DecimalUtils
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.HeatDramaItem
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.UserProfileData

class DataCenter {

    companion object {
        const val MODE_ONE: Int = 1
        const val MODE_TWO: Int = 2
        const val MODE_ALL: Int = 3
        const val MAX_TIME: Long = Long.MAX_VALUE
        /**
         * 30 分钟
         */
        private const val CACHE_EXPIRE_MS: Long = 30 * 60 * 1000
        @JvmField
        val ENCODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getInstance(): DataCenter = dataCenterHolder.value

        private val dataCenterHolder = lazy { DataCenter() }

    }

    private val listeners: CopyOnWriteArrayList<OneArgFunction<List<DramaInfo?>, Unit>> = CopyOnWriteArrayList()
    private var dramaByTypeMap = HashMap<Int, MutableList<DramaItem>>()
    private var episodeList: List<UserProfileData.DramaViewRecord>? = null

    private var currentDrama2: DramaItem? = null
    private var count: Int = 0

    private var activeRule: UserProfileData.UserStatistics? = null
    private var balanceData: UserProfileData.BalanceInfo? = null
    private var balanceInfo: UserProfileData.ConfigInfo? = null
    private var cacheKey: String? = null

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
            RequestAllHeatCallback(callback2, this, pageSize, callback)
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

    fun requestDramaDetails(list: List<String>, onSuccess: OneArgFunction<List<DramaItem>, Unit>) {
        requestDramaZP(
            Long.MIN_VALUE,
            { list1: List<DramaItem> ->
                val arrayList: MutableList<DramaItem> = ArrayList()
                if (balanceInfo != null) {
                    for (str in list) {
                        val selectDrama = selectDrama(str, list1)
                        if (selectDrama != null) {
                            arrayList.add(selectDrama)
                        }
                    }
                }
                MainThreadPoster.post { onSuccess.invoke(arrayList) }
            })
    }

    fun checkLotteryAndLevelWithdrawVersion(call: BiCallback<Boolean, Int, Unit>) {
        getInstance().getUserMode{ data ->
            if (containsMarker2(data)) {
                call.invoke(true, getRetryCount())
            } else {
                call.invoke(false, getRetryCount())
            }
        }
    }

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
            { error: VolleyError? -> this.onRequestError(errorCallback, error!!) })
    }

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

    fun saveAwardTicket(value: Int) {
        // 更新内存数据
        balanceData?.let { userData ->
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

    fun getRealUserMode(callback: OneArgFunction<String?, Unit>) {
        if (cacheKey != null) {
            callback.invoke(cacheKey)
        } else {
            fetchWithCallback { success: Boolean ->
                val info = cacheKey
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
        getUserExpAndLevel(AddUserExpCallback(exp, this))
    }

    /**
     * 设置当前剧集
     */
    fun setCurrentDrama(drama: DramaItem?) {
        currentDrama2 = drama
    }
}
