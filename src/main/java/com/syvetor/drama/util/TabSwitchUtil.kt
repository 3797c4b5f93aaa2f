/*
 * Decides whether an ad may show when the user switches to the Fuli or Mine tab, and drives
 * loading and showing it through ACompareLoadCenter. Callers check eligibility with
 * isNeedShowSwitchAd, then call checkShowSwitchAd on each switch. That call is throttled by
 * lastLoadTime and intervalMillis, waits for the target fragment to finish loading, then hands off
 * to loadA. loadA requests two positions resolved and cached by getAPosition, and a completed load
 * stamps the time and preloads the next pair. All state lives in the companion, so every access
 * path shares it through the one instance.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdEventListener2
import unnamed.AppStrings2
import unnamed.CodeMessage
import unnamed.StringDecoder

/**
 * The constructor is private, so the only instance is the one SingletonHolder creates, reached
 * through getUtil, instance or getInstance.
 */
class TabSwitchUtil private constructor() {

    /**
     * Answers asynchronously in two hops: the operate mode first, then the withdraw guide type,
     * which is matched against a different set of UserUtil checks for each of modes 1, 4 and 5.
     */
    fun isNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                // In mode 1, five user types qualify; any other type answers false.
                1 -> {
                    DataCenter.getDataCenterHolder().getWithdrawGuide { type ->
                        if (UserUtil.isUserType1005(type)
                            || UserUtil.isUserType1102(type)
                            || UserUtil.isUserType1103(type)
                            || UserUtil.isUserType1106(type)
                            || UserUtil.isUserType1104(type)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                4 -> {
                    DataCenter.getDataCenterHolder().getWithdrawGuide { type ->
                        if (UserUtil.isUserType5(type)
                            || UserUtil.isUserType6(type)
                            || UserUtil.isUserType7(type)
                            || UserUtil.isUserType8(type)
                            || UserUtil.isUserType9(type)
                            || UserUtil.isUserType13(type)
                            || UserUtil.isUserType11(type)
                            || UserUtil.isUserType12(type)
                            || UserUtil.isUserType10(type)
                            || UserUtil.isUserType14(type)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                5 -> {
                    DataCenter.getDataCenterHolder().getWithdrawGuide { type ->
                        if (UserUtil.isUserType2001(type)) {
                            callback.invoke(true)
                        } else {
                            callback.invoke(false)
                        }
                    }
                }

                else -> {
                    // Modes other than 1, 4 and 5 answer false at once without querying the data
                    // center.
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * Warms both positions ahead of time: the first goes through CPOnSPage and the second through
     * ACompareLoadCenter, so a later loadA can draw on them.
     */
    fun preLoadTabSwitchAd(activity: Activity) {
        getAPosition { first, second ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val positionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.getResolvedSecondaryLabel()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.preLoad(activity, first)
            ACompareLoadCenter.getLazyInstance().loadPage(second, activity)
        }
    }

    /**
     * Read only in loadA's onSuccess, where a true value returns before showBestPage. The default
     * is true.
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    fun checkShowSwitchAd(contextActivity: Activity, targetFragment: String) {
        // Diagnostic messages are assembled but not output
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val targetMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetFragment
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val fuliMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val mineMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DramaMineFragment::class.simpleName
        val currentTime = System.currentTimeMillis()
        // lastLoadTime starts at 0, so the first call sees a diff equal to the epoch millis and
        // passes. Later, with a stamp at 100_000 and a call at 130_000, the diff of 30_000 is
        // below the default 60_000 and the call returns.
        val diff = currentTime - lastLoadTime
        if (diff < intervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + diff +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalMillis +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // The target is matched against the simple class names. Any other name falls through and
        // does nothing.
        if (targetFragment == DramaFuliFragment::class.simpleName) {
            if (DramaFuliFragment.whenLoadFinish().get()) {
                loadA(contextActivity)
            } else {
                // The pending flag keeps repeated switches from queuing more than one
                // load-finished callback while the fragment is still loading. No code in this
                // class clears it.
                if (!fuliSwitchAdPending) {
                    fuliSwitchAdPending = true
                    DramaFuliFragment.whenFragmentLoaded {
                        // getUtil is the same singleton, so the deferred call reaches the same
                        // loadA and shared state.
                        getUtil.loadA(contextActivity)
                    }
                }
            }
        } else if (targetFragment == DramaMineFragment::class.simpleName) {
            if (DramaMineFragment.whenLoadFinish().get()) {
                loadA(contextActivity)
            } else {
                if (!mineSwitchAdPending) {
                    mineSwitchAdPending = true
                    DramaMineFragment.addFragmentLoadFinishCallback {
                        getUtil.loadA(contextActivity)
                    }
                }
            }
        }
    }

    /**
     * Resolves the two positions first, so the request is built only once getAPosition has
     * answered, which may happen asynchronously.
     */
    private fun loadA(contextActivity: Activity) {
        getAPosition { first, second ->
            val request = ACompareLoadCenter.LoadRequest()
            request.activity = contextActivity
            // LinkedHashMap keeps the first position ahead of the second. Equal keys collapse into
            // one entry: with "" and "" from an unknown mode, the second PageItem replaces the
            // first and its state = 1 is lost.
            val pages = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.PageItem>()
            pages[first] = ACompareLoadCenter.LoadRequest.PageItem().apply { weight = 1.0; state = 1 }
            pages[second] = ACompareLoadCenter.LoadRequest.PageItem().apply { weight = 1.0 }
            request.pages = pages

            // The listener is attached before loadPages runs, so no event from this request
            // arrives before the callback is in place.
            request.callback = object : AdEventListener2() {
                override fun onError(codeMessage: CodeMessage?) {
                    super.onError(codeMessage)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + codeMessage?.message
                }

                override fun onComplete() {
                    super.onComplete()
                    // Stamping here starts the throttle window used by both checkShowSwitchAd and
                    // onSuccess. It also preloads the next pair right away.
                    lastLoadTime = System.currentTimeMillis()
                    preLoadTabSwitchAd(contextActivity)
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                }

                override fun onShow() {
                    super.onShow()
                }

                override fun onSuccess() {
                    super.onSuccess()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Re-checks the window against lastLoadTime at the moment of success, so a
                    // stamp written since checkShowSwitchAd can still stop the show.
                    val diff = System.currentTimeMillis() - lastLoadTime
                    if (diff < intervalMillis) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + diff +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intervalMillis +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    if (switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    ACompareLoadCenter.getLazyInstance().showBestPage(request)
                }
            }
            // Only loads. Showing happens in onSuccess through showBestPage with the same request
            // object.
            ACompareLoadCenter.getLazyInstance().loadPages(request)
        }
    }

    /**
     * Invokes the callback synchronously when both cached positions are set. Otherwise it goes
     * through the asynchronous operate mode lookup.
     */
    private fun getAPosition(callback: (String, String) -> Unit) {
        if (positionA.isNotEmpty() && positionB.isNotEmpty()) {
            callback(positionA, positionB)
            return
        }

        // Modes 1, 4 and 5 fill the cache the same way. Later calls reuse it only if both values
        // are non-empty.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    positionA = AppStrings2.getResolvedSecondaryLabel()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }

                4 -> {
                    positionA = AppStrings2.getResolvedSecondaryLabel()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }

                5 -> {
                    positionA = AppStrings2.getResolvedSecondaryLabel()
                    positionB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(positionA, positionB)
                }

                else -> {
                    // Unknown modes pass empty positions without caching them, so the next call
                    // asks for the mode again.
                    callback("", "")
                }
            }
        }
    }

    companion object {
        /**
         * These flags are shared through the companion and guard one deferred load per fragment.
         */
        private var fuliSwitchAdPending = false
        private var mineSwitchAdPending = false
        /**
         * Holds the millis of the last completed load. 0 means none yet.
         */
        private var lastLoadTime = 0L
        /**
         * Holds the throttle window in millis. It defaults to 60 s and can be replaced by the ad
         * config fetched in initAdIntervalSec.
         */
        var intervalMillis = 60_000L
        private var switchAdEnabled = true
        private var positionA = ""
        private var positionB = ""
        /**
         * The getUtil property, the getUtil() function, instance and getInstance all return the
         * same SingletonHolder.util.
         */
        val getUtil: TabSwitchUtil = SingletonHolder.util

        val instance: TabSwitchUtil get() = getUtil

        fun getUtil(): TabSwitchUtil = SingletonHolder.util

        /**
         * The instance property's getter already has the JVM name getInstance, so this function is
         * exposed to Java as instanceOf to avoid a clash.
         */
        @JvmName("instanceOf")
        fun getInstance(): TabSwitchUtil = getUtil

        /**
         * Runs once, when the class is initialized, so the interval fetch starts before any
         * throttle check can use a fetched value.
         */
        init {
            initAdIntervalSec()
        }

        private fun initAdIntervalSec() {
            DataCenter.getDataCenterHolder().fetchAdConfig { info ->
                if (info != null && info.interactionAdIntervalSec > 0.0) {
                    // Converts seconds to millis and truncates: 1.5 gives 1500, while 0.0004 gives
                    // 0, which makes every diff pass. A null config or a non-positive value keeps
                    // the current interval.
                    intervalMillis = (info.interactionAdIntervalSec * 1000).toLong()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        info.interactionAdIntervalSec + ""
                }
            }
        }
    }

    /**
     * Kotlin initializes an object on first access, so the instance is created when one of the
     * companion accessors first reads util.
     */
    object SingletonHolder {
        val util = TabSwitchUtil()
    }
}
