/*
 * Third link: it receives a flag and an integer from the red-pocket check and asks
 * DataCenter.checkCurrentBalanceCouldWithdraw to continue with MovieTicketSuccessStep5.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog2
import unnamed.DramaItem
import unnamed.UserInfo3
import unnamed.UserProfileData

class MovieTicketSuccessStep4(val userStatistics: UserProfileData.UserStatistics, val bean: UserInfo3, val text: String,
                              val dialog: AnimationDialog2,
                              val dramaActivity: DramaPlayActivity,
                              val episode: DramaItem.Episode,
                              val runnable: (IntArray, IntArray) -> Unit
) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(isShowNewUser: Boolean, redPocketAmount: Int) {
        // The integer goes into Step5's withdrawGuideTest parameter, which Step5 tests with
        // UserUtil.isWithdrawGuideTestGroup; Step5 reads DataCenter.instance.redPocketAmount
        // separately for its user-type checks.
        DataCenter.instance.checkCurrentBalanceCouldWithdraw(
            MovieTicketSuccessStep5(
                userStatistics,
                redPocketAmount,
                bean,
                text,
                dialog,
                dramaActivity,
                episode,
                runnable
            )
        )
    }
}
