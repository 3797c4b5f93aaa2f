/*
 * Handles user statistics by asking UserUtil whether the user is in the withdraw guide test group,
 * passing the activity and episode on to UnlockFailCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfileData

class CanNotUserMovieTicket3Lambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfileData.UserStatistics) -> Unit {
    override fun invoke(p1: UserProfileData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            UnlockFailCallback(p1, activity, unLockEpisode)
        )
    }
}
