/*
 * Starts a radar red-packet ad request. It first shows the animated loading indicator, then asks
 * the presenter for the ad. The given callback is wrapped in RadarRedpackReadyShowCallback, so
 * loading is hidden or replaced before that callback runs.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.AdDisplayManager
import unnamed.OneArgFunction

/**
 * 雷达红包：显示加载动画并向 Presenter 请求，结果交由 [RadarRedpackReadyShowCallback] 处理。
 */
class RadarRedpackShowLoadingCallback(private val activity: DramaPlayActivity) : Lambda<Unit>(1), OneArgFunction<OneArgFunction<in AdDisplayManager?, Unit>, Unit> {
    override fun invoke(onReady: OneArgFunction<in AdDisplayManager?, Unit>): Unit {
        activity.showLoadingWithAni()
        activity.presenter.requestRadarRedpackAd(RadarRedpackReadyShowCallback(activity, onReady))
        return Unit
    }
}
