package com.syvetor.drama.play

import unnamed.OneArgFunction

object AddMovieTicketByOverErrorCallback : OneArgFunction<String, Unit> {
    override fun invoke(errorMsg: String) {
        // The error is ignored.
    }
}
