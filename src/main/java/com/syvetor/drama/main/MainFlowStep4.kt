/*
 * On a true result, shows the new-user red pocket dialog through the main service; a false result
 * does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BiCallback

/**
 * 回调为真时，显示新用户红包弹窗.
 */
internal class MainFlowStep4(
    private val presenter: DramaMainPresenter,
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(
        success: Boolean,
        code: Int,
    ) {
        if (success) {
            ComponentManager.getInstance().getMainService().execute {
                // Skipped when the presenter holds no view.
                presenter.mainView?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
