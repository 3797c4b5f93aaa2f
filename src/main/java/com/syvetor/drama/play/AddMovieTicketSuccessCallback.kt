/*
 * Handles a successful movie-ticket request: it links the drama to the user info, calls back with
 * true, then lets any listener know, passing current and the unLockCurrent episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo3

class AddMovieTicketSuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserInfo3) -> Unit {
    override fun invoke(userInfo3: UserInfo3) {
        userInfo3.vipInfo = dramaItem
        val episodeInfo = dramaItem.getEpisode(unLockCurrent)
        callback.invoke(true)
        presenter.listener?.addMovieTicketSuccess(userInfo3, current, episodeInfo)
    }
}
