/*
 * Ignores the flag and branches on the code: 2 runs the red-pocket check into
 * PreLoadStateCallback, and anything else runs isNewUser into PreLoadBooleanCallback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class PreLoadUserTypeCallback(private val activity: Activity): Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p2 == 2) {
            UserUtil.needShowNewUserRedPocket(
                PreLoadStateCallback(activity)
            )
        } else {
            UserUtil.isNewUser(PreLoadBooleanCallback(activity))
        }
    }

}
