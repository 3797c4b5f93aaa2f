/*
 * Hides the activity's loading indicator, ignoring the Boolean it receives.
 */
package com.syvetor.drama.play

class UnlockGuideTest5WatchKPLambda3(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.hideLoading()
    }
}
