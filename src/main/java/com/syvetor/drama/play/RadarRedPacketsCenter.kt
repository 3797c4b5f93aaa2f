/*
 * Watches the high-eCPM ad pool for cached entries whose ecpm passes the user's threshold, keeps
 * them as pending red packets, and offers one at a time to redPacketReadyCallback. Scans run on
 * the main thread through mainHandler. startScanning registers a pool listener, scans at once and
 * queues one more scan after 60 seconds. pauseScanning and the busy flag make scans return early,
 * and a ready callback keeps busy set until its completion lambda clears it and queues a scan 10
 * seconds later. startWatchBigVideo shows a separate ad and then fetches reward text.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter

import java.util.TreeSet

import unnamed.AdDisplayManager
import unnamed.AdEventListener2
import unnamed.AdRequest
import unnamed.AppHelper
import unnamed.StringDecoder
import unnamed.ThresholdChecker

/**
 * 展示高优红包
 */
class RadarRedPacketsCenter {

    /**
     * Created once in startScanning and reused, so stopScanning removes the same instance that was
     * added.
     */
    private var adListener: ((AHighEcpmDramaA) -> Unit)? = null

    // 已存储且满足门槛的红包 [ValidCache]
    private val pendingRedPackets: TreeSet<ValidCache> = TreeSet()

    /**
     * Set by pauseScanning and cleared by scheduleDelayedScan or stopScanning; while true,
     * scanRedPackets returns without reading the pool.
     */
    private var paused = false

    /**
     * True while an offered red packet's completion lambda has not run, so overlapping scans
     * cannot offer a second one.
     */
    private var busy = false

    // 已经触发过回调的红包 [ValidCache]
    private val shownRedPackets = TreeSet<ValidCache>()

