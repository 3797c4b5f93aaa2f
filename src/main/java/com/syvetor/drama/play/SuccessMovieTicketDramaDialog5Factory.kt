/*
 * Builds a new SuccessMovieTicketDramaDialog5 for the given DramaPlayActivity on every invoke,
 * without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class SuccessMovieTicketDramaDialog5Factory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<SuccessMovieTicketDramaDialog5> {
    override fun invoke(): SuccessMovieTicketDramaDialog5 = SuccessMovieTicketDramaDialog5(activity)
}
