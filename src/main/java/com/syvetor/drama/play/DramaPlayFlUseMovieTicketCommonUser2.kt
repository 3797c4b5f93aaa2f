/*
 * Looks up the second common-user movie-ticket TextView in the play activity on each call, or
 * returns null.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class DramaPlayFlUseMovieTicketCommonUser2(private val activity: DramaPlayActivity) : (() -> TextView?) {
    override fun invoke(): TextView? =
        activity.findViewById(R.id.fl_use_movie_ticket_common_user2)
}
