/*
 * Ignores both arguments and starts the new-user red pocket check. The ViewDramaLoginCallback it
 * passes carries the same activity and episode index onward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback

/**
 * 内部使用，类似 lambda
 */
class ViewDramaFinishCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        UserUtil.needShowNewUserRedPocket(ViewDramaLoginCallback(activity, episodeIndex))
    }
}
