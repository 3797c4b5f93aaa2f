package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.VoidResult
import unnamed.ZeroArgFunction

/**
 * 雷达红包：交由 Presenter 处理。
 */
class RadarRedpackCallback2(private val activity: DramaPlayActivity) : Lambda<VoidResult>(0), ZeroArgFunction<VoidResult> {
    override fun invoke(): VoidResult {
        activity.presenter.switchScene()
        return VoidResult
    }
}
