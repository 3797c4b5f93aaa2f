package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.DateUtils2
import unnamed.DramaBean
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.IndexConfig
import unnamed.MovieTicketInfo
import unnamed.StringDecoder

class DataCenter {

    companion object {
        const val DEFAULT_TYPE = 1
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val TIMEOUT_MS = 30_000L

        private val instance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return instance
        }

        @JvmStatic
        fun getLoading(call: DataCenter): AtomicBoolean {
            return call.loading
        }

        @JvmStatic
        fun getListeners2(call: DataCenter): CopyOnWriteArrayList<(List<DramaItem>) -> Unit> {
            return call.listeners
        }

        @JvmStatic
        fun getCachedInfo(call: DataCenter): IndexConfig.BalanceInfo? {
            return call.cachedInfo
        }

        private fun invokeWithResult(last: ((String) -> Unit)?) {
            if (last != null) {
                last.invoke(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

        private fun invokeWithBean(last: ((MovieTicketInfo) -> Unit)?, b: MovieTicketInfo) {
            if (last != null) {
                last.invoke(b)
            }
        }

        private fun invokeWithFalse(last: (Boolean) -> Unit, it: VolleyError) {
            last.invoke(false)
        }

        private fun invokeWithNull3(last: (IndexConfig.WithdrawInfo?) -> Unit) {
            last.invoke(null as IndexConfig.WithdrawInfo?)
        }

        private fun invokeWithMessage(last: ((String) -> Unit)?) {
            if (last != null) {
                last.invoke(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }

        private fun logVolleyError(it: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.toString()
        }

        @JvmStatic
        fun requestIndexNeedConfig(call: DataCenter, force: Long, callback: (Boolean) -> Unit) {
            call.fetchIndexConfig(force, callback)
        }
    }

    private val listeners = CopyOnWriteArrayList<(List<DramaItem>) -> Unit>()
    private val loading = AtomicBoolean(false)
    private var cachedInfo: IndexConfig.BalanceInfo? = null
    private var cachedLoginInfo: DramaBean? = null
    private var cachedWithdrawGuide = 0
    private var cachedWithdrawList: List<IndexConfig.WithdrawInfo>? = null

    private var activeRule: IndexConfig.BalanceRecord? = null
    private var count = 0
    private var episodeList: MutableList<IndexConfig.DramaViewRecord>? = null
    private var balanceInfo: IndexConfig.ConfigInfo? = null
    private var loadedPages = 0

    /**
     * 在 [list] 中查找 id 为 [id] 的短剧，复制后依据 unLockEpisodes、免费集数与 finishEpisodes
     * 生成剧集列表的解锁与完成状态，保存并返回。
     */
    private fun findDramaWithEpisodes(id: String, list: List<DramaInfo>): DramaInfo? {
        for (item in list) {
            if (item.tube.id == id) {
                val drama = DramaInfo.copyOf(item)
                val episodes = sortedSetOf<DramaInfo.Episode>()
                val total = drama.tube.total
                var index = 0
                while (index < total) {
                    index++
                    episodes.add(DramaInfo.Episode.create(index, true))
                }
                val unlocked = sortedSetOf<DramaInfo.Episode>()
                val unlockEpisodes = drama.unlockEpisodes
                if (unlockEpisodes != null) {
                    for (range in unlockEpisodes) {
                        val parts = range.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        unlocked.add(DramaInfo.Episode.create(episode, false))
                                    }
                                } else {
                                    unlocked.add(DramaInfo.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                val freeCount = drama.freeEpisodeCount
                for (episode in 1..freeCount) {
                    unlocked.add(DramaInfo.Episode.create(episode, false))
                }
                episodes.removeAll(unlocked)
                episodes.addAll(unlocked)
                val result = ArrayList<DramaInfo.Episode>()
                result.addAll(episodes)
                drama.episodes = result
                val finishEpisodes = drama.finishEpisodes
                if (finishEpisodes != null) {
                    for (range in finishEpisodes) {
                        val parts = range.split(*emptyArray<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (episode in start..end) {
                                        drama.episodes[episode - 1].finished = true
                                    }
                                } else {
                                    drama.episodes[parts[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                updateDrama(drama, true)
                return drama
            }
        }
        return null
    }

    /**
     * 用 [record] 替换内存中 id 相同的观看记录，并用 [json] 替换缓存中对应的条目。
     */
    private fun updateViewRecord(record: IndexConfig.DramaViewRecord?, json: JSONObject?) {
        if (record != null) {
            val index = episodeList?.indexOfFirst { it.id == record.id } ?: -1
            if (index != -1) {
                val list = episodeList
                if (list != null) {
                    list[index] = record
                }
            }
            if (json != null) {
                val request = JSONObject()
                request.put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                val cached = CacheStore.getCacheItem(request)
                if (cached != null) {
                    try {
                        val root = JSONObject(cached)
                        val array = root.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        var position: Int
                        if (array != null) {
                            val length = array.length()
                            position = 0
                            while (true) {
                                if (position >= length) {
                                    position = -1
                                    break
                                }
                                if (json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                                    array.getJSONObject(position)
                                        .optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                ) {
                                    break
                                }
                                position++
                            }
                        } else {
                            position = -1
                        }
                        if (position != -1) {
                            array?.put(position, json)
                            root.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                            saveIndexCache(root)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun isLoggedIn(): Boolean = loadedPages == 2

    /**
     * 请求主页配置（IndexNeedConfig）。
     */
    private fun fetchIndexConfig(force: Long, callback: ((Boolean) -> Unit)?) {
        ComponentManager.getInstance().getDramaService().requestIndexNeedConfig(
            RequestIndexNeedConfig1(force, this, callback)
        )
    }

    fun findCurrentMaxWithdrawInfo(bean: MovieTicketInfo, callback: (IndexConfig.WithdrawInfo?) -> Unit) {
        fetchIndexConfig(Long.MAX_VALUE) { _ ->
            requestBalance(FindCurrentMaxWithdrawInfo(this, callback, bean))
        }
    }

    /**
     * 批量请求剧集详情数据。
     */
    fun requestDramaDetail(
        ids: List<String>,
        last: (List<DramaInfo>?) -> Unit
    ) {
        loadDramaData(ids, -1L, RequestDramaDetail3(ids, this, last))
    }

    fun containsMarker(s: String?): Boolean {
        if (s != null) {
            return s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        // 1. 先检查缓存
        val config: IndexConfig.ConfigInfo? = balanceInfo
        if (config != null) {
            callback(config.viewFinishEpisodeRatio)
            return
        }
        loadIfNeeded(
            callback = { _ ->
                val config: IndexConfig.ConfigInfo? = balanceInfo
                if (config != null) {
                    callback(config.viewFinishEpisodeRatio)
                }
            }
        )
    }

    fun checkIndexConfig(callback: ((Boolean) -> Unit)?) {
        checkMemberWorks(1000L, callback)
    }

    fun getDramaIndexByCache(): IndexConfig? {
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val json = CacheStore.getCacheItem(request)
        if (json != null) {
            try {
                val bean = JSON.parseObject(json, IndexConfig::class.java)
                if (bean != null) {
                    // 缓存不是今天的数据时清零当日计数，并重新拉取配置
                    if (!DateUtils2.normalizeMinuteString(
                            bean.embeddedMember.versionName,
                            System.currentTimeMillis()
                        )
                    ) {
                        val data = bean.embeddedMember
                        if (data != null) {
                            data.userLevel = 0
                            data.levelName = 0
                            data.vipLevel = 0
                        }
                        fetchIndexConfig(Long.MIN_VALUE) { }
                    }
                    return bean
                }
            } catch (_: Exception) {
            }
        }
        return null
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        val cached = cachedWithdrawGuide
        if (cached > 0) {
            callback(cached)
            return
        }
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val json = CacheStore.getCacheItem(request)
        if (json != null) {
            try {
                val bean = JSON.parseObject(json, IndexConfig::class.java)
                if (bean != null) {
                    cachedWithdrawGuide = bean.withdrawGuideTest
                    callback(cachedWithdrawGuide)
                    return
                }
            } catch (_: Exception) {
            }
        }
        loadIfNeeded(callback = GetWithdrawGuideTest3(callback, this))
    }

    fun getCachedLoginInfo(): DramaBean? = cachedLoginInfo

    fun requestDramaDetailById(dramaId: String, last: (DramaInfo?) -> Unit) {
        val list = ArrayList<String>()
        list.add(dramaId)
        requestDramaDetail(list, RequestDramaDetail2(last))
    }
}
