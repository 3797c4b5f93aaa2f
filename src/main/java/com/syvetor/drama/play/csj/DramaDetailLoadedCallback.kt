/*
 * Handles a loaded episode. It tells the play callback a reward was collected, reports a module
 * click, posts StatusHolder(1) on the default EventBus, then acts on the episode. A locked episode
 * goes to onMovieTicketUsed and an unlocked one to onPlayPaused. The user-group check only decides
 * whether the widget's drama index also moves for locked episodes.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StatusHolder

internal class DramaDetailLoadedCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onRewardCollected()
        DramaTrackReporter.trackModuleClick(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(StatusHolder(1))
        // With a null episode, only the steps above run, in either branch.
        if (UserGroupTestManager.instance.isUserIdInGroup()) {
            // Here the index is set before the lock check, so it moves even to a locked episode.
            episode?.let { targetEpisode ->
                fragment.gzDPWidget?.setCurrentDramaIndex(targetEpisode.episodeIndex)
                if (targetEpisode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(targetEpisode)
                } else {
                    fragment.dramaPlayCallBack?.onPlayPaused()
                }
            }
        } else {
            // Here the index moves only for unlocked episodes.
            episode?.let { targetEpisode ->
                if (targetEpisode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(targetEpisode)
                } else {
                    fragment.gzDPWidget?.setCurrentDramaIndex(targetEpisode.episodeIndex)
                    fragment.dramaPlayCallBack?.onPlayPaused()
                }
            }
        }
    }
}
