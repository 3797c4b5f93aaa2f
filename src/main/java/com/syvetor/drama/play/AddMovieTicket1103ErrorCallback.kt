/*
 * Handles a failed movie-ticket request: the caller's callback gets false first, then any listener
 * on the presenter gets the message along with current and the episode at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicket1103ErrorCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(error: String) {
        val episodeInfo = dramaItem.getEpisode(unLockCurrent)
        callback.invoke(false)
        presenter.listener?.addMovieTicketError(error, current, episodeInfo)
    }
}
