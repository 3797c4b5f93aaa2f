/*
 * Ad-closed callback that hides the activity's loading indicator, ignoring the Boolean argument.
 */
package com.syvetor.drama.play

import unnamed.OneArgFunction

class HideLoadingOnAdClosed1(val activity: DramaPlayActivity) :
    OneArgFunction<Boolean, Unit> {

    override fun invoke(adClosed: Boolean) {
        activity.hideLoading()
    }
}
