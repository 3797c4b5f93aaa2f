/*
 * Builds a new SuccessMovieTicketDramaDialog1 for the given DramaPlayActivity on every invoke,
 * without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class SuccessMovieTicketDramaDialog1Factory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<SuccessMovieTicketDramaDialog1> {
    override fun invoke(): SuccessMovieTicketDramaDialog1 = SuccessMovieTicketDramaDialog1(activity)
}
