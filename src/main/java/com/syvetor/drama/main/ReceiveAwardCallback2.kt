/*
 * Handles a received award. It clears the cached new-user guide flag and reports the red packet
 * price on the main thread. It then either shows the award through the presenter's view or, in
 * quiet mode, posts a balance event on the default EventBus after a delay.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardBean
import unnamed.BalanceEventHandler
import unnamed.DelayedTaskScheduler
import unnamed.DramaStatTracker

class ReceiveAwardCallback2(quiet: Boolean, mPresenter: DramaMainPresenter) :
    (AwardBean) -> Unit {
    private val quiet: Boolean = quiet
    private val mPresenter: DramaMainPresenter = mPresenter
    override fun invoke(i: AwardBean) {
        UserUtil.setCachedNewUserGuide(false)
        ComponentManager.getInstance().taskRunner.runOnMainThread {
            DramaStatTracker.reportRedpacketPrice(i.price)
        }
        if (!quiet) {
            mPresenter.mainView?.receiveAward(true, i)
        } else {
            // The delay of 300 is in the scheduler's unit; on this path the delayed event is the
            // only notice the method gives.
            DelayedTaskScheduler.schedule(
               {
                    EventBus.getDefault().post(BalanceEventHandler())
                }, 300
            )
        }
    }
}
