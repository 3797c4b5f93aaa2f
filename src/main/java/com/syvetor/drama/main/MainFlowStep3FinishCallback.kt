/*
 * When invoked, it logs a simple stat event, then closes the new-user red pocket loading view and
 * shows the new-user tip; both view steps are skipped when the presenter holds no view.
 */
package com.syvetor.drama.main

import unnamed.DramaStatTracker
import unnamed.ZeroArgFunction

/**
 * 定时器结束的回调：关闭加载弹窗并显示新用户提示.
 */
internal class MainFlowStep3FinishCallback(
    private val presenter: DramaMainPresenter,
) : ZeroArgFunction<Unit> {
    override fun invoke() {
        DramaStatTracker.trackSimpleEvent()
        presenter.mainView?.dismissNewUserRedPocketLoadingView()
        presenter.mainView?.showNewUserTip(true)
    }
}
