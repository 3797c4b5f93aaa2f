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
        fragment.getNewUserRedPocketSuccessDialog().setOnCloseCallback(StrongNetRedPacketCallback(firstDrama))
        fragment.getNewUserRedPocketSuccessDialog().setOnGoCallback(
            StrongNetRedPocketDismissCallback(isCanWithdraw,firstDrama,fragment,typeName)
        )
        ComponentManager.instance.getMainService().runWhenReady {
            UserUtil.isWithdrawGuideTestGroup(object : OneArgFunction<Boolean, Unit> {
                override fun invoke(isTestGroup: Boolean) {
                    if (isTestGroup) {
                        DramaStatTracker.trackDramaEvent(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            firstDrama
                        )
                    }
                }
            })
            fragment.getNewUserRedPocketSuccessDialog().show()
            MainThreadPoster.postDelayed({ EventBus.getDefault().post(BalanceEventHandler()) },300)
        }
    }
}
