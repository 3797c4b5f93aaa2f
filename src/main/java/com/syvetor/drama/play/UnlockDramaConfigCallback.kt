/*
 * Receives the two balance values and forwards them, with the activity and episode, to a
 * DataCenter ad-config fetch whose result goes to UnlockDramaUserDataCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

class UnlockDramaConfigCallback(private val activity: DramaPlayActivity,private val unlockEpisode: DramaItem.Episode) : (String?, String?) -> Unit {

    override fun invoke(addBalance: String?, halfAddBalance: String?) {
        DataCenter.getInstance().fetchAdConfig(UnlockDramaUserDataCallback(addBalance, activity, unlockEpisode, halfAddBalance))
    }
}
