/*
 * Builds a new DramaOverDramaDialog bound to the activity on every call, so each caller gets its
 * own instance.
 */
package com.syvetor.drama.play

import unnamed.ZeroArgFunction

/**
 * 内部使用，类似 lambda
 */
class DramaOverDramaDialogFactory(private val activity: DramaPlayActivity) : ZeroArgFunction<DramaOverDramaDialog> {
    override fun invoke(): DramaOverDramaDialog {
        return DramaOverDramaDialog(activity)
    }
}
