/*
 * Two-argument callback that forwards the activity's current drama item, module name, module order
 * and search keywords, two decoded labels and the message to DramaTrackReporter.trackPopupEcpm on
 * every invocation.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.BiCallback
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/** 雷达红包回调：上报当前剧集、模块、搜索词及消息 */
class RadarRedpackCallback17(private val activity: DramaPlayActivity): Lambda<Unit>(2), BiCallback<String, Boolean, Unit> {

    override fun invoke(msg: String, fromCache: Boolean): Unit {
        // Cached and fresh results reach identical calls, so the report is the same for both
        // values of fromCache.
        if (fromCache) {
            DramaTrackReporter.trackPopupEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        } else {
            DramaTrackReporter.trackPopupEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }
        return Unit
    }
}
