/*
 * Decides whether the episode can be paid for with a movie ticket. For code 5 it tells the view
 * straight away from episode.locked; for any other code it asks DataCenter for the user mode and
 * lets UserMovieTicketCheckCallback decide.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo3

internal class UserMovieTicketCallback(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val balanceBean: UserInfo3?,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 5) {
            if (episode.locked) {
                presenter.view?.canNotUserMovieTicket(episode)
            } else {
                presenter.view?.canUserMovieTicket(episode, balanceBean)
            }
        } else {
            DataCenter.getInstance().getUserMode(
                UserMovieTicketCheckCallback(episode, presenter, balanceBean)
            )
        }
    }
}
