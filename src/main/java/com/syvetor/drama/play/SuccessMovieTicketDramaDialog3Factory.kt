/*
 * Builds a new SuccessMovieTicketDramaDialog3 for the given DramaPlayActivity on every invoke,
 * without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class SuccessMovieTicketDramaDialog3Factory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<SuccessMovieTicketDramaDialog3> {
    override fun invoke(): SuccessMovieTicketDramaDialog3 = SuccessMovieTicketDramaDialog3(activity)
}
