/*
 * Builds a new UnlockDramaDialog for the given activity on every invoke, without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class UnlockDramaDialogFactory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<UnlockDramaDialog> {
    override fun invoke(): UnlockDramaDialog = UnlockDramaDialog(activity)
}
