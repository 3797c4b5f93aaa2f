/*
 * Applies a completed unlock. It records the episode at currentEpisode in the fragment's unlocked
 * list, clears a locked flag, reports a module-focus event and calls
 * onBalanceChanged(currentEpisode).
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class DramaUnlockCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val currentEpisode: Int
) : (Int) -> Unit {
    override fun invoke(balance: Int) {
        fragment.hasUnLockList.add(dramaItem.getEpisode(currentEpisode))
        // The flag cleared belongs to the episode found by sortKey, not by currentEpisode; nothing
        // is cleared when sortKey is null.
        dramaItem.sortKey?.let { sortKey ->
            dramaItem.getEpisode(sortKey)?.locked = false
        }
        DramaTrackReporter.trackModuleFocus(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onBalanceChanged(currentEpisode)
    }
}
