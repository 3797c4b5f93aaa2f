/*
 * Shows the presenter's ad on the given activity only when UserUtil reports the received user type
 * as 2001.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

internal class ShowOnPauseUserType2001Callback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        if (UserUtil.isUserType2001(userType)) {
            presenter.showAd(activity)
        }
    }
}
