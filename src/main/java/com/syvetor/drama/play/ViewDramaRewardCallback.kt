/*
 * Reloads the drama when user statistics arrive, under three conditions. The episode index must be
 * above 1, a cached drama index must exist, and total viewed episodes must have reached its first
 * unlock award episode number.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.UserProfileData

/**
 * 内部使用，类似 lambda
 */
class ViewDramaRewardCallback(
    private val episodeIndex: Int,
    private val activity: DramaPlayActivity
) : OneArgFunction<UserProfileData.UserStatistics, Unit> {
    override fun invoke(p1: UserProfileData.UserStatistics) {
        if (episodeIndex > 1) {
            DataCenter.instance.getDramaIndexByCache()?.let {
                // For example, with firstUnlockAwardEpisodeNo 5, a total of 5 or 6 triggers the
                // reload and 4 does not. A null cache skips it entirely.
                if (p1.totalViewEpisode >= it.firstUnlockAwardEpisodeNo) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    activity.presenter.reloadDrama()
                }
            }
        }
    }
}
