/*
 * Handles a popup click. With isWithdrawGuideTest3 set, it reports the click and a stat event,
 * stores the episode and balance bean on the activity, and sends event 3 for dramaId to the common
 * web view's float window. It does not unlock anything or call the forwarded callback. Without the
 * flag, it reports the click and passes both id arrays to successMovieTicketDramaDialogRunnable.
 * The flag is read at invoke time.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaPlayActivityAddMovieTicketSuccessLambda2(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo3,
    private val successMovieTicketDramaDialogRunnable: BiCallback<IntArray?, IntArray?, Unit>
) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(firstIds: IntArray?, secondIds: IntArray?) {
        if (isWithdrawGuideTest3.element) {
            DramaTrackReporter.trackPopupClick(activity.dramaItem, activity.moduleName,activity.moduleOrder,activity.searchKeywords,if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            DramaStatTracker.trackPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf()),activity.dramaItem)
            // These two activity fields hold the pending episode and balance, so they remain
            // available after this callback returns.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            // The arguments 3 and 0 are passed as they stand together with the current dramaId.
            // The id arrays are ignored on this branch.
            DramaCommonWebView.getFloatWindow().reportEvent(3, 0, activity.dramaId)
        }else{
            // This branch sends the same click report as the other but skips the stat tracker
            // before delegating.
            DramaTrackReporter.trackPopupClick(activity.dramaItem, activity.moduleName,activity.moduleOrder,activity.searchKeywords,if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            successMovieTicketDramaDialogRunnable.invoke(firstIds,secondIds)
        }
    }
}
