/*
 * On a ticket award, asks DataCenter for the user's ticket counts and gives the awarded count,
 * drama item, presenter and current index to a success callback that reports them.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.OneArgFunction

class AddMovieTicketByOverCallback(private val dramaItem: DramaItem,
                                    private val presenter: DramaPlayPresenter,
                                    private val current: Int
) : OneArgFunction<Int, Unit> {
    override fun invoke(awardMovieTicket: Int) {
        DataCenter.instance.requestUserMovieTicket(AddMovieTicketByOverSuccessCallback(awardMovieTicket, dramaItem, presenter, current))
    }
}
