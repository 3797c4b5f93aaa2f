/*
 * First link of a callback chain for a ticket dialog: it asks DataCenter for the user's statistics
 * and passes MovieTicketSuccessStep3 as the callback, which carries the bean, text, dialog,
 * activity, episode and runnable onward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog2
import unnamed.DramaItem
import unnamed.UserInfo3

class MovieTicketSuccessStep2(
    val bean: UserInfo3, val text: String,

    val dramaActivity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val runnable: (IntArray, IntArray) -> Unit
) :
    Function1<AnimationDialog2, Unit> {
    override fun invoke(dialog: AnimationDialog2) {
        DataCenter.instance.requestUserStatisticalData(
            MovieTicketSuccessStep3(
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
