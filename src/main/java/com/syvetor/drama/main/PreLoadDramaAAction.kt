/*
 * Dispatches a preload step by type code. Code 1 fetches the withdraw guide and hands its Int
 * result to PreLoadUserTypeAction, and code 4 checks the lottery and level-withdraw version and
 * hands its result to PreLoadUserTypeCallback. Code 5 may schedule a tab-switch ad preload, and
 * any other code does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityStringHandler
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * 按类型预加载
 */
class PreLoadDramaAAction(private val activity: Activity) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        when (p1) {
            1 -> {
                DataCenter.getInstance().getWithdrawGuide(
                    PreLoadUserTypeAction(activity)
                )

            }
            4 -> {
                DataCenter.getInstance().checkLotteryAndLevelWithdrawVersion(
                    PreLoadUserTypeCallback(activity)
                )
            }
            5 ->{
                val amount = DataCenter.getInstance().getRedPocketAmount()
                if (UserUtil.isUserType2001(amount)) {
                    // The preload runs on the main thread after 3000 ms, and only when the
                    // red-pocket amount passes isUserType2001.
                    MainThreadPoster.postDelayed({
                        preloadTabSwitchAd(activity)
                    }, 3000)
                }
            }
        }

    }

    private fun preloadTabSwitchAd(activity: Activity) {
        ActivityStringHandler.handle(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
    }

}
