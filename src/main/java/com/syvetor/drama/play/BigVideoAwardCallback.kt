/*
 * Handles the result of an award lookup. A null result posts an event with code -1, closes the
 * dialog and resumes the owner view. A non-null award string is shown in the owner's balance text,
 * and the owner is paused while that text is up. The close and go handlers each report the cache
 * id and the active flag to their owner callback, close the dialog, and then pass their IntArray
 * and the award string to showRadarRedPacketStatic.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.PlayActivityStartHandler
import unnamed.StringDecoder

class BigVideoAwardCallback(
    val showRadarRedPacketsDialogCloseFun: () -> Unit,
    val owner: RadarRedPacketsView,
    val validCache: ValidCache,
    val active: Boolean
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        // Null is the failure path. The early return keeps the balance text from being filled or
        // shown.
        if (it == null) {
            EventBus.getDefault().post(
                PlayActivityStartHandler().apply {
                    code = -1
                    message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            )
            showRadarRedPacketsDialogCloseFun()
            owner.resumeFromView()
            return
        }
        owner.balanceText.setAwardNumber(it)
        owner.balanceText.setCloseRunnable { intArray ->
            owner.onRedPocketCloseClick?.invoke(
                validCache.id.toString(),
                active
            )
            showRadarRedPacketsDialogCloseFun()
            owner.showRadarRedPacketStatic(intArray, it)
        }
        owner.balanceText.setGoRunnable { intArray ->
            owner.onRewardFlowCallback?.invoke(
                validCache.id.toString(),
                active
            )
            showRadarRedPacketsDialogCloseFun()
            owner.showRadarRedPacketStatic(intArray, it)
        }
        // The owner is paused here, while the null path resumes it, so each outcome leaves
        // playback in a matching state.
        owner.onGoWatchVideo?.invoke()
        owner.pauseFromView()
        owner.balanceText.show()
    }
}
