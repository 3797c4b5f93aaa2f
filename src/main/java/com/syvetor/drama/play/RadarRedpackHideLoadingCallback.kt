/*
 * Zero-argument callback that hides the play activity's loading indicator each time it is invoked.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ZeroArgFunction

/**
 * 雷达红包：隐藏加载动画。
 */
class RadarRedpackHideLoadingCallback(private val activity: DramaPlayActivity) : Lambda<Unit>(0), ZeroArgFunction<Unit> {
    override fun invoke(): Unit {
        activity.hideLoading()
        return Unit
    }
}
