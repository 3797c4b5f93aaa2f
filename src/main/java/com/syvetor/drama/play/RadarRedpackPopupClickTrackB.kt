/*
 * Reports a popup click built from the activity's current drama item, module name, module order
 * and search keywords plus two decoded labels, whenever invoked.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.StringDecoder

class RadarRedpackPopupClickTrackB(private val activity: DramaPlayActivity) : OneArgFunction<String?, Unit> {
    override fun invoke(pocketId: String?) {
        val dramaItem = activity.dramaItem
        DramaTrackReporter.trackPopupClick(dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
