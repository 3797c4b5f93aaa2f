/*
 * Routes a dialog type code to a success dialog kept on DramaPlayActivity. Types 1 and 5 pick one
 * directly from the DataCenter red pocket amount. Any other type hands the choice to
 * SuccessDialogVisibilityCallback through loadWithdrawInfo. The pick is stored in
 * activity.successMovieTicketDramaDialog before callBack receives it, so later calls can see and
 * reuse it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog2
import unnamed.OneArgFunction

/**
 * Chooses which success dialog to show for the given dialog type and hands it to [callBack].
 */
class SuccessDialogTypeCallback(
    private val activity: DramaPlayActivity,
    private val callBack: OneArgFunction<AnimationDialog2, Unit>,
    private val fromReceiveAward1Success: Boolean
) : OneArgFunction<Int, Unit> {
    override fun invoke(type: Int) {
        when (type) {
            1 -> {
                val redPocketAmount = DataCenter.getInstance().redPocketAmount
                // Amounts that pass either the 1102 or the 1104 user-type check get dialog 6, and
                // every other amount gets dialog 1.
                if (UserUtil.isUserType1102(redPocketAmount) || UserUtil.isUserType1104(redPocketAmount)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog6
                    callBack(activity.successMovieTicketDramaDialog!!)
                } else {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog1
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
            }
            5 -> {
                val amount = DataCenter.getInstance().redPocketAmount
                if (UserUtil.isUserType2001(amount)) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                    callBack(activity.successMovieTicketDramaDialog!!)
                } else {
                    // A type-5 amount that fails the check keeps whatever dialog is already stored
                    // and only falls back to dialog 3 when none is set. For example, if dialog 1
                    // was stored earlier, dialog 1 is passed on.
                    if (activity.successMovieTicketDramaDialog == null) {
                        activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                    }
                    callBack(activity.successMovieTicketDramaDialog!!)
                }
            }
            else -> {
                // For these types, callBack is invoked by SuccessDialogVisibilityCallback rather
                // than here.
                DataCenter.getInstance().loadWithdrawInfo(
                    SuccessDialogVisibilityCallback(
                        activity,
                        fromReceiveAward1Success,
                        callBack
                    )
                )
            }
        }
    }
}
