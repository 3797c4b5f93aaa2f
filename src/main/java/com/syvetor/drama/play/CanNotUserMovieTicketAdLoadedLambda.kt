/*
 * Runs after an ad load for unlocking an episode and opens the unlock dialog. With ad data
 * present, it hands the ad's ecpm, scaled by 1000, to DataCenter.dealShowFanli. The next step is
 * CanNotUserMovieTicketPaySuccessLambda, which carries the raw ecpm. Without ad data, it reports a
 * track event flagged false and shows the dialog with an empty add balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdDisplayManager
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class CanNotUserMovieTicketAdLoadedLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (AdDisplayManager?) -> Unit {

    override fun invoke(loadVideoAd: AdDisplayManager?) {
        // Hides the loading shown before loadAdForUnlock, on both the success and the fallback
        // path.
        activity.hideLoading()
        // The manager and its ad data must both be non-null to read ecpm; otherwise the fallback
        // below runs.
        if (loadVideoAd != null && loadVideoAd.getAdData() != null) {
            val ecpm = loadVideoAd.adData.ecpm
            DataCenter.getInstance().dealShowFanli(
                DecimalUtils.divideDouble(ecpm, 1000.0).toString(),
                CanNotUserMovieTicketPaySuccessLambda(activity, unLockEpisode, ecpm)
            )
        } else {
            val trackData = DramaTrackReporter.TrackData()
            val dramaIndexByCache = DataCenter.getInstance().dramaIndexByCache
            val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
            trackData.dramaItem = activity.dramaItem
            trackData.moduleName = activity.moduleName
            trackData.moduleOrder = activity.moduleOrder
            trackData.searchKeywords = activity.searchKeywords
            trackData.popName = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            trackData.popButton = ""
            trackData.flag = false
            // A missing statistic counts as 1, so null gives 2 and a stored 3 gives 4.
            trackData.number = (totalAddTicketTimes ?: 1) + 1
            // Saved on the activity as the most recent unlock dialog show track data before
            // reporting.
            activity.lastUnlockDramaDialogShowTrack50Data = trackData
            DramaTrackReporter.trackTrack50Data(trackData)
            activity.unlockDramaDialog.setAddBalance("")
            // Dialog mode 2 is used when a ks fragment exists or the user id is in the test group;
            // otherwise mode 1.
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

}
