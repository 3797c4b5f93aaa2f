package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.AdDisplayManager
import unnamed.OneArgFunction
import unnamed.VoidResult

/**
 * 雷达红包：显示加载动画并向 Presenter 请求，结果交由 [RadarRedpackReadyShowCallback] 处理。
 */
class RadarRedpackShowLoadingCallback(private val activity: DramaPlayActivity) : Lambda<VoidResult>(1), OneArgFunction<OneArgFunction<in AdDisplayManager?, VoidResult>, VoidResult> {
    override fun invoke(onReady: OneArgFunction<in AdDisplayManager?, VoidResult>): VoidResult {
        activity.showLoadingWithAni()
        activity.presenter.requestRadarRedpackAd(RadarRedpackReadyShowCallback(activity, onReady))
        return VoidResult
    }
}
