/*
 * Handles the outcome of a radar red-packet ad request. It updates the activity's loading UI, then
 * relays the same result to the callback it wraps.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.AdDisplayManager
import unnamed.OneArgFunction
import unnamed.StringDecoder

/**
 * 雷达红包：结果为空时显示自动隐藏的提示并回调 null；否则隐藏加载动画并回调结果。
 */
class RadarRedpackReadyShowCallback(private val activity: DramaPlayActivity, private val radarRedReadyShowAdFunCallBack: OneArgFunction<in AdDisplayManager?, Unit>) : Lambda<Unit>(1), OneArgFunction<AdDisplayManager?, Unit> {
    override fun invoke(ad: AdDisplayManager?): Unit {
        // Null means no ad. The wrapped callback is still invoked, with null, after the
        // auto-hiding message is shown.
        if (ad == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            radarRedReadyShowAdFunCallBack.invoke(null)
        } else {
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(ad)
        }
        return Unit
    }
}
