/*
 * Starts the unlock flow for when a movie ticket cannot be used. It takes the membership flag,
 * requests user statistics, and passes the flag and episode to the next callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

/**
 * 无法使用观影券时的解锁流程: 先请求用户统计数据
 */
class CanNotUserMovieTicketCallback4(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : (Boolean) -> Unit {
    override fun invoke(isMemberUser: Boolean) {
        DataCenter.getInstance().requestUserStatisticalData(
            CanNotUserMovieTicketCallback4Inner(activity, isMemberUser, unLockEpisode)
        )
    }
}
