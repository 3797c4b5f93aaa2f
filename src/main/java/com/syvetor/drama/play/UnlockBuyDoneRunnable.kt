/*
 * Opens a route through ARouter and waits for the BuyDoneEvent that follows. run() registers this
 * object on the default EventBus before it navigates. The subscriber then closes the unlock dialog
 * without animation and unregisters. It checks member status to mark the episode's reward as
 * arrived or failed, and in both cases resumes red-packet scanning.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.BuyDoneEvent
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder

class UnlockBuyDoneRunnable(private val activity: DramaPlayActivity, private val unlockEpisode: DramaItem.Episode) : Runnable {
    @Subscribe
    public fun eventInnerBuyDone(event: BuyDoneEvent) {
        activity.getUnlockDramaDialog().dismissNoAnimation()
        // Unregistering makes the handler one-shot, so later BuyDoneEvents no longer reach this
        // object.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().checkMemberStatus { checkResult: Boolean ->
            if (checkResult) {
                activity.dramaRewardArrived(unlockEpisode, null)
            } else {
                EventBus.getDefault().post(StatusHolder(1))
                activity.dramaRewardArrivedFail(unlockEpisode)
            }
            activity.resumeScanRedPacked()
        }
    }

    override fun run() {
        // EventBus rejects a second registration of the same subscriber, so registering only when
        // absent lets run() be called again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(activity)
    }
}
