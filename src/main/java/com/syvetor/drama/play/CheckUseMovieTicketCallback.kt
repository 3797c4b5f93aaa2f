/*
 * Routes a boolean result for an episode. True delivers the drama reward directly with a null
 * second argument. False pauses the red packet scan, then asks the activity to check movie-ticket
 * use.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgFunction

/**
 * 内部使用，类似 lambda
 */
class CheckUseMovieTicketCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.dramaRewardArrived(episode, null)
        } else {
            activity.pauseScanRedPacked()
            activity.checkUseMovieTicket(episode)
        }
    }
}
