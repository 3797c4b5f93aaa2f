package com.syvetor.drama.datacenter

import android.os.SystemClock
import io.reactivex.ObservableEmitter
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserProfileData

class DataCenter {
    private var filterConfig: UserProfileData.FilterConfig? = null
    private var cachedDramaItems: List<DramaItem>? = null
    private var balanceInfo: UserProfileData.BalanceInfo? = null
    private var cachedCoins: Int? = null
    private var cachedDramaList: List<DramaInfo>? = null
    private var cachedStatus: Boolean? = null
    private var userDetail: UserProfileData.UserDetail? = null
    private var cachedWithdrawList: List<UserProfileData.WithdrawInfo>? = null
    private var lastRefreshTime: Long = 0L
    private var lastDramaItemsTime: Long = 0L
    private var lastRequestTime: Long = 0L
    private var coinListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    companion object {
        private const val TEN_MINUTES_MS: Long = 600000L

        const val MODE_ONE: Int = 1

        const val MODE_THREE: Int = 3

        const val maxLongValue: Long = 9223372036854775807L

        const val MODE_TWO: Int = 2

        private val sharedInstance: DataCenter
            get() = getDataCenterHolder().value

        fun getInstance(): DataCenter = sharedInstance
    }

    // True when the last refresh happened within the given interval (ms).
    private fun isRecentlyRefreshed(interval: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastRefreshTime > 0L && SystemClock.elapsedRealtime() - lastRefreshTime <= interval) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    // Serves copies of the cached items (minus the filtered ids) while the cache is fresh,
    // otherwise caches the new items and hands out copies of them.
    private fun onDramaItemsLoaded(callback: (List<DramaItem>) -> Unit, interval: Long, items: List<DramaItem>?) {
        if (items == null) {
            callback(ArrayList())
        } else {
            val cached = cachedDramaItems
            if (cached != null && isWithinWindow(interval, lastDramaItemsTime)) {
                val excludedIds = ArrayList<String>()
                filterConfig?.groups?.forEachIndexed { _, group ->
                    if (group != null) {
                        excludedIds.addAll(group.dramaIds)
                    }
                }
                val copies = ArrayList<DramaItem>()
                for (item in cached) {
                    if (!excludedIds.contains(item.dramaId)) {
                        copies.add(DramaItem.copyOf(item))
                    }
                }
                callback(copies)
                return
            }
            lastDramaItemsTime = SystemClock.elapsedRealtime()
            val copies = ArrayList<DramaItem>()
            for (item in items) {
                copies.add(DramaItem.copyOf(item))
            }
            cachedDramaItems = items
            callback(copies)
        }
    }

    private fun onEarnReceived(callback: (String?) -> Unit, response: JSONObject) {
        val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            if (balance != -1.0) {
                sendBalanceUpdate(balance, null, null, null)
            }
            fetchBalanceInfo { info ->
                MainThreadPoster.runOnMainThread {
                    if (addBalance.isNaN()) {
                        callback(null)
                    } else {
                        callback(resolveText(info, addBalance.toString()))
                    }
                }
            }
        }
    }

    private fun onDramaItemsError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        MainThreadPoster.runOnMainThread { notifyEmptyList(callback) }
    }

    private fun emitAllDramaList(interval: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
        requestDramaItems(interval) { list ->
            MainThreadPoster.post { emitter.onNext(list) }
        }
    }

    private fun emitDramaDetail(dramaId: Long, emitter: ObservableEmitter<Boolean>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fetchIndexConfig(dramaId) { success ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            emitter.onNext(success)
        }
    }
}
