/*
 * Marks an episode finished and reports its viewing duration in seconds.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class EpisodeFinishCallback(
    private val dramaItem: DramaItem,
    private val currentEpisode: Int,
    private val fragment: CSJDramaPlayFragment,
    private val finishSeconds: Long
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // currentEpisode is 1-based: episode 3 sets episodes[2], and 0 would throw
        // IndexOutOfBoundsException.
        dramaItem.episodes[currentEpisode - 1].finished = true
        DramaTrackReporter.trackViewDuration(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords,
            finishSeconds
        )
    }
}