    // Handler 用于定时扫描红包（保证在主线程）
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // 定时任务 Runnable
    private val scanRunnable: Runnable by lazy {
        // One shared instance, so removeCallbacks can cancel a queued scan before another is
        // posted.
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scanRedPackets()
        }
    }

    private val adLoader: AdDisplayManager
    init {
        val adRequest = AdRequest().apply {
            setContext(AppHelper.getApplication())
            setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Reused by every startWatchBigVideo call, and each call replaces its listener.
        adLoader = AdDisplayManager(adRequest)
    }

    /**
     * The JvmName keeps the generated setter from clashing with setCandidateListener below, which
     * has the same JVM signature.
     */
    @set:JvmName("candidateListenerValue")
    var candidateListener: ((ValidCache) -> Unit)? = null

    @set:JvmName("poolListenerValue")
    var poolListener: ((Set<ValidCache>) -> Unit)? = null

    /**
     * Gets the refresh flag, the chosen cache and a completion lambda; until that lambda runs,
     * busy stays true unless startScanning or stopScanning resets it.
     */
    @set:JvmName("redPacketReadyCallbackValue")
    var redPacketReadyCallback: ((isRefresh: Boolean, ValidCache, () -> Unit) -> Unit)? = null

    fun setCandidateListener(value: ((ValidCache) -> Unit)?) { candidateListener = value }

    fun setPoolListener(value: ((Set<ValidCache>) -> Unit)?) { poolListener = value }

    fun setRedPacketReadyCallback(value: ((isRefresh: Boolean, ValidCache, () -> Unit) -> Unit)?) { redPacketReadyCallback = value }

    /**
     * Reports through onOverCallback: null if the ad fails to load, or the text fetched from
     * DataCenter after the ad closes.
     */
    fun startWatchBigVideo(
        ctx: Activity,
        savedCache: ValidCache,
        page: Int,
        pageSize: Int,
        onOverCallback: (redPacket: String?) -> Unit
    ) {
        adLoader.setListener(
            object : AdEventListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adLoader.showWithTip(ctx, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    scanRedPackets() // 加载了新的广告,触发一次
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    onOverCallback(null)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // A pageSize of 0 is sent as 1; for example, page 3 with pageSize 0 calls
                    // fetchText(3, 1, 1).
                    DataCenter.instance.fetchText(
                        page,
                        if (pageSize == 0)
                            1
                        else
                            pageSize,
                        1
                    ) { rp ->
                        onOverCallback(rp)
                    }
                }
            })
        adLoader.loadWithDefaultTimeout()
    }

    fun pauseScanning() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    fun scanRedPackets(isRefresh: Boolean = false) {
        // Cancelling first means a scan only re-queues itself through a ready callback's
        // completion.
        mainHandler.removeCallbacks(scanRunnable)

        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        if (busy) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val validCaches = AHighEcpmPool.lazyInstance.collectValidCaches()
        if (validCaches.isNotEmpty()) {
            // 第一个尚未处理过的红包交给候选监听
            validCaches.firstOrNull {
                // shownRedPackets is only ever added to, so a key that was offered once is never a
                // candidate again.
                !containsShownKey(it.cacheKey)
            }?.let {
                candidateListener?.invoke(it)
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches
            // 移除已不在可用缓存中的红包
            val oldRedPackets = TreeSet<ValidCache>().apply {
                pendingRedPackets.forEach {
                    if (validCaches.all { valid -> valid.cacheKey != it.cacheKey }) add(it)
                }
            }
            // Entries are matched by cacheKey, and any pending key missing from the pool is
            // dropped.
            pendingRedPackets.removeAll(oldRedPackets)

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingRedPackets
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (cache in validCaches) {
                if (!containsPendingKey(cache.cacheKey)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                    // Stops at the first new cache whose ecpm is not above the first pending
                    // entry's. With a first pending ecpm of 500 and a new cache at 400, the loop
                    // ends and the trailing poolListener call still runs.
                    if (pendingRedPackets.isNotEmpty() && pendingRedPackets.first().ecpm >= cache.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }

                    val userProfile = DataCenter.instance.getDramaIndexByCache()
                    // With no profile from DataCenter, nothing qualifies; the threshold check
                    // receives ecpm as a string.
                    val shouldUse = userProfile?.let { ThresholdChecker.meetsThreshold(it.highEcpmJudgeList,it.highEcpmComparePre,cache.ecpm.toString()) }
                        ?: false

                    if (shouldUse) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm

                        pendingRedPackets.add(cache)
                        shownRedPackets.add(cache)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingRedPackets
                        poolListener?.invoke(pendingRedPackets)

                        // busy is set before the callback runs, so a scan started from inside it
                        // returns early.
                        busy = true
                        redPacketReadyCallback?.invoke(isRefresh, cache) {
                            busy = false
                            mainHandler.removeCallbacks(scanRunnable)
                            mainHandler.postDelayed(scanRunnable, 10000L)
                        }
                        // Returning skips the trailing poolListener call, because the listener was
                        // already notified above.
                        return
                    }
                } else {
                    // An already pending key only notifies the listener again, and the loop moves
                    // to the next cache.
                    poolListener?.invoke(pendingRedPackets)
                }
            }
        } else {
            // An empty pool clears every pending entry before the final notification.
            pendingRedPackets.clear()
        }
        poolListener?.invoke(pendingRedPackets)
    }

    fun stopScanning() {
        // Unregisters the pool listener and resets both flags, so a later startScanning starts
        // from unpaused and idle.
        adListener?.let(AHighEcpmPool.lazyInstance::removeListener)
        paused = false
        busy = false
    }

    fun scheduleDelayedScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        // This posts a plain lambda instead of scanRunnable, so removeCallbacks(scanRunnable) does
        // not cancel it.
        mainHandler.postDelayed(
            { scanRedPackets() },
            10000L
        )
    }

    fun startScanning() {
        if (adListener == null) {
            adListener = {
                scanRedPackets()
            }
        }
        adListener?.let(AHighEcpmPool.lazyInstance::addListener)

        // busy is cleared so an unfinished earlier callback cannot block the new scan. After
        // loadAll, each listener notification triggers another scan.
        busy = false
        rescheduleScan()
        AHighEcpmPool.lazyInstance.loadAll()
    }

    /**
     * Returns true after removing the first pending entry in TreeSet order. With nothing pending,
     * it returns whether any pool cache meets the threshold and changes nothing.
     */
    fun consumePendingRedPacket(): Boolean {
        val validCaches = AHighEcpmPool.lazyInstance.collectValidCaches()
        if (validCaches.isNotEmpty()) {
            // 移除已不在可用缓存中的红包
            val oldRedPackets = TreeSet<ValidCache>().apply {
                for (it in pendingRedPackets) {
                    if (validCaches.all { valid -> valid.cacheKey != it.cacheKey }) {
                        add(it)
                    }
                }
            }
            pendingRedPackets.removeAll(oldRedPackets)
        }

        if (pendingRedPackets.isNotEmpty()) {
            pendingRedPackets.pollFirst()
            return true
        }

        if (validCaches.isNotEmpty()){
            var issue = false
            for (cache in validCaches) {
                // The profile is read again for each cache; if it is missing, every check fails
                // and the result is false.
                val userProfile = DataCenter.instance.getDramaIndexByCache()
                val shouldUse = userProfile?.let { ThresholdChecker.meetsThreshold(it.highEcpmJudgeList,it.highEcpmComparePre,cache.ecpm.toString()) }
                    ?: false
                if (shouldUse){
                    issue = true
                    break
                }
            }
            return issue
        }

        return false
    }

    private fun rescheduleScan() {
        scanRedPackets()
        // The scan's own removeCallbacks runs before this post, so it cannot cancel the 60-second
        // follow-up.
        mainHandler.removeCallbacks(scanRunnable)
        mainHandler.postDelayed(scanRunnable, scanIntervalMillis)
    }

    private fun containsPendingKey(key: String): Boolean {
        // Looks up by cacheKey across the whole set rather than by TreeSet ordering.
        return pendingRedPackets.any { it.cacheKey == key }
    }

    private fun containsShownKey(key: String): Boolean {
        return shownRedPackets.any { it.cacheKey == key }
    }


    companion object {

        /**
         * Used only by rescheduleScan; the rescan after a completed callback uses 10 seconds.
         */
        private val scanIntervalMillis = 60_000L // 60秒

        @JvmField
        val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * lazy's default synchronized mode creates at most one instance, even across threads.
         */
        private val instanceHolder = lazy { RadarRedPacketsCenter() }
        val instance: RadarRedPacketsCenter get() = instanceHolder.value

        @JvmName("instanceOf")
        fun getInstance(): RadarRedPacketsCenter = instance
    }
}
