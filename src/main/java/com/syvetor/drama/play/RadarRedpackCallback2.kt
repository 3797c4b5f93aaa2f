/*
 * Zero-argument callback that, each time it is invoked, asks the activity's presenter to switch
 * scene.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ZeroArgFunction

/**
 * 雷达红包：交由 Presenter 处理。
 */
class RadarRedpackCallback2(private val activity: DramaPlayActivity) : Lambda<Unit>(0), ZeroArgFunction<Unit> {
    override fun invoke(): Unit {
        activity.presenter.switchScene()
        return Unit
    }
}
