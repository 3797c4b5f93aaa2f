/*
 * Handles the user mode returned by DataCenter. When containsMarker2 accepts it, the view is told
 * from episode.locked whether a movie ticket can be used; otherwise a movie-ticket request goes to
 * DataCenter, and RequestUserMovieTicketCallback handles its result.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo3

internal class UserMovieTicketCheckCallback(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val balanceBean: UserInfo3?,
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (DataCenter.getInstance().containsMarker2(p1)) {
            if (episode.locked) {
                presenter.view?.canNotUserMovieTicket(episode)
            } else {
                presenter.view?.canUserMovieTicket(episode, balanceBean)
            }
        } else {
            DataCenter.getInstance().requestUserMovieTicket(
                RequestUserMovieTicketCallback(presenter, episode, balanceBean)
            )
        }
    }
}
