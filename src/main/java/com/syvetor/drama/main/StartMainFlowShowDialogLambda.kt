/*
 * Zero-argument callback that shows the new-user red-pocket dialog through the presenter's view,
 * and does nothing while mainView is null.
 */
package com.syvetor.drama.main

class StartMainFlowShowDialogLambda(
    private val presenter: DramaMainPresenter
) : Function0<Unit> {

    override fun invoke() {
        presenter.mainView?.showNewUserRedPocketDialog(true)
    }
}
