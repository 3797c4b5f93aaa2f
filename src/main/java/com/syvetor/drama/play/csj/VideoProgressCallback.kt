/*
 * Schedules the watched-to-the-end report for an episode. Each progress call recomputes the delay,
 * cancels the previously scheduled runnable and posts a new one, so only the latest stays pending.
 * When it fires, it asks DataCenter for a drama update, passing EpisodeFinishCallback and
 * NoOpStringCallback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DelayedTaskScheduler
import unnamed.DramaItem

internal class VideoProgressCallback(
    private val fragment: CSJDramaPlayFragment,
    private val videoSeconds: Int,
    private val dramaItem: DramaItem,
    private val currentEpisode: Int
) : (Double) -> Unit {
    override fun invoke(progressRatio: Double) {
        // Delay in milliseconds until the episode counts as watched to the end
        fragment.currentViewFinishEpisode =
            (progressRatio * videoSeconds * 1000L).toLong() - fragment.cumulativeViewsMiss
        val finishMillis = fragment.currentViewFinishEpisode
        // Integer division: 0.5 × 60 s gives 30000 ms, minus a 5000 ms miss gives 25000 ms, which
        // is 25 seconds, fixed at scheduling time.
        val finishSeconds = finishMillis!! / 1000

        // Keeping the new runnable in the field lets the next progress call cancel it.
        fragment.viewDramaFinishRunnable?.let(DelayedTaskScheduler::cancel)
        finishMillis.let { millis ->
            val runnable = Runnable {
                // If gzDrama is null when the runnable runs, nothing is requested.
                dramaItem.gzDrama?.let { drama ->
                    DataCenter.getInstance().requestDramaUpdate(
                        dramaItem,
                        drama.dramaId.toString(),
                        currentEpisode,
                        2,
                        drama.title,
                        drama.type,
                        1,
                        EpisodeFinishCallback(dramaItem, currentEpisode, fragment, finishSeconds),
                        NoOpStringCallback
                    )
                }
            }
            fragment.viewDramaFinishRunnable = runnable
            DelayedTaskScheduler.postDelayed(runnable, millis)
        }
    }
}
