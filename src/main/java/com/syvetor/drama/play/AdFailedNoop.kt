package com.syvetor.drama.play

import unnamed.OneArgFunction

object AdFailedNoop : OneArgFunction<Boolean> {

    override fun invoke(adClosed: Boolean) {
    }
}
