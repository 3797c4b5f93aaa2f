/*
 * Runs after an unlock succeeds: it records the current episode as unlocked, clears the locked
 * flag on the episode at sortKey, logs a focus event and reports a balance change for the current
 * episode number.
 */
package com.syvetor.drama.play.inner

import unnamed.UserProfileData.ConfigInfo
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgFunction

class UnlockEpisodeCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val gzZPDrama: ConfigInfo.TopDramaConfig
) : OneArgFunction<Int, Unit> {
    override fun invoke(parameter: Int) {
        val currentEpisode = dramaItem.getEpisode(gzZPDrama.current)
        fragment.hasUnLockList.add(currentEpisode)
        dramaItem.sortKey?.let {
            dramaItem.getEpisode(it.toInt())?.locked = false
        }
        DramaTrackReporter.trackModuleFocus(fragment.dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
        fragment.dramaPlayCallBack?.onBalanceChanged(gzZPDrama.current)
    }
}
