package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo3

/** The movie-ticket success dialog's go action: the ticket flies to its places, then the episode unlocks with it. */
class MovieTicketDialogShownCallback(
    val dramaActivity: DramaPlayActivity,
    val isUserIdInGroup: Boolean,
    val couldWithdraw: Boolean,
    val episode: DramaItem.Episode,
    val bean: UserInfo3,
    val runnable: (IntArray, IntArray) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(ticketLocation: IntArray?, redPocketLocation: IntArray?) {
        if (ticketLocation != null && redPocketLocation != null) {
            runnable(ticketLocation, redPocketLocation)
        }
        MovieTicketRunnableStep3(dramaActivity, episode, bean).invoke(couldWithdraw)
    }
}
