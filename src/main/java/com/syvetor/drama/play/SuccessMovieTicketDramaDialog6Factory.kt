/*
 * Builds a new SuccessMovieTicketDramaDialog6 for the given DramaPlayActivity on every invoke,
 * without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class SuccessMovieTicketDramaDialog6Factory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<SuccessMovieTicketDramaDialog6> {
    override fun invoke(): SuccessMovieTicketDramaDialog6 = SuccessMovieTicketDramaDialog6(activity)
}
