/*
 * Builds a new UpLevelDramaDialog for the given activity on every invoke, without caching it.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

class UpLevelDramaDialogFactory(private val activity: DramaPlayActivity) :
    ZeroArgFunction<UpLevelDramaDialog> {
    override fun invoke(): UpLevelDramaDialog = UpLevelDramaDialog(activity)
}
