/*
 * Bridges the guide step to the unlock dialog. The two balance strings it receives are packed with
 * the activity and episode into an UnlockDramaDialogCallback, which is handed to
 * presenter.loadUnlockDialog.
 */
package com.syvetor.drama.play

import unnamed.BiCallback
import unnamed.DramaItem

class UnlockDramaGuideCallback(val activity: DramaPlayActivity, val unLockEpisode: DramaItem.Episode) :
    BiCallback<String?, String?, Unit> {

    override fun invoke(addBalance: String?, addBalanceHalf: String?) {
        val presenter = activity.presenter
        presenter.loadUnlockDialog(
            activity,
            UnlockDramaDialogCallback(
                activity,
                addBalance,
                addBalanceHalf,
                unLockEpisode
            )
        )
    }
}
