/*
 * Handles closing the up-level withdraw dialog, which UpLevelDramaLambda sets it on. It reports a
 * popup click with the current drama, module name, module order and search keywords, then posts
 * StatusHolder(1) on the default EventBus.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder

class CloseDialogLambda(private val activity: DramaPlayActivity) : Lambda<Unit>(1), (Boolean)->Unit {
    override fun invoke(isGrantIncome: Boolean) {
        DramaTrackReporter.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        EventBus.getDefault().post(StatusHolder(1))
    }
}
