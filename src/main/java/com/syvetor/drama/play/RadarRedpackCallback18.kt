/*
 * Single-argument callback that reports the ecpm carried by a ValidCache through
 * DramaTrackReporter.trackAdEcpm. It sends that value together with the activity's current drama
 * item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.OneArgFunction

/** 雷达红包回调：上报当前剧集、模块、搜索词及缓存中的值 */
class RadarRedpackCallback18(private val activity: DramaPlayActivity): Lambda<Unit>(1), OneArgFunction<ValidCache, Unit> {

    override fun invoke(action: ValidCache): Unit {
        DramaTrackReporter.trackAdEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, action.ecpm)
        return Unit
    }
}
