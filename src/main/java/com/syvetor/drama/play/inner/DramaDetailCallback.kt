/*
 * Handles an episode pick by always firing the reward-collected callback and a click event,
 * resuming playback when nothing was picked, and otherwise playing or gating the episode depending
 * on the user-group test.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgFunction

/**
 * 监听选集，更新播放器数据
 */
class DramaDetailCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem
) : OneArgFunction<DramaItem.Episode?, Unit> {
    override fun invoke(parameter: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onRewardCollected()
        DramaTrackReporter.trackModuleClick(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        if (parameter == null) {
            fragment.resumeVideo()
        }
        // Users in the group get the episode played even when locked, followed by the ticket
        // prompt; other users get only the prompt for a locked episode.
        if (UserGroupTestManager.instance.isUserIdInGroup()) {
            parameter?.let { episode ->
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.playEpisode(episode.episodeIndex)
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    fragment.dramaPlayCallBack?.onPlayPaused()
                }
            }
        } else {
            parameter?.let { episode ->
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(episode)
                } else {
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.playEpisode(episode.episodeIndex)
                    fragment.dramaPlayCallBack?.onPlayPaused()
                }
            }
        }
    }
}
