/*
 * Decides how to unlock an episode once a fast-ad config result arrives. A shared boolean
 * reference, read when the callback runs, picks either the watch-video path or the KP path. Both
 * paths first turn any pending Track50 data stored on the activity into a Track51 report, then
 * clear it. The watch-video path also branches on the user type derived from withdrawGuideTest.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.watchVideoUnlock1102

import com.syvetor.drama.util.UserUtil

import kotlin.jvm.internal.Ref

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserProfileData

class WatchKpUnlockRunnableCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String,
) : Function1<UserProfileData.FastAdConfig?, Unit> {
    override fun invoke(p1: UserProfileData.FastAdConfig?) {
        // Because checkWatchVideo is a Ref.BooleanRef, its element is read at invocation rather
        // than at construction, so a change the owner makes later still picks the branch.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Clearing the field after reporting means a repeated invocation finds null and sends
            // no second Track51 report for the same dialog data.
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Date = DramaTrackReporter.Track51Data(it)
                track51Date.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackTrack51Data(track51Date)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // User types 1102 and 1104 share the variant that also receives addBalance; every
            // other type takes the plain unlock.
            if (UserUtil.isUserType1102(withdrawGuideTest) || UserUtil.isUserType1104(
                    withdrawGuideTest
                )
            ) {
                watchVideoUnlock1102(
                    activity,
                    unLockEpisode,
                    addBalance,
                )
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Date = DramaTrackReporter.Track51Data(it)
                track51Date.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackTrack51Data(track51Date)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // Here kpEcpm and addBalanceHalf are passed, while the full addBalance goes only to
            // the 1102/1104 branch above.
            watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
        }
    }
}
