/*
 * Handles closing of the guide test 5 flow. It posts StatusHolder(1) on the default EventBus and
 * resumes red packet scanning. If a show event for dialog 2 was recorded, it reports a matching
 * close event. Finally it tells the activity that the reward failed for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfileData

class UnlockGuideTest5CloseLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfileData.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfileData.UserStatistics) {
        EventBus.getDefault().post(StatusHolder(1))
        activity.resumeScanRedPacked()
        val lastUnlockDramaDialog2ShowTrack50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
        // The stored event is cleared after reporting, so a second close reports nothing extra.
        if (lastUnlockDramaDialog2ShowTrack50Data != null) {
            val track51Data = DramaTrackReporter.Track51Data(lastUnlockDramaDialog2ShowTrack50Data)
            track51Data.ecpm = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            DramaTrackReporter.trackTrack51Data(track51Data)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
