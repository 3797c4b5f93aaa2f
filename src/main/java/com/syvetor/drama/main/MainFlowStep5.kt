/*
 * Follows the same order as Step3 but uses the second loading view. On success it records the
 * start time and starts the new-user ad load wired to the Step5 result and tip callbacks. It then
 * starts the timer, whose finish callback closes that same second view.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BiCallback
import unnamed.StringDecoder

/**
 * 回调为真时，显示第二种加载弹窗并加载新用户广告.
 */
internal class MainFlowStep5(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(
        success: Boolean,
        code: Int,
    ) {
        if (success) {
            ComponentManager.getInstance().getMainService().execute {
                // ========新红包木盒逻辑========
                presenter.mainView?.showNewUserRedPocketLoadingView2() // 打开加载弹窗

                // 记录开始加载的时间
                presenter.newUserAdLoadStartTime = System.currentTimeMillis()

                // The result and finish callbacks given here both close loading view 2, the one
                // opened above, never the first.
                presenter.loadAndShowNewUserAd(
                    activity = activity,
                    triggerPoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    onAdLoaded = MainFlowStep5LoadedCallback(presenter),
                    onTipCallback = MainFlowStep5TipCallback(presenter),
                )
                // 启动定时器（作为广告加载的备用超时机制）
                presenter.startNewUserTimer(MainFlowStep5FinishCallback(presenter))
            }
        }
    }
}
