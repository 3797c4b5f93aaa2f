/*
 * Shows the new-user tip through the presenter's view, and does nothing when the presenter holds
 * no view.
 */
package com.syvetor.drama.main

import unnamed.ZeroArgFunction

/**
 * 显示新用户提示的回调.
 */
internal class MainFlowStep3TipCallback(
    private val presenter: DramaMainPresenter,
) : ZeroArgFunction<Unit> {
    override fun invoke() {
        presenter.mainView?.showNewUserTip(true)
    }
}
