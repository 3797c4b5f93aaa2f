/*
 * Reports a red-packet event for the activity's current drama and module context, passing the
 * given pocket id. Nothing is reported when the id is null.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.StringDecoder

class RadarRedpackTrackRedpacket(private val activity: DramaPlayActivity) : OneArgFunction<String?, Unit> {
    override fun invoke(pocketId: String?) {
        if (pocketId != null) {
            DramaTrackReporter.trackRedpacket(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), pocketId)
        }
    }
}
