/*
 * On a successful movie-ticket request, this handler writes a session token and the drama into the
 * user info, reports true through the callback, then forwards everything to the listener.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

class AddMovieTicket5SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (UserInfo3) -> Unit {
    override fun invoke(userInfo3: UserInfo3) {
        val key = ByteArray(0)
        val nonce = ByteArray(0)
        // The token is replaced here, before any listener call, so both the callback and the
        // listener run after the new token is in place.
        userInfo3.sessionToken = StringDecoder.decode(key, nonce)
        userInfo3.vipInfo = dramaItem
        val episodeInfo = dramaItem.getEpisode(unLockCurrent)
        callback.invoke(true)
        presenter.listener?.addMovieTicketSuccess(userInfo3, current, episodeInfo)
    }
}
