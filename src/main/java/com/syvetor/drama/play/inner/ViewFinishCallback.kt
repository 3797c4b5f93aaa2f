/*
 * Schedules one delayed task that marks the current episode finished once playback reaches the
 * given fraction of its duration; the task asks DataCenter to update the drama and, on success,
 * flags the episode and tracks the watched time.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter

import unnamed.DelayedTaskScheduler
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgFunction

class ViewFinishCallback(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem
) : OneArgFunction<Double, Unit> {
    override fun invoke(parameter: Double) {
        val duration = view.duration
        // The delay is the target position minus the current position: a fraction of 0.9 with a
        // duration of 100000 and a position of 30000 gives 60000, tracked as 60.
        fragment.currentViewFinishEpisode = (parameter*duration).toLong() - view.getCurrentPosition()
        fragment.currentViewFinishEpisode?.let { viewDuration ->
            val viewDramaFinish = viewDuration / 1000L
            // Cancelling the earlier runnable first ensures that only the latest finish task stays
            // pending.
            fragment.viewDramaFinishRunnable?.let { DelayedTaskScheduler.cancel(it) }
            fragment.viewDramaFinishRunnable = Runnable {
                dramaItem.gzZpDrama?.let { value ->
                    DataCenter.instance
                        .requestDramaUpdate(dramaItem, value.dramaId, value.current, 2, value.dramaName, value.typeName, 3, {
                            // current is one-based, so subtracting one gives its index in the
                            // episodes list.
                            dramaItem.episodes[value.current - 1].finished = true
                            DramaTrackReporter.trackViewDuration(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewDramaFinish)
                        }, {})
                }
            }
            DelayedTaskScheduler.postDelayed(fragment.viewDramaFinishRunnable, viewDuration)
        }
    }
}
