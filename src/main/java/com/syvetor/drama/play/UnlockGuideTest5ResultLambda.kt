/*
 * Chooses and shows an unlock dialog for guide test 5 from a fast ad config. checkWatchVideo
 * decides whether the watch-video variant, show2, or the plain show is used. Along the way it
 * writes the result into the shared watchVideoFlag. User type from DataCenter decides between
 * unlockDramaDialog3 and unlockDramaDialog2. The same mapping is used on both branches, so only
 * the method called differs.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.checkWatchVideo

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfileData

class UnlockGuideTest5ResultLambda(
    private val watchVideoFlag: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(result: UserProfileData.FastAdConfig?) {
        // Read once, so both branches route by the same user type.
        val userType = DataCenter.getInstance().userType
        // A null config is passed straight to checkWatchVideo; whichever way it answers decides
        // show2 versus show.
        if (checkWatchVideo(result)) {
            val flag = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            val flag1 = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            // watchVideoFlag is a shared Ref, so setting it here lets the code holding the same
            // Ref see the choice.
            watchVideoFlag.element = true
            // Other, 12, 1104 and 2001 use dialog 3; 1102 and any remaining type use dialog 2,
            // e.g. type 1103 gets dialog 2.
            if (UserUtil.isUserTypeOther(userType) || UserUtil.isUserType12(userType)) {
                activity.unlockDramaDialog3
                    .show2(
                        activity.dramaItem, unLockEpisode
                    )
            } else if (UserUtil.isUserType1102(userType)) {
                activity.unlockDramaDialog2
                    .show2(
                        activity.dramaItem, unLockEpisode
                    )
            } else if (UserUtil.isUserType1104(userType)) {
                activity.unlockDramaDialog3
                    .show2(
                        activity.dramaItem, unLockEpisode
                    )
            } else if (UserUtil.isUserType2001(userType)) {
                activity.unlockDramaDialog3
                    .show2(
                        activity.dramaItem, unLockEpisode
                    )
            }else {
                activity.unlockDramaDialog2
                    .show2(
                        activity.dramaItem, unLockEpisode
                    )
            }
        } else {
            // Reset to false so a stale true from an earlier call is not kept.
            watchVideoFlag.element = false
            // Same user type mapping as above, calling show instead of show2.
            if (UserUtil.isUserTypeOther(userType) || UserUtil.isUserType12(userType)) {
                activity.unlockDramaDialog3
                    .show(
                        activity.dramaItem,
                        unLockEpisode
                    )
            } else if (UserUtil.isUserType1102(userType)) {
                activity.unlockDramaDialog2
                    .show(
                        activity.dramaItem,
                        unLockEpisode
                    )
            } else if (UserUtil.isUserType1104(userType)) {
                activity.unlockDramaDialog3
                    .show(
                        activity.dramaItem,
                        unLockEpisode
                    )
            } else if (UserUtil.isUserType2001(userType)) {
                activity.unlockDramaDialog3
                    .show(
                        activity.dramaItem,
                        unLockEpisode
                    )
            }else {
                activity.unlockDramaDialog2
                    .show(
                        activity.dramaItem, unLockEpisode
                    )
            }
        }
    }
}
