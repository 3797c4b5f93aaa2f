/*
 * Tells the view whether an episode can be paid for with movie tickets, given the ticket counts.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo3

internal class RequestUserMovieTicketCallback(
    private val presenter: DramaPlayPresenter,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo3?
) : Function2<Int, Int, Unit> {
    override fun invoke(movieTicket: Int, bagMovieTicket: Int) {
        // The -1 path and the normal path reach the same decision, which depends only on
        // movieTicket being positive. For example, (3, -1) reports can-use, while (-1, 5) and (0,
        // 8) report cannot-use.
        if (movieTicket == -1 || bagMovieTicket == -1) {
            if (movieTicket > 0) {
                presenter.getView()?.canUserMovieTicket(episode, movieTicketBalanceBean)
            } else {
                presenter.getView()?.canNotUserMovieTicket(episode)
            }
            return
        }
        if (movieTicket > 0) {
            presenter.getView()?.canUserMovieTicket(episode, movieTicketBalanceBean)
        } else {
            presenter.getView()?.canNotUserMovieTicket(episode)
        }
    }
}
