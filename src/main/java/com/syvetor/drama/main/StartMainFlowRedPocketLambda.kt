/*
 * Hides the new-user red-pocket loading view in both outcomes, and only on failure also shows the
 * red-pocket dialog. Each call is skipped when mainView is null.
 */
package com.syvetor.drama.main

class StartMainFlowRedPocketLambda(
    private val presenter: DramaMainPresenter
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            presenter.mainView?.dismissNewUserRedPocketLoadingView()
        } else {
            presenter.mainView?.dismissNewUserRedPocketLoadingView()
            presenter.mainView?.showNewUserRedPocketDialog(true)
        }
    }
}
