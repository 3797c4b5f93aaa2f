/*
 * Handles closing the weak-network red-pocket success view. It logs a popup click, flags the
 * fragment to show the new-user tip, opens the withdraw check guide, then stops the view's
 * animation and has the fragment dismiss it.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.StringDecoder
import unnamed.DramaStatTracker
import unnamed.ZeroArgFunction

class WeakNetRedPocketCloseAction(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView,
    ) : ZeroArgFunction<Unit> {
    override fun invoke() {
        DramaStatTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        fragment.needShowNewUserTip = true
        // fragment.activity is nullable, so a detached fragment passes null here.
        DramaRouterPath.openWithdrawCheckGuide(fragment.activity, true)
        // Animation is stopped before the fragment dismisses the view.
        view.stopAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
