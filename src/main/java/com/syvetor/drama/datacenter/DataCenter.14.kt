package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.BiCallback
import unnamed.CacheStore
import unnamed.DelayedTaskScheduler
import unnamed.DramaItem
import unnamed.LazyFactory
import unnamed.LazyValue
import unnamed.OneArgFunction
import unnamed.SetFactory
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 数据中心 - 单例类
 */
class DataCenter {

    companion object {
        /** 30 分钟（毫秒） */
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        /** 30 秒（毫秒） */
        const val TIMEOUT_MS = 30 * 1000L

        /** 最大值常量 */
        const val maxLongValue = Long.MAX_VALUE

        /** 模式常量 - 模式一 */
        const val MODE_ONE = 1

        /** 模式常量 - 模式二 */
        const val MODE_TWO = 2

        @JvmField
        val ENCODED_TEXT = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val INTERNAL_ENCODED_TEXT = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // 单例实例的惰性持有者
        private val dataCenter: LazyValue<DataCenter> =
            LazyFactory.create { DataCenter() }

        /**
         * 获取数据中心实例
         */
        fun getInstance(): DataCenter {
            return fetchInstance()
        }

        /**
         * 内部方法：获取或初始化实例
         */
        private fun fetchInstance(): DataCenter {
            return dataCenter.value
        }
    }

    // ========== 核心字段 ==========

    /** 配置信息（含最小 eCPM、解锁配置） */
    private var balanceInfo: UserProfileData.ConfigInfo? = null

    /** 当前剧集 */
    private var currentDrama: DramaItem? = null

    /** 观看历史列表 */
    private var episodeList: List<UserProfileData.DramaViewRecord>? = null

    private var cachedBalance: UserProfileData.BalanceInfo? = null

    private var cachedCoins: Int? = null

    /** 首次解锁奖励状态 */
    private var cachedMemberStatus: Int? = null

    /** 提款指南 */
    private var cachedWithdrawGuide: Int = 0

    /** 会员信息 */
    private var balanceInfo2: UserProfileData.MemberInfo? = null

    private var activeRule: UserProfileData.UserStatistics? = null

    private val loading = AtomicBoolean(false)

    private var checkTime: Long = 0L

    private var lastUpdateTime: Long = 0L

    // ========== 公共属性 ==========

    /**
     * 设置当前剧集
     */
    fun setCurrentFilter(drama: DramaItem?) {
        this.currentDrama = drama
    }

    /**
     * 请求观看历史中最新一条的剧集 ID
     */
    fun requestDramaListHistoryOnlyID(newestIDCallBack: OneArgFunction<String?, Unit>) {
        // 尝试从缓存中获取第一条数据
        val cache = episodeList
        if (cache != null && cache.isNotEmpty()) {
            // 缓存存在则直接取第一条数据
            val firstId = cache[0].id
            if (firstId != null) {
                newestIDCallBack.invoke(firstId)
                return
            }
        }

        // 缓存不存在，则进行请求，获取更新后的数据
        requestData { success ->
            val latestList = episodeList
            val cbId = if (latestList != null && latestList.isNotEmpty()) {
                latestList[0].id?.let { id ->
                    newestIDCallBack.invoke(id)
                    return@requestData
                }
                null
            } else {
                null
            }
            newestIDCallBack.invoke(cbId)
        }
    }

    /**
     * 获取最小 eCPM
     */
    fun requestMinEcpm(callback: OneArgFunction<String, Unit>) {
        // 1. 触发配置请求，指定长超时处理
        fetchIndexConfig(maxLongValue) {

            // 2. 获取当前配置信息
            val rewardInfo = balanceInfo

            // 3. 有配置时回调最小 eCPM
            if (rewardInfo != null) {
                callback.invoke(rewardInfo.minEcpm)
            }
        }
    }

    /**
     * 请求剧集列表
     */
    fun requestDramaList(callback: OneArgFunction<List<DramaItem>, Unit>) {
        requestDramaListHistory(TIMEOUT_MS, callback)
    }

