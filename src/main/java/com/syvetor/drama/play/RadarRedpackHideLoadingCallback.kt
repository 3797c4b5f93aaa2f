package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.VoidResult
import unnamed.ZeroArgFunction

/**
 * 雷达红包：隐藏加载动画。
 */
class RadarRedpackHideLoadingCallback(private val activity: DramaPlayActivity) : Lambda<VoidResult>(0), ZeroArgFunction<VoidResult> {
    override fun invoke(): VoidResult {
        activity.hideLoading()
        return VoidResult
    }
}
