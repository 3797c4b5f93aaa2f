/*
 * Closes the new-user red pocket loading view whatever the result and shows the new-user tip only
 * when the result is false; both are skipped when the presenter holds no view.
 */
package com.syvetor.drama.main

import unnamed.OneArgFunction

/**
 * 加载结果的回调：关闭加载弹窗，结果为假时显示新用户提示.
 */
internal class MainFlowStep3LoadedCallback(
    private val presenter: DramaMainPresenter,
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        presenter.mainView?.dismissNewUserRedPocketLoadingView()
        if (!success) {
            presenter.mainView?.showNewUserTip(true)
        }
    }
}
