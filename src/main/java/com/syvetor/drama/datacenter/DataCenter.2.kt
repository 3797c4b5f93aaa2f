package com.syvetor.drama.datacenter

import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaBeans.BalanceInfo
import unnamed.DramaBeans.DramaViewRecord
import unnamed.DramaBeans.UserProfileData
import unnamed.DramaBeans.UserStatistics
import unnamed.AppHelper
import unnamed.DelayedTaskScheduler
import unnamed.StringDecoder

/**
 * Desc: 数据中心
 * 将短剧列表和解锁信息汇总到一起，并转化成短剧实体类
 */
class DataCenter {
    private var activeRule: UserStatistics? = null
    private var cachedCoins: Int? = null
    private val listeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private val isLoading = AtomicBoolean(false)
    private var cacheKey: String? = null
    private var balanceInfo: BalanceInfo? = null
    private var dispatching = AtomicBoolean(false)
    private var hasLoaded = false
    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()
    private var accountId = 0
    private var episodeList: List<DramaViewRecord>? = null
    private var errorCount = 0

    private fun requestAllDramaList2(
        lastFetchTime: Long,
        emitter: ObservableEmitter<Boolean>
    ) {
        fetchIndexConfig(lastFetchTime) { needRefresh ->
            DelayedTaskScheduler.run {
                emitter.onNext(needRefresh)
            }
        }
    }

    private fun requestDramaDetailByDramaId(
        dramaIds: List<String>,
        emitter: ObservableEmitter<List<DramaInfo>>
    ) {
        val dramaDetailIds = mutableListOf<Long>()
        dramaIds.forEach {
            try {
                dramaDetailIds.add(it.toLong())
            } catch (e: Exception) {

            }
        }
        ComponentManager.get().getService().queryDramaDetails(
            AppHelper.getApplication(),
            dramaDetailIds
        ) { dramaInfoList ->
            if (dramaInfoList == null) {
                // decoded text is not used
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(mutableListOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(dramaInfoList)
            }
        }
    }

    private fun onDramaListError(callback: (List<DramaInfo>) -> Unit, error: Throwable) {
        callback(ArrayList())
    }

    private fun deliverDramaItem(callback: (DramaItem) -> Unit, dramaItem: DramaItem) {
        callback(dramaItem)
    }

    private fun notifyTextIfPresent(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun dispatchPendingCallbacks(code: Int) {
        for (callback in pendingCallbacks) {
            callback(code)
        }
        pendingCallbacks.clear()
        dispatching.set(false)
    }

    private fun notifyCodeIfPresent(callback: ((Int) -> Unit)?, code: Int) {
        callback?.invoke(code)
    }

    private fun notifyAltTextIfPresent(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun deliverEmptyDramaList(callback: (List<DramaInfo>) -> Unit) {
        // decoded text is not used
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    private fun deliverFilteredDramas(callback: (List<DramaInfo>) -> Unit, dramaList: List<DramaInfo>) {
        callback(filterDramaList(dramaList))
    }

    private fun deliverNull(callback: (Any?) -> Unit) {
        callback(null)
    }

    private fun notifyExtraTextIfPresent(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun completePendingCallbacks() {
        for (callback in pendingCallbacks) {
            callback(1)
        }
        pendingCallbacks.clear()
        dispatching.set(false)
    }

    private fun createResultMerger(lastFetchTime: Long): Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
        return object : Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> {
            override fun invoke(
                dramaList: List<DramaInfo>,
                needRefresh: Boolean,
                mixDramaList: List<DramaItem>
            ): List<DramaItem> {
                if (needRefresh) {
                    val dramaDetailIds = mutableListOf<String>()
                    val indexConfigInfo = getCurrentRewardInfo(this@DataCenter)
                    indexConfigInfo?.dramaTypeConfigs?.forEach {
                        it?.let { it1 -> dramaDetailIds.addAll(it1.dramaIds) }
                    }
                    val resultList = mutableListOf<DramaItem>()
                    dramaList.forEach { dramaInfo ->
                        if (!dramaDetailIds.contains(dramaInfo.dramaId.toString())) {
                            val dramaItem = DramaItem()
                            dramaItem.gzDrama = dramaInfo
                            resultList.add(dramaItem)

                            applySelectionState(dramaItem)
                            getCurrentRewardInfo(this@DataCenter)?.let { it: UserProfileData ->
                                // a matching special unlock config wins over the global unlock episode
                                run unlock@{
                                    it.unlockEpisodeConfigInfo?.let { unlockConfig ->
                                        unlockConfig.specialUnlockConfigs?.forEach { unlockItem ->
                                            if (unlockItem != null && dramaInfo.dramaId.toString() == unlockItem.id.toString()) {
                                                dramaItem.unlockIndex = unlockItem.idx
                                                return@unlock
                                            }
                                        }
                                        dramaItem.unlockIndex =
                                            it.unlockEpisodeConfigInfo.globalUnlockEpisode
                                    }
                                }
                                it.dramaTypeConfigs?.forEach { typeConfig ->
                                    run match@{
                                        typeConfig.specialIdxConfigs?.forEach { idxConfig ->
                                            if (idxConfig.id == dramaItem.getIdString()) {
                                                dramaItem.heatType = idxConfig.heatType
                                                dramaItem.heatNum = idxConfig.heatNum
                                                return@match
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    resultList.addAll(0, mixDramaList)
                    return resultList
                } else {
                    return mutableListOf()
                }
            }
        }
    }

    companion object {
        private const val TEN_MINUTES_MILLIS = 600000L
        const val UNSET_TIME = Long.MIN_VALUE
        const val STATUS_ONE = 1
        const val STATUS_THREE = 3
        const val STATUS_TWO = 2
        private const val THIRTY_MINUTES_MILLIS = 1800000L
        const val THIRTY_SECONDS_MILLIS = 30000L

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INTERNAL_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter: Lazy<DataCenter> = lazy { DataCenter() }

        private fun fetchInstance(): DataCenter {
            return dataCenter.value
        }

        @JvmStatic
        fun getInstance(): DataCenter {
            return fetchInstance()
        }
    }

}
