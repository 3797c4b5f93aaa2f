/*
 * Based on the boolean passed to invoke, either rewards the episode immediately or requests an ad
 * for it.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.OneArgFunction

/**
 * 内部使用，类似 lambda
 */
class ShowAdIfNeededCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            // 不需要展示广告
            activity.dramaRewardArrived(episode, null)
        } else {
            // 需要展示广告
            activity.showLoading("")
            // The loading indicator is shown before the ad request starts, so it covers the wait.
            // Null is passed as the second argument, as in the reward branch.
            activity.presenter.requestAd(episode, null)
        }
    }
}
