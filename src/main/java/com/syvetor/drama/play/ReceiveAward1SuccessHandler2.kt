/*
 * Adapts a callback that receives two location arrays into a ReceiveAward1SuccessAction2, holding
 * the activity, the shared flags and the dialog callback and adding the locations on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

class ReceiveAward1SuccessHandler2(
    activityRef: DramaPlayActivity,
    isWithdrawGuideTest2Ref: Ref.BooleanRef,
    isWithdrawGuideTest4Ref: Ref.BooleanRef,
    isWithdrawGuideTest123Ref: Ref.BooleanRef,
    successMovieTicketDramaDialogRunnableRef: (IntArray?, IntArray?) -> Unit,
) : Function2<IntArray?, IntArray?, Unit> {

    private val activity: DramaPlayActivity =
        activityRef
    private val isWithdrawGuideTest2: Ref.BooleanRef =
        isWithdrawGuideTest2Ref
    private val isWithdrawGuideTest4: Ref.BooleanRef =
        isWithdrawGuideTest4Ref
    private val isWithdrawGuideTest123: Ref.BooleanRef =
        isWithdrawGuideTest123Ref
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit =
        successMovieTicketDramaDialogRunnableRef

    /**
     * A new action is built on every call and captures these locations, so earlier calls' arrays
     * are never reused.
     */
    override fun invoke(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?
    ) {
        // The action is an (Int) -> Unit, and the int it is invoked with picks its branch.
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1SuccessAction2(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        )

    }
}
