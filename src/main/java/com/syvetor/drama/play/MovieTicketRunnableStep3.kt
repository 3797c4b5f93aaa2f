/*
 * Makes the same choice as MovieTicketRunnableStep2, but first checks the flag the popup passes
 * in. When the flag is true, the click is reported and the episode is unlocked at once, with a
 * flag set for the withdraw page. When it is false, it follows Step2's rule: the guide animation
 * or a presenter unlock.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3

class MovieTicketRunnableStep3(
    val dramaActivity: DramaPlayActivity,
    val episode: DramaItem.Episode,
    val bean: UserInfo3
) : Function1<Boolean, Unit> {
    override fun invoke(isAllChooseWithdraw: Boolean) {
        if (isAllChooseWithdraw) {
            DramaTrackReporter.trackPopupClick(dramaActivity.dramaItem,
                dramaActivity.moduleName, dramaActivity.moduleOrder,          // ⭐ 模块名
                dramaActivity.searchKeywords,       // ⭐ 搜索词
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the true-flag branch sets whenCanUserMovieTicketGotoWithdrawPage; the false
            // branches leave its current value untouched.
            dramaActivity.whenCanUserMovieTicketGotoWithdrawPage = true
            dramaActivity.presenterOf().unlockEpisodeWithTicket(episode, bean)
        } else {
            // Unlike the true branch, the guide path here reports no click; only the unlock path
            // below reports one.
            if (dramaActivity.withdrawGuideTest8ShowGuide()) {
                bean.hasShared = true
                bean.membership = episode
                dramaActivity.lastLockMovieTicketBalanceBean = bean
                dramaActivity.dramaBalanceView.showBalanceAnimation(
                    null,
                    null, null, bean
                )
            } else {
                DramaTrackReporter.trackPopupClick(dramaActivity.dramaItem,
                    dramaActivity.moduleName, dramaActivity.moduleOrder,          // ⭐ 模块名
                    dramaActivity.searchKeywords,       // ⭐ 搜索词
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Source type 1 also broadcasts StatusHolder(1) on the default EventBus before the
                // unlock.
                if (dramaActivity.dramaSourceType == 1) {
                    EventBus.getDefault().post(StatusHolder(1))
                }
                dramaActivity.presenterOf().unlockEpisodeWithTicket(
                    episode, bean
                )
            }
        }
    }
}
