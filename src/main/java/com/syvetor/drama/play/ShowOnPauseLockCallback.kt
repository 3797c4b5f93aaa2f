/*
 * Shows the presenter's ad on the given activity when presenter.checkUserType accepts the received
 * user type.
 */
package com.syvetor.drama.play

import android.app.Activity

internal class ShowOnPauseLockCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (presenter.checkUserType(p1)) {
            presenter.showAd(activity)
        }
    }
}
