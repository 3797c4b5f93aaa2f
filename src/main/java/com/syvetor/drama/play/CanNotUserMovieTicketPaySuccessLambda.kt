/*
 * Builds and reports a track event flagged true for a paid unlock. It records the activity's drama
 * context, the ecpm as the pop button and a ticket count. It then shows the unlock dialog with the
 * given string as its add balance. The logic mirrors the no-ad fallback in
 * CanNotUserMovieTicketAdLoadedLambda.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class CanNotUserMovieTicketPaySuccessLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val ecpm: Double
) : (String) -> Unit {
    override fun invoke(s: String) {
        var flag = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val trackData = DramaTrackReporter.TrackData()
        val dramaIndexByCache = DataCenter.getInstance().dramaIndexByCache
        val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
        trackData.dramaItem = activity.dramaItem
        trackData.moduleName = activity.moduleName
        trackData.moduleOrder = activity.moduleOrder
        trackData.searchKeywords = activity.searchKeywords
        trackData.popName = flag
        // The ecpm goes in unscaled, e.g. 1500.0 becomes "1500.0".
        trackData.popButton = ecpm.toString()
        trackData.flag = true
        // A null count gives 2; otherwise the stored count plus one.
        trackData.number = (totalAddTicketTimes ?: 1) + 1
        activity.lastUnlockDramaDialogShowTrack50Data = trackData
        DramaTrackReporter.trackTrack50Data(trackData)
        // s is the string this callback receives, for example from dealShowFanli on the ad-loaded
        // path.
        activity.unlockDramaDialog.setAddBalance(s)
        if (activity.ksDramaPlayFragment != null || UserGroupTestManager.getLazyInstance().isUserIdInGroup()) {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                2
            )
        } else {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                1
            )
        }
    }
}
