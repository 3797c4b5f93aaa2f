/*
 * Wires up and shows the new-user red-pocket success dialog held by the fragment. Given the first
 * drama and a type name, it installs the close and go callbacks. Once the main service is ready,
 * it logs a popup-show stat for test-group users, shows the dialog and posts a balance event 300
 * ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceEventHandler
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.MainThreadPoster
import unnamed.OneArgFunction
import unnamed.StringDecoder

class StrongNetRedPocketSuccessCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean,
) :
    BiCallback<DramaItem, String, Unit> {
    override fun invoke(firstDrama: DramaItem, typeName: String) {
        // Both callbacks are set before the deferred show, so they are in place when the dialog
        // appears.
        fragment.newUserRedPocketSuccessDialog.setOnCloseCallback(StrongNetRedPacketCallback(firstDrama))
        fragment.newUserRedPocketSuccessDialog.setOnGoCallback(
            StrongNetRedPocketDismissCallback(isCanWithdraw,firstDrama,fragment,typeName)
        )
        // Nothing in this block runs until the main service calls it, so the dialog may appear
        // later than invoke returns.
        ComponentManager.instance.getMainService().runWhenReady {
            UserUtil.isWithdrawGuideTestGroup(object : OneArgFunction<Boolean, Unit> {
                override fun invoke(isTestGroup: Boolean) {
                    if (isTestGroup) {
                        // Only users in the test group get the show stat; the dialog is shown
                        // either way.
                        DramaStatTracker.trackPopupShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            firstDrama
                        )
                    }
                }
            })
            fragment.newUserRedPocketSuccessDialog.show()
            // The balance event goes through the main-thread poster, 300 ms after show is called.
            MainThreadPoster.postDelayed({ EventBus.getDefault().post(BalanceEventHandler()) },300)
        }
    }
}
