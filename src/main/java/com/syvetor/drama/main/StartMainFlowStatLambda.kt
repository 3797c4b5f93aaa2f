/*
 * Records a simple stat event, then hides the red-pocket loading view and shows the dialog.
 */
package com.syvetor.drama.main

import unnamed.DramaStatTracker

class StartMainFlowStatLambda(
    private val presenter: DramaMainPresenter
) : Function0<Unit> {

    override fun invoke() {
        // Tracked before the view check, so the event is recorded even when mainView is null.
        DramaStatTracker.trackSimpleEvent()
        presenter.mainView?.dismissNewUserRedPocketLoadingView()
        presenter.mainView?.showNewUserRedPocketDialog(true)
    }
}
