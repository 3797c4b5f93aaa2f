/*
 * Handles a failed episode unlock. It may report a popup click, then posts StatusHolder(1) and
 * resumes red-packet scanning. Any saved dialog-show track data becomes a Track51Data report.
 * Finally it marks the episode's reward as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfileData

class UnlockFailCallback(private val userStatisticalData: UserProfileData.UserStatistics, private val activity: DramaPlayActivity, private val unlockEpisode: DramaItem.Episode) : OneArgFunction<Boolean, Unit> {
    override fun invoke(isTicketEnoughToShow: Boolean) {
        // The click is reported only when the flag is true and the user has never added tickets
        // (totalAddTicketTimes == 0).
        if (isTicketEnoughToShow && userStatisticalData.totalAddTicketTimes == 0) {
            DramaStatTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        EventBus.getDefault().post(StatusHolder(1))
        activity.resumeScanRedPacked()
        val trackData = activity.lastUnlockDramaDialogShowTrack50Data
        if (trackData != null) {
            val track51Data = DramaTrackReporter.Track51Data(trackData)
            track51Data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackTrack51Data(track51Data)
            // Clearing the saved data stops the same dialog show from being reported a second
            // time.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unlockEpisode)
    }
}