    /**
     * 检查抽奖及等级提现状态并执行回调
     */
    fun isLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: OneArgFunction<Boolean, Unit>) {
        val instance = getInstance()
        instance.getUserMode { userMode ->
            val matched = containsMarker2(userMode)
            isLotteryAndLevelWithdraw.invoke(matched)
        }
    }

    /**
     * 获取提款指南值
     */
    fun getRedPocketAmount(): Int {
        return cachedWithdrawGuide
    }


    // ========== 集数解锁状态 ==========

    /**
     * 应用剧集选择状态
     *
     * 根据剧集业务类型与剧集信息，更新解锁状态、观看进度、完结信息等字段。
     * 同时维护剧集集合中的解锁集与完结集。
     */
    fun applySelectionState(drama: DramaItem, selected: Boolean) {
        val currentList = episodeList ?: return

        var unlockedCount = 0
        var matched = false

        for (item in currentList) {
            val matchIndex = item.dramaSourceType
            if (drama.dramaSourceType != matchIndex) continue

            val isMatch: Boolean
            if (drama.dramaSourceType == 1) {
                isMatch = drama.idString == item.id
                if (isMatch) {
                    if (selected) {
                        drama.gzDrama.lastViewNo = item.lastViewNo
                    }
                    unlockedCount = drama.countUnlockedEpisodes()
                }
            } else if (drama.dramaSourceType == 3) {
                isMatch = drama.gzZpDrama.lastViewNo == item.id
                if (isMatch) {
                    if (selected) {
                        drama.gzZpDrama.heatType = item.lastViewNo
                    }
                    unlockedCount = drama.gzZpDrama.unlockIndex
                }
            } else {
                isMatch = false
            }

            if (isMatch) {
                drama.lastViewNo = item.lastViewNo
                drama.lastViewTime = item.lastViewTime
                drama.unLockEpisodes = item.unLockEpisodes
                drama.finishEpisodes = item.finishEpisodes
                drama.viewOrder = item.viewOrder
                drama.receiveFinishAwardNo = item.receiveFinishAwardNo
                matched = true
                break
            }
        }

        // 没有匹配的记录则不做任何修改
        if (!matched) return

        // 1) 生成全集（1 ~ unlockedCount）
        val allEpisodes = SetFactory.create<DramaItem.Episode>(emptyArray<DramaItem.Episode>())
        var i = 0
        while (i < unlockedCount) {
            allEpisodes.add(DramaItem.Episode.create(i + 1, true))
            i++
        }

        // 2) 生成解锁集合（根据 unLockEpisodes + unlockIndex）
        val unlockedSet = SetFactory.create<DramaItem.Episode>(emptyArray<DramaItem.Episode>())
        val unlockList = drama.unLockEpisodes

        if (unlockList != null) {
            for (raw in unlockList) {
                val parts = raw.split(*arrayOf<String>())
                if (parts.isEmpty()) continue
                try {
                    if (parts.size > 1) {
                        var begin = parts[0].toInt()
                        val end = parts[1].toInt()
                        if (begin <= end) {
                            var k = begin
                            while (true) {
                                unlockedSet.add(DramaItem.Episode.create(k, false))
                                if (k == end) break
                                k++
                            }
                        }
                    } else {
                        unlockedSet.add(DramaItem.Episode.create(parts[0].toInt(), false))
                    }
                } catch (_: Exception) {
                }
            }
        }

        val maxUnlock = drama.unlockIndex
        if (1 <= maxUnlock) {
            var k = 1
            while (true) {
                unlockedSet.add(DramaItem.Episode.create(k, false))
                if (k == maxUnlock) break
                k++
            }
        }

        // 3) episodes = allEpisodes - unlockedSet + unlockedSet
        allEpisodes.removeAll(unlockedSet)
        allEpisodes.addAll(unlockedSet)

        val newEpisodes = ArrayList<DramaItem.Episode>()
        newEpisodes.addAll(allEpisodes)
        drama.episodes = newEpisodes

        // 4) finish 标记
        val finishList = drama.finishEpisodes
        if (finishList != null) {
            for (raw in finishList) {
                val parts = raw.split(*arrayOf<String>())
                if (parts.isEmpty()) continue
                try {
                    if (parts.size > 1) {
                        var begin = parts[0].toInt()
                        val end = parts[1].toInt()
                        if (begin <= end) {
                            var k = begin
                            while (true) {
                                drama.episodes[k - 1].finished = true
                                if (k == end) break
                                k++
                            }
                        }
                    } else {
                        drama.episodes[parts[0].toInt() - 1].finished = true
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * 获取解锁配置
     */
    fun unlockEpisodeConfigInfo(callback: OneArgFunction<Int, Unit>) {
        // 1. 优先从缓存获取解锁配置
        val cached = balanceInfo?.unlockEpisodeConfigInfo
        if (cached != null) {
            DelayedTaskScheduler.post {
                callback.invoke(cached.unlockNum)
            }
            return
        }

        // 2. 缓存不存在 → 请求更新 dataCenter
        requestData { success ->
            // 尝试再次获取
            val config = balanceInfo?.unlockEpisodeConfigInfo

            if (config != null) {
                DelayedTaskScheduler.post {
                    callback.invoke(config.unlockNum)
                }
            } else {
                // 3. 仍未获取 → 回调 0
                DelayedTaskScheduler.post {
                    callback.invoke(0)
                }
            }
        }
    }

    /**
     * 检查是否需要展示新用户红包
     */
    fun needShowNewUserRedPocket(callback: BiCallback<Boolean, Int, Unit>) {
        // 构造请求参数
        val requestParams = JSONObject().apply {
            put(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }

        // 查询缓存
        val cached = CacheStore.getCacheItem(requestParams)

        if (cached != null) {
            try {
                val parsed = JSON.parseObject(cached, UserProfileData::class.java)
                if (parsed != null) {
                    cachedMemberStatus = parsed.firstUnlockAwardStatus
                    cachedWithdrawGuide = parsed.withdrawGuide
                }
            } catch (e: Exception) {
                // 忽略解析错误
            }
        }

        // 已有缓存直接回调
        if (cachedMemberStatus != null) {
            val shouldShow = cachedMemberStatus == 1

            if (shouldShow) {
                callback.invoke(true, cachedWithdrawGuide)
            } else {
                callback.invoke(false, cachedWithdrawGuide)
            }
            return
        }

        // 需要重新请求
        requestData {
            if (cachedMemberStatus != null) {
                if (cachedMemberStatus == 1) {
                    callback.invoke(true, cachedWithdrawGuide)
                } else {
                    callback.invoke(false, cachedWithdrawGuide)
                }
            }
        }
    }

    /**
     * 判断是否为会员
     */
    fun isMemberUser(callback: OneArgFunction<Boolean, Unit>) {
        // 已有缓存 → 直接回调是否为会员
        balanceInfo?.let {
            callback.invoke(balanceInfo2 != null)
            return
        }

        // 未缓存 → 触发请求数据
        requestData {
            callback.invoke(balanceInfo2 != null)
        }
    }
}
