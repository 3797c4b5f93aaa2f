/*
 * Finishes the dialog choice for types other than 1 and 5 once withdraw info gives withdraw
 * visibility and a lottery version. A dialog already stored on the activity goes straight to
 * callBack unchanged. The rules run only when none is stored, and the pick is saved on the
 * activity before callBack runs.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog2
import unnamed.BiCallback
import unnamed.OneArgFunction

/**
 * Picks the success dialog once the withdraw state is known, reusing an already chosen dialog.
 */
class SuccessDialogVisibilityCallback(
    private val activity: DramaPlayActivity,
    private val fromReceiveAward1Success: Boolean,
    private val callBack: OneArgFunction<AnimationDialog2, Unit>
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(withdrawVisible: Boolean, lotteryVersion: Int) {
        if (activity.successMovieTicketDramaDialog == null) {
            if (withdrawVisible) {
                val redPocketAmount = DataCenter.getInstance().redPocketAmount
                // Checks run in priority order and the first match returns. The award-success plus
                // isUserType14 case comes first, then the six user-type checks, and both give
                // dialog 5.
                if (fromReceiveAward1Success && UserUtil.isUserType14(redPocketAmount)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
                if (UserUtil.isUserType5(redPocketAmount)
                    || UserUtil.isUserType7(redPocketAmount)
                    || UserUtil.isUserType9(redPocketAmount)
                    || UserUtil.isDialog5UserType(redPocketAmount)
                    || UserUtil.isUserType12(redPocketAmount)
                    || UserUtil.isUserType13(redPocketAmount)
                ) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog5
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
                // Lottery version 2 gives dialog 2, and any other version falls through to dialog
                // 1.
                if (lotteryVersion == 2) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog2
                    callBack(activity.successMovieTicketDramaDialog!!)
                    return
                }
            }
            // Reached when withdraw is hidden or no rule matched. For example, withdrawVisible
            // true with no user-type match and lotteryVersion 1 ends here with dialog 1.
            activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
        }
        callBack(activity.successMovieTicketDramaDialog!!)
    }
}
