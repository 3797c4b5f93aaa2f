/*
 * Builds a new UnlockDramaDialog3 for the given activity on every invoke, without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class UnlockDramaDialog3Factory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<UnlockDramaDialog3> {
    override fun invoke(): UnlockDramaDialog3 = UnlockDramaDialog3(activity)
}
