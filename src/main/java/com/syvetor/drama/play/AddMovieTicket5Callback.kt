/*
 * Reacts to a failed ticket add. It reports false to the waiting callback and passes the error on
 * to the presenter's ticket listener.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgFunction

class AddMovieTicket5Callback(private val dramaItem: DramaItem,
                              private val unLockCurrent: Int,
                              private val addMovieTicketCallBack: OneArgFunction<Boolean, Unit>,
                              private val presenter: DramaPlayPresenter,
                              private val current: Int
) : OneArgFunction<String, Unit> {
    override fun invoke(errorMsg: String) {
        // The episode is looked up by unLockCurrent, while current is passed to the listener
        // unchanged.
        val episodeId = dramaItem.getEpisode(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        // Nothing is reported when the presenter has no listener set.
        presenter.movieTicketListener?.addMovieTicketError(errorMsg, current, episodeId)
    }
}
