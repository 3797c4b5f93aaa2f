/*
 * Decides whether and when a loaded ad is shown once a fast-ad config arrives. The ad's ecpm is
 * compared against the config's firstAdMinEcpm. The remaining wait is the presenter's timeout
 * minus the time elapsed since its start. Every branch reports the outcome through the optional
 * callback, either at once or after the remaining wait through DelayedTaskScheduler.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdDisplayManager
import unnamed.DelayedTaskScheduler
import unnamed.StringDecoder
import unnamed.UserProfileData

class NewUserInnerScreenAdLoaded(
    private val adManager: AdDisplayManager,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((Boolean) -> Unit)?,
    private val activity: Activity
) : (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(i: UserProfileData.FastAdConfig?) {
        // A null config gives a floor of 0.0, so any ecpm of zero or more passes.
        val minEcpm = i?.firstAdMinEcpm ?: 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val str =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.adData.ecpm + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + minEcpm
        // Example: a 5000 ms timeout with a start 3000 ms ago leaves 2000 ms to wait. A zero or
        // negative result means the wait has already passed. The subtraction below reads the clock
        // again instead of using this captured value.
        val currentTimeMillis = System.currentTimeMillis()
        // Remaining wait time before the ad may be shown
        val timeoutMillis =
            DramaMainPresenter.getTimeoutMillis(presenter) - (System.currentTimeMillis() - DramaMainPresenter.getStartTimeMillis(
                presenter
            ))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val str2 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(DramaMainPresenter.getStartTimeMillis(presenter)) + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + TimeUtils.millis2String(
                currentTimeMillis
            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutMillis + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        // When ecpm meets the floor, the ad is shown, and the callback receives true before show
        // is called.
        if (adManager.adData.ecpm >= minEcpm) {
            if (timeoutMillis > 0) {
                // The fields are copied into locals so the delayed lambda captures these
                // references.
                val adManagerVal = adManager
                val callback = showAdCallback
                val activity = activity
                // Showing is deferred until the remaining wait runs out, 2000 ms in the example
                // above.
                DelayedTaskScheduler.postDelayed(
                    {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManagerVal.requestParam.positionId
                        callback?.invoke(true)
                        adManagerVal.show(activity)
                    }, timeoutMillis
                )
                // Returning here keeps the immediate show below from also running.
                return
            }
            // No wait is left, so the ad is shown right away.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adManager.requestParam.positionId
            showAdCallback?.invoke(true)
            adManager.show(activity)
            return
        }
        // When ecpm is below the floor, the ad is never shown. False is still reported only after
        // the remaining wait, so it arrives at the same point in time as a successful show would.
        if (timeoutMillis > 0) {
            val callback = showAdCallback
            DelayedTaskScheduler.postDelayed(
                {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback?.invoke(false)
                }, timeoutMillis
            )
            return
        }
        // No wait is left, so false is reported at once.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        showAdCallback?.invoke(false)
    }
}
