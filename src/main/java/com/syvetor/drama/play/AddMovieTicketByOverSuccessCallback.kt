/*
 * Packs the awarded count, the two ticket counts returned by DataCenter and the drama item into a
 * UserInfo3. It then passes that, with the current index, to the presenter's ticket listener.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.UserInfo3

class AddMovieTicketByOverSuccessCallback(private val awardMovieTicket: Int,
                                           private val dramaItem: DramaItem,
                                           private val presenter: DramaPlayPresenter,
                                           private val current: Int
) : BiCallback<Int, Int, Unit> {
    override fun invoke(currMovieTicket: Int, totalMovieTicket: Int) {
        val userInfo3 = UserInfo3()
        userInfo3.awardMovieTicket = awardMovieTicket
        userInfo3.currMovieTicket = currMovieTicket
        userInfo3.totalMovieTicket = totalMovieTicket
        userInfo3.vipInfo = dramaItem
        // Nothing is reported when the presenter has no listener set.
        presenter.movieTicketListener?.addMovieTicketByOverSuccess(userInfo3, current)
    }
}
