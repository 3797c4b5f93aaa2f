/*
 * Handles a popup click with two id arrays. It always reports the click, using one of two labels
 * chosen by unLockDramaDialogOptimizeGroup. What follows depends on isWithdrawGuideTest3: when
 * false it forwards the arrays to successMovieTicketDramaDialogRunnable, and when true it unlocks
 * the episode directly.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaPlayActivityAddMovieTicketSuccessLambda1(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo3,
    private val successMovieTicketDramaDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>
) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(firstIds: IntArray?, secondIds: IntArray?) {
        DramaTrackReporter.trackPopupClick(activity.dramaItem, activity.moduleName,activity.moduleOrder,activity.searchKeywords,if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The flag is a shared BooleanRef read at click time, so a change made after construction
        // still picks the branch.
        if (!isWithdrawGuideTest3.element) {
            successMovieTicketDramaDialogRunnable.invoke(firstIds,secondIds)
        }else{

            DramaStatTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),activity.dramaItem)
            // Only a dramaSourceType of 1 posts StatusHolder(1) before the unlock. Other values
            // unlock without the event.
            if (activity.dramaSourceType == 1) EventBus.getDefault().post(StatusHolder(1))
            // The presenter receives the episode and balance bean captured at construction, not
            // the id arrays.
            activity.presenter.unlockEpisode(episode, movieTicketBalanceBean)

        }
    }
}
