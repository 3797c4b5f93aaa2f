/*
 * Holds the state needed to go on once the movie-ticket dialog closes, and hands the activity,
 * user info, episode and couldWithdraw to the second step.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo3

/** The movie-ticket success dialog closed: the episode unlocks with the ticket. */
class MovieTicketDialogDismissCallback(
    val couldWithdraw: Boolean,
    val dramaActivity: DramaPlayActivity,
    val isUserIdInGroup: Boolean,
    val episode: DramaItem.Episode,
    val bean: UserInfo3,
    val runnable: (IntArray, IntArray) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    /**
     * Both locations are ignored and the held runnable is not invoked, so closing the dialog goes
     * straight to the next step with no ticket animation.
     */
    override fun invoke(ticketLocation: IntArray?, redPocketLocation: IntArray?) {
        MovieTicketRunnableStep2(dramaActivity, bean, episode).invoke(couldWithdraw)
    }
}
