/*
 * On success, waits for the main service component to be ready and then shows the new-user
 * red-pocket dialog. Failure and retryTime are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class StartMainFlowServiceLambda(
    private val presenter: DramaMainPresenter
) : Function2<Boolean, Int, Unit> {

    override fun invoke(isSuccess: Boolean, retryTime: Int) {
        if (isSuccess) {
            ComponentManager.getInstance().getMainService()
                .ensureComponentReady {
                    // mainView is read when the ready block runs, not at invoke time, so a view
                    // that is null by then gets no dialog.
                    presenter.mainView?.showNewUserRedPocketDialog(true)
                }
        }
    }
}
