/*
 * Resolves and caches two integer mode codes, an operate mode and a real operate mode, from
 * user-mode strings that DataCenter supplies asynchronously. Each getter returns the cached code
 * if one is set; otherwise it asks DataCenter, matches the string against decoded markers in a
 * fixed order, stores the first hit and reports it through a callback posted via
 * DelayedTaskScheduler. The cache lives in companion fields, so all instances and the Holder
 * singleton share it, and nothing here resets it. The synchronous checks read those fields
 * directly and see MODE_NONE until a getter has finished.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DelayedTaskScheduler
import unnamed.StringDecoder

class OperateModeUtil {

    // 从DataCenter获取模式的主函数
    fun getOperateMode(callback: (Int) -> Unit) {
        if (operateMode != MODE_NONE) {
            DelayedTaskScheduler.schedule({ callback(operateMode) }, false)
            return
        }
        DataCenter.instance.getUserMode { result ->
            DelayedTaskScheduler.schedule({
                if (result.isNullOrEmpty()) {
                    // On this path the callback runs from the isMemberUser result rather than from
                    // a further scheduled task.
                    DataCenter.instance.isMemberUser { isVip ->
                        if (isVip) {
                            operateMode = MODE_VIP
                            callback(MODE_VIP)
                        } else {
                            operateMode = MODE_WEAK_NET_EARN
                            callback(MODE_WEAK_NET_EARN)
                        }
                    }
                } else {
                    if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_BIG_CASHBACK
                        callback(MODE_BIG_CASHBACK)
                    } else if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_LOTTERY_WITHDRAW
                        callback(MODE_LOTTERY_WITHDRAW)
                    } else if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        operateMode = MODE_BIG_CASHBACK_TRY_OUT
                        callback(MODE_BIG_CASHBACK_TRY_OUT)
                    } else {
                        operateMode = MODE_WEAK_NET_EARN
                        callback(MODE_WEAK_NET_EARN)
                    }
                }
            }, false)
        }
        // Only on a cache miss, this also starts the real-mode lookup without a callback so that
        // its cache fills alongside.
        getRealOperateMode()
    }

    /**
     * Uses the same caching and scheduling pattern as getOperateMode, but a null or empty string
     * maps to 3 instead of triggering a member check. Five markers are tested in order before
     * falling back to 1. The callback is optional; with null the call only fills the cache.
     */
    fun getRealOperateMode(callback: ((Int) -> Unit)? = null) {
        if (realOperateMode != MODE_NONE) {
            DelayedTaskScheduler.schedule({ callback?.invoke(realOperateMode) }, false)
            return
        }
        DataCenter.instance.realUserMode { result ->
            DelayedTaskScheduler.schedule({
                if (result.isNullOrEmpty()) {
                    realOperateMode = MODE_BIG_CASHBACK
                    callback?.invoke(MODE_BIG_CASHBACK)
                } else {
                    if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_SIX
                        callback?.invoke(MODE_SIX)
                    } else if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_SEVEN
                        callback?.invoke(MODE_SEVEN)
                    } else if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_BIG_CASHBACK
                        callback?.invoke(MODE_BIG_CASHBACK)
                    } else if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_LOTTERY_WITHDRAW
                        callback?.invoke(MODE_LOTTERY_WITHDRAW)
                    } else if (result.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        realOperateMode = MODE_BIG_CASHBACK_TRY_OUT
                        callback?.invoke(MODE_BIG_CASHBACK_TRY_OUT)
                    } else {
                        realOperateMode = MODE_WEAK_NET_EARN
                        callback?.invoke(MODE_WEAK_NET_EARN)
                    }
                }
            }, false)
        }
    }

    fun isModeWeakNetEarn(mode: @OperateMode Int): Boolean {
        return mode == MODE_WEAK_NET_EARN
    }

    fun isModeLotteryWithdraw(mode: @OperateMode Int): Boolean {
        return mode == MODE_LOTTERY_WITHDRAW
    }

    /**
     * With the default argument this reads the cached mode, so it returns false until
     * getOperateMode has resolved.
     */
    fun isOperateMode(mode: @OperateMode Int = operateMode): Boolean = isModeLotteryWithdraw(mode)

    /**
     * Delegates to DataCenter's string check and ignores the cached mode.
     */
    fun isOperateMode(userMode: String?): Boolean = DataCenter.instance.containsMarker2(userMode)

    fun isOperateModeTryOut(): Boolean {
        return operateMode == MODE_BIG_CASHBACK_TRY_OUT
    }

    fun isModeTryOut(mode: @OperateMode Int): Boolean {
        return mode == MODE_BIG_CASHBACK_TRY_OUT
    }

    /**
     * Reads realOperateMode synchronously, so it stays false until getRealOperateMode has stored
     * 6.
     */
    fun isModeSix(): Boolean {
        return realOperateMode == MODE_SIX
    }

    fun isModeSeven(): Boolean {
        return realOperateMode == MODE_SEVEN
    }

    // 同时回调运营模式和真实运营模式
    fun getAllOperateMode(callback: ((Int, Int) -> Unit)? = null) {
        // The lambda parameter shadows the companion field, while the inner call reads the
        // companion realOperateMode. getRealOperateMode stores that field before invoking its
        // callback, so both values are resolved when this callback fires.
        getOperateMode {
            operateMode ->
            getRealOperateMode {
                callback?.invoke(operateMode, realOperateMode)
            }
        }
    }

    fun isLotteryWithdrawEnabled(): Boolean {
        // Both conditions must hold, so an unresolved cached mode yields false.
        return operateMode == MODE_LOTTERY_WITHDRAW && DataCenter.instance.isLoggedIn()
    }

    /**
     * This wrapper and the similar ones below resolve the mode through getOperateMode and report
     * whether it equals one code, inheriting its caching and deferred callback.
     */
    fun isOperateModeLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_LOTTERY_WITHDRAW) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    /**
     * Bypasses the cached mode; it reports true only when DataCenter returns canShow together with
     * version 1.
     */
    fun isOperateModeLotteryAndLevelWithdraw1(callback: (Boolean) -> Unit) {
        DataCenter.instance.checkLotteryAndLevelWithdrawVersion { canShow, version ->
            if (canShow && version==1) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }
    /**
     * Same as the version 1 check above but requires version 2.
     */
    fun isOperateModeLotteryAndLevelWithdraw2(callback: (Boolean) -> Unit) {
        DataCenter.instance.checkLotteryAndLevelWithdrawVersion { canShow, version ->
            if (canShow && version==2) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun isOperateModeWeakNetEarn(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_WEAK_NET_EARN) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun isOperateModeBigCashBack(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }
    fun isBigCashbackTryOutMode(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_BIG_CASHBACK_TRY_OUT) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    fun isOperateModeVIP(callback: (Boolean) -> Unit) {
        getOperateMode { mode ->
            if (mode == MODE_VIP) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }


    /**
     * Source-retained type annotation that lists the allowed codes for static checks; it does not
     * constrain values at runtime.
     */
    @IntDef(MODE_NONE, MODE_WEAK_NET_EARN, MODE_BIG_CASHBACK, MODE_LOTTERY_WITHDRAW, MODE_BIG_CASHBACK_TRY_OUT, MODE_VIP, MODE_SIX, MODE_SEVEN)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode


    companion object {
        /**
         * Cache for getOperateMode, where MODE_NONE (0) means not yet resolved.
         */
        private var operateMode: @OperateMode Int = MODE_NONE
        private var realOperateMode: @OperateMode Int = MODE_NONE
        const val MODE_LOTTERY_WITHDRAW = 4
        const val MODE_BIG_CASHBACK_TRY_OUT = 5
        /**
         * Private, so callers outside cannot test for the unresolved state directly.
         */
        private const val MODE_NONE = 0
        const val MODE_BIG_CASHBACK = 3
        const val MODE_WEAK_NET_EARN = 1
        const val MODE_VIP = 2
        const val MODE_SIX = 6
        const val MODE_SEVEN = 7
        /**
         * These three accessors all return the same Holder instance.
         */
        val instance: OperateModeUtil
            get() = Holder.INSTANCE

        @JvmName("instanceOf")
        fun getInstance(): OperateModeUtil = instance

        fun instance(): OperateModeUtil = instance

        /**
         * Returns the singleton instance, not a mode code.
         */
        fun getRealOperateMode(): OperateModeUtil = instance
    }

    /**
     * Holding the instance in a nested object defers its creation until INSTANCE is first read,
     * relying on JVM class initialization.
     */
    private object Holder {
        val INSTANCE = OperateModeUtil()
    }
}
