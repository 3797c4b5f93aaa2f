/*
 * Shows the new-user tip on the main view only when invoked with true; false does nothing.
 */
package com.syvetor.drama.main

/**
 * 主流程 - 新用户提示回调
 */
class MainFlowNewUserTipCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            presenter.getMainView()?.showNewUserTip(true)
        }
    }
}
