/*
 * Continues the play flow after the new-user red pocket check and does nothing unless the first
 * argument is true. The second argument is a user type. One type triggers a refresh of user
 * statistics, handled by ViewDramaRewardCallback. Any other type unlocks the current drama, either
 * through a value observed from DurationLoader or by a direct presenter request.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.DurationLoader

/**
 * 内部使用，类似 lambda
 */
class ViewDramaLoginCallback(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            if (UserUtil.isUserType1106(p2)) {
                // 重新拉取一下所有剧的阅读数据
                DataCenter.instance.requestUserStatisticalData(
                    ViewDramaRewardCallback(
                        episodeIndex,
                        activity
                    )
                )
            } else {
                // Nothing happens when the activity has no drama item loaded.
                activity.dramaItem?.let {
                    // Allowed types wait for a DurationLoader value, which ViewDramaUnlockCallback
                    // uses to unlock with balance. Other types unlock at once. Both paths clear
                    // flushShowNewUserGuide before calling the presenter.
                    if (DurationLoader.getInstance().isAllowed(p2)) {
                        DurationLoader.getInstance().observe(ViewDramaUnlockCallback(activity, it, episodeIndex))
                    } else {
                        UserUtil.flushShowNewUserGuide = false
                        activity.presenter.requestUnlock(it, episodeIndex)
                    }
                }
            }
        }
    }
}
