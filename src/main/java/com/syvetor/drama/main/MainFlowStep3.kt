/*
 * When the callback reports success, opens the first loading view, records the load start time on
 * the presenter, starts the new-user ad load and then the presenter's new-user timer; a false
 * result does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BiCallback
import unnamed.StringDecoder

/**
 * 回调为真时，显示加载弹窗并加载新用户广告.
 */
internal class MainFlowStep3(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(
        success: Boolean,
        code: Int,
    ) {
        if (success) {
            // All four steps sit in one block handed to the main service, so the start time is set
            // before the ad load begins.
            ComponentManager.getInstance().getMainService().execute {
                // ========新红包木盒逻辑========
                presenter.mainView?.showNewUserRedPocketLoadingView() // 打开加载弹窗

                // 记录开始加载的时间
                presenter.newUserAdLoadStartTime = System.currentTimeMillis()

                presenter.loadAndShowNewUserAd(
                    activity = activity,
                    triggerPoint = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    onAdLoaded = MainFlowStep3LoadedCallback(presenter),
                    onTipCallback = MainFlowStep3TipCallback(presenter),
                )
                // 启动定时器（作为广告加载的备用超时机制）
                presenter.startNewUserTimer(MainFlowStep3FinishCallback(presenter))
            }
        }
    }
}
