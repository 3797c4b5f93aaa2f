/*
 * Builds a new SuccessMovieTicketDramaDialog2 for the given DramaPlayActivity on every invoke,
 * without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class SuccessMovieTicketDramaDialog2Factory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<SuccessMovieTicketDramaDialog2> {
    override fun invoke(): SuccessMovieTicketDramaDialog2 = SuccessMovieTicketDramaDialog2(activity)
}
