/*
 * Receives a Double from the DurationLoader observer it was registered with. It clears
 * flushShowNewUserGuide, then asks the presenter to unlock the stored drama episode with that
 * amount.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.OneArgFunction

/**
 * 内部使用，类似 lambda
 */
class ViewDramaUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : OneArgFunction<Double, Unit> {
    override fun invoke(p1: Double) {
        UserUtil.flushShowNewUserGuide = false
        activity.presenter.unlockWithBalance(dramaItem, episodeIndex, p1)
    }
}
