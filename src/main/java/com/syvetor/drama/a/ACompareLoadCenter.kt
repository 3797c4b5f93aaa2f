/*
 * Loads several ad positions for one request in parallel, waits until each has reported, and then
 * shows the loaded result with the highest price times page weight. loadPages creates one AManager
 * per page key, stores it as a LoadSlot under the request in pendingLoads, and starts its load.
 * Every load report goes through refreshLoadStates, which updates that slot's status and, once no
 * slot is still loading, tells the request's callback whether any slot succeeded. showBestPage
 * picks the winner through findBestSlot and can only see slots that are still stored, so it must
 * run before removePending for the same request.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AEvtLinster2
import unnamed.AInfoRequest
import unnamed.AManager
import unnamed.CodeMessage
import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.MainThreadPoster

/**
 * The private constructor means the class is reached through the companion accessors, which all
 * return the same lazily built object.
 */
class ACompareLoadCenter private constructor() {
    /**
     * Each request maps to its own slot list. CopyOnWriteArrayList lets findBestSlot iterate a
     * snapshot while listener callbacks add or update slots, without a
     * ConcurrentModificationException. The shown LoadRequest declares no equals or hashCode, so
     * keys match by instance identity.
     */
    private val pendingLoads = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<LoadSlot>>()
    /**
     * Input to loadPages and showBestPage: the page keys to compare, the activity for loading and
     * showing, and the callback that receives forwarded events.
     */
    open class LoadRequest {

        open class PageItem {
            companion object {
                const val DEFAULT_KIND = 1
            }

            /**
             * A value of 1 makes showBestPage open CPOnSPage with the slot name instead of calling
             * the manager's show. Any other value, including the default -1, uses the manager.
             */
            var state = -1
            /**
             * Multiplies the loaded price when slots are ranked. For example, price 4.0 with
             * weight 0.5 scores 2.0.
             */
            var weight = 1.0
            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ")"
            }
        }

