/*
 * Supplies a Runnable that first reports a popup tracking event with the activity's drama item and
 * module details. It then posts a StatusHolder event on the default EventBus and finally shows the
 * activity's level-up dialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

class UpLevelDramaDialogRunnableProvider(private val activity: DramaPlayActivity) :
    ZeroArgFunction<Runnable> {
    override fun invoke(): Runnable = Runnable {
        // Skips all three steps once the activity is destroyed, so a late run neither tracks nor
        // shows a dialog.
        if (activity.isDestroyed) return@Runnable
        DramaTrackReporter.trackPopupOnly(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(StatusHolder(0))
        activity.upLevelDramaDialog.show()
    }
}
