/*
 * Builds a new UnlockDramaDialog2 for the given activity on every invoke, without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class UnlockDramaDialog2Factory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<UnlockDramaDialog2> {
    override fun invoke(): UnlockDramaDialog2 = UnlockDramaDialog2(activity)
}
