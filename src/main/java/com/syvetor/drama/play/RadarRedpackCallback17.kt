package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.BiCallback
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.VoidResult

/** 雷达红包回调：上报当前剧集、模块、搜索词及消息 */
class RadarRedpackCallback17(private val activity: DramaPlayActivity): Lambda<VoidResult>(2), BiCallback<String, Boolean, VoidResult> {

    override fun invoke(msg: String, fromCache: Boolean): VoidResult {
        if (fromCache) {
            DramaTrackReporter.trackPopupEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        } else {
            DramaTrackReporter.trackPopupEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }
        return VoidResult
    }
}
