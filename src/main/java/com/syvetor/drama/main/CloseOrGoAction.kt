/*
 * Picks the fragment's next step from a user type: a direct guide check for type 8, otherwise the
 * new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.OneArgFunction

class CloseOrGoAction(
    private val fragment: DramaMainFragment
) : OneArgFunction<Int, Unit> {
    override fun invoke(userType: Int) {
        if (UserUtil.isUserType8(userType)) {
            //直接做校验
            fragment.checkShowGuide()
        } else {
            // Every user type that is not type 8 ends here, with true passed to the tip.
            fragment.showNewUserTip(true)
        }
    }
}