        var activity: Activity? = null
        // If this is null, loadPages does nothing and no callback fires. If it is empty, loadPages
        // posts notifyEmpty.
        var pages: Map<String, PageItem>? = null
        var callback: AEvtLinster2? = null
    }

    /**
     * One slot per page key and per load. status is 1 while loading, 2 when the load returned a
     * non-empty adId, and 3 when it returned without one. The default 0 is never set by the shown
     * code.
     */
    open class LoadSlot {
        var status = 0
        /**
         * The manager whose load fills this slot. refreshLoadStates finds the slot by comparing
         * this field with the reporting manager.
         */
        var request: AManager? = null
        var name: String? = null
        var page: LoadRequest.PageItem? = null
    }

    /**
     * Picks the loaded slot with the highest price multiplied by its page weight.
     */
    private fun findBestSlot(request: LoadRequest, lock: Boolean = false): LoadSlot? {
        // Only slots with status 2 and a non-empty adId can win. If none qualifies, the result is
        // null.
        var best: LoadSlot? = null
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lock) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.pages + ""

        val slots =
            if (!pendingLoads.containsKey(request)) null else pendingLoads[request]

        if (pendingLoads.containsKey(request) && slots != null) {
            for (slot in slots) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val manager = slot.request
                // Slots still loading (1) or failed (3) are skipped, so a late success can still
                // win on a later call.
                if (slot.status == 2) {
                    val ad = manager?.getAdData()
                    val has = !TextUtils.isEmpty(ad?.adId)
                    if (has) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.name +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad?.price +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.page?.weight + '\u300d'
                        // The first eligible slot becomes the candidate without any price check.
                        if (best == null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.name +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad?.price +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.page?.weight + '\u300d'
                            best = slot
                        } else {


                            val oPrice = best.request?.getAdData()?.price
                            val price = ad?.price
                            // If either price is null, the current best is kept unchanged.
                            if (oPrice != null && price != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                // A page with no weight counts as 1.0. Example: best price 2.0
                                // with weight 1.5 gives 3.0, against a slot with price 4.0 and
                                // weight 0.5, which gives 2.0, so best stays.
                                val value1 = DecimalUtils.multiplyDouble(
                                    oPrice,
                                    best.page?.weight ?: 1.0
                                )
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.name +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oPrice +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.page?.weight +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value1 + '\u300d'
                                val value2 = DecimalUtils.multiplyDouble(
                                    price,
                                    slot.page?.weight ?: 1.0
                                )
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.name +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.page?.weight +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value2 + '\u300d'

                                // The comparison is strictly greater, so on a tie the slot listed
                                // earlier keeps the lead.
                                if (value2 > value1) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.name +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + slot.page?.weight + '\u300d'
                                    best = slot
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.name +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + oPrice +
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.page?.weight + '\u300d'
                                }
                            }
                        }
                    }
                }
            }
        } else {
            best = null
        }
        if (best == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.name +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + best.request?.getAdData()?.price + '\u300d'
        }
        if (lock) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return best
    }
    /**
     * If no slot qualifies, the error is posted to the main thread and the callback receives
     * CodeMessage code -1.
     */
    fun showBestPage(request: LoadRequest) {
        val bestSlot = findBestSlot(request, true)
        if (bestSlot != null && bestSlot.page != null) {
            val manager = bestSlot.request
            // When state is 1 but there is no top activity or slot name, control falls through to
            // the error path. It does not fall back to manager.show.
            if (bestSlot.page?.state == 1) {
                val jumpPage = bestSlot.name
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null && jumpPage != null) {

                    CPOnSPage.start(ActivityUtils.getTopActivity(), jumpPage, request.callback)
                    return
                }
            } else if (manager != null) {
                // The ad is shown in the request's activity, not the current top activity.
                manager.show(request.activity)
                return
            }
        }
        MainThreadPoster.post {
            notifyError(request)
        }
    }

    /**
     * Dropping the entry makes later load reports for this request be ignored by
     * refreshLoadStates, and makes findBestSlot return null.
     */
    fun removePending(request: LoadRequest) {
        pendingLoads.remove(request)
    }

    /**
     * Loads every page entry at once. A positive milliseconds value sets a per-load timeout, while
     * null, zero or a negative value uses the default.
     */
    fun loadPages(request: LoadRequest, milliseconds: Long? = null) {
        if (request.pages?.isEmpty() == true) {
            MainThreadPoster.post { notifyEmpty(request) }
            return
        }
        val pages = request.pages
        if (pages != null) {
            for (entry in pages.entries) {
                val key = entry.key
                val weight = entry.value.weight
                val position1 = AInfoRequest()
                position1.setActivity(request.activity)
                position1.setPosition(key)


                val manager = AManager(position1)
                // Only the two loaded events feed the comparison. Every other event is passed
                // straight to the request's callback.
                manager.setListener(
                    object : AEvtLinster2() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ""
                            refreshLoadStates(key, request, manager)
                        }

                        override fun onAdLoadedWithMessage(msg: String?) {
                            super.onAdLoadedWithMessage(msg)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ""
                            refreshLoadStates(key, request, manager)
                        }

                        override fun onAdClose() {
                            super.onAdClose()
                            request.callback?.onAdClose()
                        }

                        override fun onAdClick() {
                            super.onAdClick()
                            request.callback?.onAdClick()
                        }

                        override fun onAdFinish() {
                            super.onAdFinish()
                            request.callback?.onAdFinish()
                        }

                        override fun onAdError(error: CodeMessage?) {
                            super.onAdError(error)
                            request.callback?.onAdError(error)
                        }

                        override fun onAdShow() {
                            super.onAdShow()
                            request.callback?.onAdShow()
                        }

                        override fun onPause() {
                            super.onPause()
                            request.callback?.onPause()
                        }

                        override fun onResume() {
                            super.onResume()
                            request.callback?.onResume()
                        }

                        override fun onAdDismiss() {
                            super.onAdDismiss()
                            request.callback?.onAdDismiss()
                        }

                        override fun onAdReady() {
                            super.onAdReady()
                            request.callback?.onAdReady()
                        }
                    })


                // An existing list is reused, so calling loadPages again with the same request
                // appends new slots to the old ones.
                val slots =
                    if (!pendingLoads.containsKey(request)) CopyOnWriteArrayList() else pendingLoads[request]
                if (slots != null) {
                    val slot = LoadSlot()
                    // The slot is registered as loading before its load starts, so
                    // refreshLoadStates can find it. refreshLoadStates only counts slots already
                    // registered, so entries added later in this loop are not yet counted.
                    slot.status = 1
                    slot.request = manager
                    slot.name = key
                    slot.page = entry.value
                    slots.add(slot)
                    pendingLoads[request] = slots
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""

                if (milliseconds != null && milliseconds > 0) {
                    manager.loadWithTimeout(milliseconds)
                } else {
                    manager.loadWithDefaultTimeout()
                }
            }
        }
    }

    /**
     * Creates a separate manager and calls showCachedAd on it. pendingLoads and the comparison are
     * not used.
     */
    fun loadPage(pageKey: String, activity: Activity) {
        val position1 = AInfoRequest()
        position1.setActivity(activity)
        position1.setPosition(pageKey)
        AManager(position1).showCachedAd()
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's lazy is synchronized by default, so only one instance is created even under
         * concurrent first access.
         */
        private val lazyInstance = lazy {
            ACompareLoadCenter()
        }

        private fun getLazyValue(): ACompareLoadCenter {
            return lazyInstance.value
        }

        fun getInstance(): ACompareLoadCenter {
            return getLazyValue()
        }

        val instance: ACompareLoadCenter
            /**
             * Without the JvmName, the property getter would compile to getInstance() and clash
             * with the function of the same JVM name.
             */
            @JvmName("instanceValue") get() = getLazyValue()

        fun instance(): ACompareLoadCenter = getLazyValue()

        fun getLazyInstance(): ACompareLoadCenter = getLazyValue()

        private fun notifyEmpty(request: LoadRequest) {
            request.callback?.onAdLoadedWithMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyFailed(request: LoadRequest) {
            request.callback?.onAdLoadedWithMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Called when the comparison has a winner. It reports success through onAdLoaded, after
         * which showBestPage can display the winner.
         */
        private fun notifyCancelled(request: LoadRequest) {
            request.callback?.onAdLoaded()
        }

        private fun notifyError(request: LoadRequest) {
            request.callback?.onAdError(CodeMessage(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
    }

    /**
     * Marks the slot of [manager] as loaded or failed and, once no slot is still loading,
     * reports the overall result to the request's callback.
     */
    private fun refreshLoadStates(
        pageKey: String,
        request: LoadRequest,
        manager: AManager
    ) {
        // Reports for a request that was removed or never registered are ignored.
        if (pendingLoads.containsKey(request)) {
            val slots = pendingLoads[request]

            val ad = manager.getAdData()
            val loadSuccess: Boolean
            val s: String
            // A load counts as successful only when the returned data has a non-empty adId. The
            // price is not checked here.
            if (!TextUtils.isEmpty(ad.adId)) {
                s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageKey +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad.price + ""
                loadSuccess = true
            } else {
                s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageKey + ""
                loadSuccess = false
            }
            if (slots != null) {
                var allFinish = true
                // In the same pass, the reporting manager's slot is settled and the loop checks
                // whether any other slot is still at status 1. Slots already at 2 or 3 do not
                // block completion.
                for (slot in slots) {
                    if (manager == slot.request) {
                        if (loadSuccess) {
                            slot.status = 2
                        } else {
                            slot.status = 3
                        }
                    } else if (slot.status == 1) {
                        allFinish = false
                    }
                }
                // Once every slot has settled, the callback is told whether at least one slot is
                // eligible to be shown. Each report that finds no slot still loading posts this
                // notification again.
                if (allFinish) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.pages + ""

                    val bestSlot = findBestSlot(request)
                    if (bestSlot != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadPoster.post { notifyCancelled(request) }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        MainThreadPoster.post { notifyFailed(request) }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.pages + ""
                }
            }
        }
    }

}
