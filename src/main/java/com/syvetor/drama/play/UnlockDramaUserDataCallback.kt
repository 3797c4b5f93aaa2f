/*
 * Decides how an episode gets unlocked once the ad config arrives. If checkWatchVideo accepts the
 * config, the watch-video path runs: user types 1103 and 1106 get the 1102 variant with
 * addBalance, and all others get the plain one. Otherwise it shows loading, stores the episode on
 * the activity and loads a rewarded ad whose listener receives addBalanceHalf instead.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.checkWatchVideo
import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.watchVideoUnlock1102

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

class UnlockDramaUserDataCallback(
    private val addBalance: String?,
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String?
) : (UserProfileData.FastAdConfig?) -> Unit {


    override fun invoke(fastAdConfig: UserProfileData.FastAdConfig?) {
        // 检查开放策略
        if (checkWatchVideo(fastAdConfig)) {

            val unlockSong =    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val unlockUnused = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val loadSomeName = DataCenter.getInstance().getRedPocketAmount()
            if (!UserUtil.isUserType1103(loadSomeName) && !UserUtil.isUserType1106(loadSomeName)) {
                watchVideoUnlock(activity, unlockEpisode)
            } else {
                // 观看视频解锁
                watchVideoUnlock1102(activity, unlockEpisode,addBalance)
            }

        } else {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Set before loadUnlockAd is called, so the field already holds this episode while the
            // ad loads.
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode
            activity.presenter.loadUnlockAd(activity,UnlockDramaAdListener(activity, unlockEpisode,addBalanceHalf))
        }
    }


}
