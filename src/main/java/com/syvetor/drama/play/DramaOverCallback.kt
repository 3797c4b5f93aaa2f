package com.syvetor.drama.play

import unnamed.DramaItem

/** When the last episode of a drama has played: claims the movie tickets for finishing it, under the user's mode. */
class DramaOverCallback(private val dramaItem: DramaItem, private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        activity.getPresenter().addMovieTicketByOver(dramaItem, userMode ?: "", dramaItem.currentEpisodeNo, "", "", 0)
    }
}
