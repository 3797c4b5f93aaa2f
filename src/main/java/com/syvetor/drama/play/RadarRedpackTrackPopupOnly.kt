/*
 * Reports a popup-only event from the activity's current drama item, module name, order and search
 * keywords on every call, with no condition.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

class RadarRedpackTrackPopupOnly(private val activity: DramaPlayActivity) : ZeroArgFunction<Unit> {
    override fun invoke() {
        val dramaItem = activity.dramaItem
        DramaTrackReporter.trackPopupOnly(dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
