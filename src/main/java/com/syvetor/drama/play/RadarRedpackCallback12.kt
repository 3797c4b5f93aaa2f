/*
 * Three-argument callback that passes the play activity's current drama item, module name, module
 * order and search keywords, plus a decoded label and the message, to
 * DramaTrackReporter.trackPopupEcpmOnly.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.ThreeArgFunction

/**
 * 雷达红包回调：上报当前剧集、模块、搜索词及消息。
 */
class RadarRedpackCallback12(private val activity: DramaPlayActivity) : Lambda<Unit>(3), ThreeArgFunction<String?, String, Boolean, Unit> {
    override fun invoke(code: String?, msg: String, fromCache: Boolean): Unit {
        // Both branches pass identical arguments, so fromCache does not change what is reported.
        if (fromCache) {
            DramaTrackReporter.trackPopupEcpmOnly(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        } else {
            DramaTrackReporter.trackPopupEcpmOnly(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg)
        }
        return Unit
    }
}
