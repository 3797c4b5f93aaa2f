package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.QueryResult
import unnamed.StringDecoder
import unnamed.TubeDetail
import unnamed.UserInfo3
import unnamed.UserProfileData

class DataCenter private constructor() {

    companion object {
        const val minLongValue = Long.MIN_VALUE
        const val STATE_FIRST = 1
        const val maxLongValue = Long.MAX_VALUE
        const val STATE_SECOND = 2
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val INTERVAL_MS = 30000L

        @JvmField
        val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instanceHolder: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = instanceHolder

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
            updateState(movieTicketBalanceBean.firstState, movieTicketBalanceBean.secondState)
            if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                reportDuration(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            cacheConfig(
                movieTicketBalanceBean.statistics,
                dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            uploadArray(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            cacheDramaList(
                movieTicketBalanceBean.dramaRecords,
                dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            movieTicketBalanceBean.accountId = accountId
            updateState(movieTicketBalanceBean.stateTime, movieTicketBalanceBean.stateCount)
            dealShowBalance(movieTicketBalanceBean.ticketBalance.toString()) { text: String ->
                movieTicketBalanceBean.showTicketBalance = text
            }
            dealShowBalance(movieTicketBalanceBean.balance.toString()) { text: String ->
                movieTicketBalanceBean.showBalance = text
            }
            applySelectionState(item, false)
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

    private fun deliverCopiedList(callback: OneArgFunction<in List<DramaPlayRecord>, Unit>, list: List<DramaPlayRecord>) {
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
            if (type == 0) {
                it.forEach {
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
            specialSetRank.forEach {
                val value = specialMap[it]
                value?.let {
                    if (tempList.size > it) {
                        if (it > 0) {
                            tempList.add(it - 1, value)
                        }
                    } else {
                        tempList.add(value)
                    }
                }
            }
            tempList.addAll(0, recomSet)
            dramaByTypeMap[type] = tempList
            lastUpdateTime = SystemClock.elapsedRealtime()

            val copyList = arrayListOf<DramaItem>()
            tempList.forEach {
                copyList.add(DramaItem.copyDrama(it))
            }
            return copyList
        }
    }

    private fun onIndexResponse() {
        OperateModeUtil.getInstance().getOperateMode { mode: Int ->
            if (OperateModeUtil.getInstance().isOperateMode(mode)) {
                getPendingCount { }
            }
        }
    }

    private fun onRequestError(error: VolleyError?) {
        MainThreadPoster.runInUiThread { cancelPendingCallbacks() }
    }

    private fun deliverBalanceInfo(
        callback: OneArgFunction<in UserProfileData.BalanceInfo, Unit>,
        info: UserProfileData.BalanceInfo
    ) {
        callback.invoke(info)
    }

    private fun deliverQueryResult(callback: OneArgFunction<in QueryResult?, Unit>, result: QueryResult?) {
        callback.invoke(result)
    }

    private var accountId = 0
    private var cachedLoginInfo: TubeDetail? = null
    private var cachedCoins: Int? = null
    private var cachedWithdrawList: List<UserProfileData.WithdrawInfo>? = null
    private var cachedDramas: List<DramaItem>? = null
    private var currentDrama2: DramaItem? = null
    private var cachedMemberStatus: Int? = null
    private var cachedBalanceInfo: UserProfileData.BalanceInfo? = null
    private var balanceInfo2: UserProfileData.MemberInfo? = null
    private var cachedWithdrawGuide = 0
    private var cachedLoadingSequence = 0



    private var loadCount = 0
    private var activeRule: UserProfileData.UserStatistics? = null

    private var lastUpdateTime: Long = 0L
    private var dramaByTypeMap: HashMap<Int, List<DramaItem>> = HashMap()
}
