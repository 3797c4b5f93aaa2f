/*
 * Starts the ad load with a timeout taken from the config, converted to milliseconds.
 */
package com.syvetor.drama.main

import unnamed.AdDisplayManager
import unnamed.UserProfileData

class NewUserInnerScreenAdTimeout(private val adManager: AdDisplayManager) :
    (UserProfileData.FastAdConfig?) -> Unit {
    override fun invoke(i: UserProfileData.FastAdConfig?) {
        val timeoutSec = i?.firstAdTimeoutSec ?: 0.0
        if (timeoutSec > 0.0) {
            // One second is added before converting, so 2.5 s becomes 3500 ms.
            adManager.loadWithTimeout(((timeoutSec + 1) * 1000).toLong())
        } else {
            adManager.loadWithDefaultTimeout()
        }
    }
}
