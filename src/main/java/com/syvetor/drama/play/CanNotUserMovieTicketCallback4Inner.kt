/*
 * Second step of the unlock chain. Once user statistics arrive, it asks whether the user is in the
 * withdraw-guide test group. It then forwards the statistics, the membership flag and the episode
 * to the final callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfileData

/** 用户统计数据就绪: 查询提现引导实验分组 */
class CanNotUserMovieTicketCallback4Inner(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode,
) : (UserProfileData.UserStatistics) -> Unit {
    override fun invoke(userStatisticalData: UserProfileData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(
            CanNotUserMovieTicketCallback4InnerInner(
                userStatisticalData, activity, isMemberUser, unLockEpisode
            )
        )
    }
}
