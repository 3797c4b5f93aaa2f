/*
 * Second link of the chain: it receives the user statistics from DataCenter and asks
 * UserUtil.needShowNewUserRedPocket to continue with MovieTicketSuccessStep4. The statistics are
 * added to the state it already carries, so Step5 can read totalAddTicketTimes.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog2
import unnamed.DramaItem
import unnamed.UserInfo3
import unnamed.UserProfileData

class MovieTicketSuccessStep3(
    val bean: UserInfo3, val text: String,
    val dialog: AnimationDialog2,
    val dramaActivity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val runnable: (IntArray, IntArray) -> Unit
) :
    Function1<UserProfileData.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserProfileData.UserStatistics) {
        UserUtil.needShowNewUserRedPocket(
            MovieTicketSuccessStep4(
                userStatistics,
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
