/*
 * Picks the unlock flow for an episode from an integer type and the user's type in DataCenter. For
 * some user types it routes to guide test 5 or 6. On type 5 it can load an unlock ad instead,
 * handled by CanNotUserMovieTicketAdLoadedLambda. Every other combination falls back to the
 * activity's plain unlock dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.unLockDramaGuideTest5
import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.unLockDramaGuideTest6

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

class CanNotUserMovieTicketTypeLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // User type is read afresh inside each branch, so only types 5, 1 and 4 consult it.
        when (p1) {
            5 -> {
                val userType = DataCenter.getInstance().userType
                if (UserUtil.isUserType2001(userType)) {
                    // On type 5, only user type 2001 goes to guide test 5; every other user type
                    // loads an ad.
                    unLockDramaGuideTest5(activity, unLockEpisode)
                } else {
                    // The loading animation must start before the ad request, because the
                    // ad-loaded lambda hides it.
                    activity.showLoadingWithAni()
                    activity.presenter.loadAdForUnlock(
                        CanNotUserMovieTicketAdLoadedLambda(
                            activity,
                            unLockEpisode
                        )
                    )
                }
            }
            1 -> {
                val userType = DataCenter.getInstance().userType
                // 1102 and 1104 go to guide test 5, 1103 and 1106 to test 6, and the rest to the
                // plain dialog.
                if (UserUtil.isUserType1102(userType) || UserUtil.isUserType1104(userType)) {
                    unLockDramaGuideTest5(activity, unLockEpisode)
                } else if (UserUtil.isUserType1103(userType) || UserUtil.isUserType1106(userType)) {
                    unLockDramaGuideTest6(activity, unLockEpisode)
                } else {
                    activity.unlockDramaDialogShow(unLockEpisode)
                }
            }
            4 -> {
                val userType = DataCenter.getInstance().userType
                // On type 4, user types 5, 7, 9, 12, 13 and other go to test 5, and 6, 8, 10 and
                // 14 to test 6.
                if (UserUtil.isUserType5(userType)
                    || UserUtil.isUserType7(userType)
                    || UserUtil.isUserType9(userType)
                    || UserUtil.isUserTypeOther(userType)
                    || UserUtil.isUserType12(userType)
                    || UserUtil.isUserType13(userType)
                ) {
                    unLockDramaGuideTest5(activity, unLockEpisode)
                } else if (UserUtil.isUserType6(userType) || UserUtil.isUserType8(userType) || UserUtil.isUserType10(userType) || UserUtil.isUserType14(
                        userType
                    )
                ) {
                    unLockDramaGuideTest6(activity, unLockEpisode)
                } else {
                    activity.unlockDramaDialogShow(unLockEpisode)
                }
            }
            else -> {
                // Unknown types, including 0 or negatives, open the plain unlock dialog.
                activity.unlockDramaDialogShow(unLockEpisode)
            }
        }
    }
}
