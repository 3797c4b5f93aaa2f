/*
 * Ad-result callback that ignores its Boolean argument and does nothing.
 */
package com.syvetor.drama.play

import unnamed.OneArgFunction

object AdFailedNoop : OneArgFunction<Boolean, Unit> {

    override fun invoke(adClosed: Boolean) {
    }
}
