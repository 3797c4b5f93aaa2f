/*
 * Shows the presenter's ad on the given activity when the received user type matches any of five
 * UserUtil type checks.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

internal class ShowOnPauseUserTypeCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : (Int) -> Unit {
    override fun invoke(userType: Int) {
        // The checks are ORed, so one match is enough, and later checks are skipped once one
        // matches.
        if (UserUtil.isUserType1005(userType)
            || UserUtil.isUserType1102(userType)
            || UserUtil.isUserType1103(userType)
            || UserUtil.isUserType1106(userType)
            || UserUtil.isUserType1104(userType)
        ) {
            presenter.showAd(activity)
        }
    }
}
