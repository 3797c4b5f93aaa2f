/*
 * Keeps user-classification answers in one singleton and serves them to callers, synchronously
 * from an integer code or asynchronously through callbacks. The async methods first check shared
 * cached fields (userType, cachedNewUser, cachedNewUserGuide, guideShown); if those are unset,
 * they ask DataCenter and store what comes back before calling the caller's callback.
 * needShowNewUserGuide also asks OperateModeUtil for a mode and turns the DataCenter response into
 * a (needShow, guideState) pair. It stores that state, and hasFloatWindow and
 * checkFloatWindowState read it.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder

object UserUtil {
    /**
     * Returns the object itself, so code that goes through an instance accessor reaches the same
     * shared state as direct access.
     */
    val instance: UserUtil get() = this

    fun instance(): UserUtil = this

    interface UserGuideCallback {
        fun hasGuide(value: Boolean)
    }

    /**
     * checkFloatWindowState calls this with the inverse of needShowNewUserGuide's answer.
     */
    interface UserCallBack {
        fun showFloatWindow(value: Boolean)
    }

    var introApiResponse: Any? = null


    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 新用户弹窗展示标志
    var guideShown: Boolean = false

    /**
     * needShowNewUserGuide writes 2 (guide shown) or 3 (no guide); it stays 0 until that happens.
     * hasFloatWindow treats 3 the same as guideShown.
     */
    var guideState = 0

    /**
     * Starts null and is set only by the first red-pocket response. Later responses never
     * overwrite it, so a first false stays false.
     */
    var cachedNewUserGuide: Boolean? = null

    /**
     * -1 means not fetched yet. The two readers test it differently: isWithdrawGuideTestGroup
     * accepts any value other than -1, while needShowNewUserRedPocket requires a value above 0. A
     * fetched 0 is therefore cached for the first but fetched again by the second.
     */
    private var userType: Int = -1

    /**
     * Null until isNewUser(callback) fetches a value or a setter fills it. After that, the
     * callback version answers from this field without a request.
     */
    var cachedNewUser: Boolean? = null

    var flushShowNewUserGuide: Boolean = true

    /**
     * The property already produces a JVM getter named getGuideState, so this explicit function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("guideStateOf")
    fun getGuideState(): Int = guideState

    @JvmName("cachedNewUserGuideOf")
    fun setCachedNewUserGuide(value: Boolean?) {
        cachedNewUserGuide = value
    }

    @JvmName("cachedNewUserOf")
    fun getCachedNewUser(): Boolean? = cachedNewUser

    @JvmName("cachedNewUserOf")
    fun setCachedNewUser(value: Boolean?) {
        cachedNewUser = value
    }

    fun setNewUser(isNew: Boolean) {
        cachedNewUser = isNew
    }

    /**
     * Each isUserTypeN test compares its argument for exact equality; none of them reads the
     * cached userType field.
     */
    fun isUserType1005(userType: Int): Boolean {
        return userType == 1005
    }

    fun isUserType4(userType: Int): Boolean {
        return userType == 4
    }

    fun isUserType1001(userType: Int): Boolean {
        return userType == 1001
    }

    fun isUserType3(userType: Int): Boolean {
        return userType == 3
    }

    fun isUserType1106(userType: Int): Boolean {
        return userType == 1106
    }

    fun isUserType5(userType: Int): Boolean {
        return userType == 5
    }

    fun isUserType2(userType: Int): Boolean {
        return userType == 2
    }

    fun isUserType1102(userType: Int): Boolean {
        return userType == 1102
    }

    fun isUserType1002(userType: Int): Boolean {
        return userType == 1002
    }

    fun isUserType6(userType: Int): Boolean {
        return userType == 6
    }

    fun isUserType2001(userType: Int): Boolean {
        return userType == 2001
    }

    fun isUserType14(userType: Int): Boolean {
        return userType == 14
    }

    fun isUserType13(userType: Int): Boolean {
        return userType == 13
    }

    fun isUserType9(userType: Int): Boolean {
        return userType == 9
    }

    fun isUserType11(userType: Int): Boolean {
        return userType == 11
    }

    fun isUserType1004(userType: Int): Boolean {
        return userType == 1004
    }

    fun isUserType7(userType: Int): Boolean {
        return userType == 7
    }

    fun isUserType8(userType: Int): Boolean {
        return userType == 8
    }

    fun isUserType12(userType: Int): Boolean {
        return userType == 12
    }

    fun isUserType1003(userType: Int): Boolean {
        return userType == 1003
    }

    fun isUserType1105(userType: Int): Boolean {
        return userType == 1105
    }

    fun isUserType10(userType: Int): Boolean {
        return userType == 10
    }

    fun isUserType1101(userType: Int): Boolean {
        return userType == 1101
    }

    fun isUserType1(userType: Int): Boolean {
        return userType == 1
    }

    fun isUserType1103(userType: Int): Boolean {
        return userType == 1103
    }

    fun isUserType1104(userType: Int): Boolean {
        return userType == 1104
    }

    fun isUserType15(userType: Int): Boolean {
        return userType == 15
    }

    fun isUserType16(userType: Int): Boolean {
        return userType == 16
    }

    fun isUserType17(userType: Int): Boolean {
        return userType == 17
    }

    fun isUserType18(userType: Int): Boolean {
        return userType == 18
    }

    fun isUserType19(userType: Int): Boolean {
        return userType == 19
    }

    fun isUserType20(userType: Int): Boolean {
        return userType == 20
    }

    /**
     * All four aliases below test the same code, 11.
     */
    fun isVipUser(userType: Int): Boolean = isUserType11(userType)

    fun isUserTypeOther(userType: Int): Boolean = isUserType11(userType)

    fun isDialog5UserType(userType: Int): Boolean = isUserType11(userType)

    fun isExtraUserType(userType: Int): Boolean = isUserType11(userType)

    /**
     * True for 1001, 1002, 1003, 1005 and 1105 only; for example, 1004 and 1104 return false.
     */
    fun isDirectRewardUser(userType: Int): Boolean = isUserType1001(userType) || isUserType1002(userType) ||
            isUserType1003(userType) || isUserType1005(userType) || isUserType1105(userType)

    fun isMandatoryGuideUser(userType: Int): Boolean = isUserType8(userType)

    fun isMandatoryGuideUserV2(userType: Int): Boolean = isUserType10(userType)

    fun isMandatoryGuideUserV3(userType: Int): Boolean = isUserType14(userType)

    /**
     * The range is inclusive: 5 and 14 return true, while 4 and 15 return false.
     */
    fun isNeedShowUnLockSuccessSplashScreenAd(userType: Int): Boolean = userType in 5..14

    /**
     * This overload tests the given code for 1; the callback overload of the same name uses
     * cachedNewUser or a DataCenter query instead.
     */
    fun isNewUser(userType: Int): Boolean = isUserType1(userType)

    fun isOldUser(userType: Int): Boolean = isUserType2(userType)

    fun isSilentUser(userType: Int): Boolean = isUserType3(userType)

    fun isLostUser(userType: Int): Boolean = isUserType4(userType)

    fun isBalanceUser(userType: Int): Boolean = isUserType1(userType)

    fun isRedPocketUser(userType: Int): Boolean = isUserType2(userType)

    fun isCashUser(userType: Int): Boolean = isUserType3(userType)

    fun isWithdrawUser(userType: Int): Boolean = isUserType4(userType)

    fun isWithdrawGuideTest8Group(userType: Int): Boolean = isUserType8(userType)

    /**
     * The synchronous form of the withdraw-guide check, true for codes 1 to 4.
     */
    fun isWithdrawGuideTestGroup(userType: Int): Boolean =
        isUserType1(userType) || isUserType2(userType) || isUserType3(userType) || isUserType4(userType)

    /**
     * This resolves to the callback overload, so it may start a DataCenter request and fill
     * userType as a side effect.
     */
    fun checkEnabled(callback: (Boolean) -> Unit) = isWithdrawGuideTestGroup(callback)

    fun hasFloatWindow(): Boolean = guideShown || guideState == 3

    /**
     * Turns the question around: the float window is reported as shown exactly when the new-user
     * guide is not needed.
     */
    fun checkFloatWindowState(callback: UserCallBack) {
        needShowNewUserGuide { needShow, _ -> callback.showFloatWindow(!needShow) }
    }

    fun needShowNewUserRedPocket(callback: UserGuideCallback) {
        needShowNewUserRedPocket { show, _ -> callback.hasGuide(show) }
    }

    // 用户类型是否提现引导测试组
    fun isWithdrawGuideTestGroup(callback: (Boolean) -> Unit) {
        // 已有缓存的 userType,直接返回
        if (userType != -1) {
            // Cached path: it answers at once from the stored code and returns before making any
            // request.
            val result = isUserType1(userType) ||
                    isUserType2(userType) ||
                    isUserType3(userType) ||
                    isUserType4(userType)
            callback.invoke(result)
            return
        }

        // 缓存不存在,发起请求
        DataCenter.getDataCenterHolder().checkNewUserRedPocket { gotRedPocket, userTypeValue ->
            userType = userTypeValue
            val result = isUserType1(userTypeValue) ||
                    isUserType2(userTypeValue) ||
                    isUserType3(userTypeValue) ||
                    isUserType4(userTypeValue)
            callback.invoke(result)
        }
    }

    fun isNewUser(callback: (Boolean) -> Unit) {
        // Any non-null cached value, false included, is returned without a request.
        cachedNewUser?.let { cached ->
            callback.invoke(cached)
            return
        }

        DataCenter.getDataCenterHolder().checkIsNewUser { isFresh ->
            cachedNewUser = isFresh
            callback.invoke(isFresh)
        }
    }

    fun needShowNewUserRedPocket(callback: (show: Boolean, userType: Int) -> Unit) {
        // Both caches must be usable: cachedNewUserGuide set and userType above 0. With
        // cachedNewUserGuide true but userType still -1, the request below runs.
        cachedNewUserGuide?.let { cached ->
            if (userType > 0) {
                callback.invoke(cached, userType)
                return
            }
        }

        DataCenter.getDataCenterHolder().checkNewUserRedPocket { gotRedPocket, userTypeValue ->
            if (cachedNewUserGuide == null) {
                cachedNewUserGuide = gotRedPocket
            }
            userType = userTypeValue
            // The caller gets this response's flag, which can differ from cachedNewUserGuide when
            // that cache was filled earlier.
            callback.invoke(gotRedPocket, userTypeValue)
        }
    }

    fun needShowNewUserGuide(callback: (needShow: Boolean, guideState: Int) -> Unit) {
        // Once the guide has been shown, it answers (false, 3) without a request and leaves
        // guideState unchanged.
        if (guideShown) {
            callback.invoke(false, 3)
            return
        }
        // Only modes 4 and 5 query DataCenter, and both do so on every call, because this path
        // never reads the red-pocket cache.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            when (operateMode) {
                4 -> {
                    // 检查红包状态
                    logTag
                    // 构造调试信息，未输出
                    val checkMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedNewUserGuide +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideState
                    DataCenter.getDataCenterHolder().checkNewUserRedPocket { gotRedPocket, userTypeValue ->
                        if (cachedNewUserGuide == null) {
                            cachedNewUserGuide = gotRedPocket
                        }
                        userType = userTypeValue
                        // For example, with gotRedPocket true: code 1 gives (false, 3), code 9
                        // gives (true, 2), code 6 gives (false, 3), and an unlisted code such as
                        // 1001 gives (true, 2). With gotRedPocket false, the result is (false, 3)
                        // whatever the code.
                        val (needShow, state) = if (gotRedPocket) {
                            // userType为1，不弹出新的新手引导
                            if (isUserType1(userTypeValue)) {
                                false to 3
                            } else if (isUserType4(userTypeValue) ||
                                isUserType9(userTypeValue) ||
                                isUserType13(userTypeValue) ||
                                isUserType11(userTypeValue) ||
                                isUserType12(userTypeValue) ||
                                isUserType10(userTypeValue) ||
                                isUserType14(userTypeValue)) {
                                true to 2
                            } else if (isUserType5(userTypeValue) ||
                                isUserType6(userTypeValue) ||
                                isUserType7(userTypeValue)) {
                                false to 3
                            } else if (isUserType8(userTypeValue)) {
                                true to 2
                            } else {
                                true to 2
                            }
                        } else {
                            false to 3
                        }
                        // The state is stored before the callback runs, so hasFloatWindow called
                        // from inside the callback already sees the new value.
                        guideState = state
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 构造调试信息，未输出
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + needShow +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideState
                        callback.invoke(needShow, state)
                    }
                }

                5 -> {
                    logTag
                    // 构造调试信息，未输出
                    val checkMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedNewUserGuide +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + guideState
                    DataCenter.getDataCenterHolder().checkNewUserRedPocket { gotRedPocket, userTypeValue ->
                        if (cachedNewUserGuide == null) {
                            cachedNewUserGuide = gotRedPocket
                        }
                        userType = userTypeValue
                        // Mode 5 decides from the red-pocket flag alone, and userType is only
                        // cached.
                        val (needShow, state) = if (gotRedPocket) {
                            true to 2
                        } else {
                            false to 3
                        }
                        guideState = state
                        callback.invoke(needShow, state)
                    }
                }

                else -> callback(false, 0)
            }
        }
    }
}
