/*
 * Looks up the lottery-and-level-withdraw user's movie-ticket container in the play activity on
 * each call, or returns null.
 */
package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class DramaPlayFlUseMovieTicketLotteryAndLevelWithdrawUser(private val activity: DramaPlayActivity) : (() -> ViewGroup?) {
    override fun invoke(): ViewGroup? =
        activity.findViewById(R.id.fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
}
