package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

/**
 * 主流程 - 新用户检测回调
 */
class MainFlowNewUserCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (!isNewUser) {
            UserUtil.isNewUser { progress ->
                // In the test group the inner buy page is only opened for a positive result
                if (UserGroupTestManager.getInstance().resolveGroupMatch()) {
                    if (progress) {
                        presenter.getMainView()?.goToInnerBuyPage(progress)
                    }
                } else {
                    presenter.getMainView()?.goToInnerBuyPage(progress)
                }
            }
        }
    }
}
