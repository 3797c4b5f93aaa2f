/*
 * Handles the user's answer to a movie-ticket popup for one episode. It always reports the popup
 * click first. It then either marks the ticket bean for the episode and plays the balance
 * animation when the withdraw guide applies, or asks the activity's presenter to unlock the
 * episode with the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3

class MovieTicketRunnableStep2(val dramaActivity: DramaPlayActivity, val bean: UserInfo3, val episode: DramaItem.Episode) :
    Function1<Boolean, Unit> {
    override fun invoke(isAllChooseWithdraw: Boolean) {
        DramaTrackReporter.trackPopupClick(dramaActivity.dramaItem,
            dramaActivity.moduleName, dramaActivity.moduleOrder,          // ⭐ 模块名
            dramaActivity.searchKeywords,       // ⭐ 搜索词
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // On the guide path nothing is unlocked here; the bean is kept in
        // lastLockMovieTicketBalanceBean instead of being sent to the presenter.
        if (dramaActivity.withdrawGuideTest8ShowGuide()) {
            bean.hasShared = true
            bean.membership = episode
            dramaActivity.lastLockMovieTicketBalanceBean = bean
            dramaActivity.dramaBalanceView.showBalanceAnimation(
                null,
                null, null, bean
            )
        } else {
            if (dramaActivity.dramaSourceType == 1) {
                EventBus.getDefault().post(StatusHolder(1))
            }
            dramaActivity.presenterOf().unlockEpisodeWithTicket(
                episode, bean
            )
        }
    }
}
