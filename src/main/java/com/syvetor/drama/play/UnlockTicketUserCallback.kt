/*
 * Unlocks an episode with a ticket once the user's statistics arrive. It first asks UserUtil
 * whether the user is in the withdraw-guide test group, and all further work runs inside that
 * callback. There it reports tracking and, if a current drama item exists, shows loading. It then
 * asks the presenter to unlock the episode, passing the current episode number.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.StringDecoder
import unnamed.UserProfileData

class UnlockTicketUserCallback(private val activity: DramaPlayActivity, private val unlockEpisode: DramaItem.Episode) : OneArgFunction<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatisticalData: UserProfileData.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup { isWithdrawGuideTestGroup: Boolean ->
            if (isWithdrawGuideTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
                DramaStatTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
            val trackData = activity.lastUnlockDramaDialogShowTrack50Data
            if (trackData != null) {
                val track51Data = DramaTrackReporter.Track51Data(trackData)
                track51Data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackTrack51Data(track51Data)
                // Cleared so that one saved dialog show produces at most one Track51Data report.
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }
            val dramaItem = activity.dramaItem
            // With no current drama item, no unlock request is sent and no loading is shown.
            if (dramaItem != null) {
                activity.showLoadingWithAni()
                (DramaPlayActivity.getPresenter(activity)).unlockEpisodeWithTicket(dramaItem, dramaItem.getCurrentEpisodeNo(), unlockEpisode) { unlockStatus: Boolean ->
                    if (unlockStatus) {
                        // On success the loading is just hidden. On failure a decoded message is
                        // shown that hides by itself.
                        activity.hideLoading()
                    } else {
                        activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
    }
}
