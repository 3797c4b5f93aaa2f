/*
 * Looks up the TextView with id tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user in the
 * activity on every call, without caching the result.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R
import unnamed.ZeroArgFunction

class TicketLotteryUserTextViewProvider(private val activity: DramaPlayActivity) :
    ZeroArgFunction<TextView> {
    override fun invoke(): TextView = activity.findViewById(R.id.tv_fl_use_movie_ticket_lotteryAndLevelWithdraw_user)
}
