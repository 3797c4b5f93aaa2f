/*
 * Handles the ad load result from Step5: the second loading view is closed either way, and only a
 * failed load also shows the new-user tip.
 */
package com.syvetor.drama.main

import unnamed.OneArgFunction

/**
 * 加载结果的回调：关闭第二种加载弹窗，结果为假时显示新用户提示.
 */
internal class MainFlowStep5LoadedCallback(
    private val presenter: DramaMainPresenter,
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            presenter.mainView?.dismissNewUserRedPocketLoadingView2()
        } else {
            presenter.mainView?.dismissNewUserRedPocketLoadingView2() // 关闭加载提示弹窗
            presenter.mainView?.showNewUserTip(true)
        }
    }
}
