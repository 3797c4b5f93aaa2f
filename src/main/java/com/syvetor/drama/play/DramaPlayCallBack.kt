/*
 * Implements the play screen's view callbacks by updating the activity's state: the lock-episode
 * icon visibility, the onVideoStatus flag and StatusHolder events on the default EventBus.
 * onVideoStatus is shared with onDialogDismissed, which reads it to choose what to post, so the
 * order in which episode, progress and status callbacks arrive decides how a later dialog
 * dismissal behaves. Balance, ticket, unlock and lock callbacks hand off to DataCenter queries
 * with callback objects that receive the activity. The companion shows the drama-over dialog and
 * wires its close and open actions.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.StatusHolder
import unnamed.StringDecoder

class DramaPlayCallBack(val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayView {
    override fun onDramaItemChanged(dramaItem: DramaItem) {
        activity.dramaItem = dramaItem
    }

    /**
     * Shows the lock icon and sets onVideoStatus to 0, so a later onDialogDismissed only posts
     * StatusHolder(1) and does not call the presenter.
     */
    override fun onEpisodeChanged(currentIndex: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Hides the lock icon, marks onVideoStatus as 1 and posts StatusHolder(1); then, if the cached
     * drama index has user data with totalViewEpisode of 0, records a view of the current drama
     * item.
     */
    override fun onProgressUpdated(progress: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(StatusHolder(1))
        // A null cached index or null user statistics skips the view tracking without error.
        DataCenter.getInstance().dramaIndexByCache?.let {
            it.userStatisticalData?.let {
                if (it.totalViewEpisode == 0) {
                    DramaStatTracker.trackDramaItemView(activity.dramaItem)
                }
            }
        }
    }

    /**
     * Pause and completion requests map directly to pausing and resuming the red packet scan on
     * the activity.
     */
    override fun onPlaybackPauseRequested() {
        activity.pauseScanRedPacked()
    }

    override fun onPlaybackCompletedRequested() {
        activity.resumeScanRedPacked()
    }

    override fun onDramaIndexSelected(index: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onVideoStatusChanged(status: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onSourceTypeChanged(sourceType: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    /**
     * These four callbacks pass the activity to a callback object that DataCenter invokes with its
     * result; the actual handling lives in those objects.
     */
    override fun onBalanceChanged(balance: Int) {
        DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion(ViewDramaFinishCallback(activity, balance))
    }

    override fun onMovieTicketUsed(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkMemberStatus(CheckUseMovieTicketCallback(activity, episode))
    }

    override fun onUnlockDramaClick(dramaItem: DramaItem) {
        DataCenter.getInstance().getUserMode(DramaOverCallback(dramaItem, activity))
    }

    override fun onEpisodeLocked(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkMemberStatus(ShowAdIfNeededCallback(activity, episode))
    }

    override fun onDialogDismissed() {
        // Status 1 posts StatusHolder(0) and lets the presenter handle the dismissal; status 0
        // posts StatusHolder(1); any other value does nothing.
        when (activity.onVideoStatus) {
            1 -> {
                EventBus.getDefault().post(StatusHolder(0))
                activity.presenter.handleDialogDismissed(activity)
            }
            0 -> {
                EventBus.getDefault().post(StatusHolder(1))
            }
        }
    }

    override fun onRewardCollected() {
        activity.resumeScanRedPacked()
    }

    /**
     * Routes closing through the activity's back handling, so it behaves like a system back press.
     */
    override fun closeOnClick() {
        activity.onBackPressed()
    }

    companion object {
        fun showDramaOverDialog(activity: DramaPlayActivity) {
            showDramaOverDialogInternal(activity)
        }

        /**
         * Posts StatusHolder(0) before showing the dialog; closing it later posts StatusHolder(1),
         * and opening it navigates via ARouter and finishes the activity.
         */
        private fun showDramaOverDialogInternal(activity: DramaPlayActivity) {
            EventBus.getDefault().post(StatusHolder(0))
            // Both runnables are assigned before show() so they are in place once the dialog is
            // visible.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                postDialogDismissed()
            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                jumpToNextAndFinish(activity)
            }
            activity.dramaOverDramaDialog.show()
        }

        private fun jumpToNextAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).navigation()
            // Finishing after navigation removes the play screen, so going back from the next
            // screen does not return here.
            activity.finish()
        }

        private fun postDialogDismissed() {
            EventBus.getDefault().post(StatusHolder(1))
        }
    }
}
