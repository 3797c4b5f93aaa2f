/*
 * Single-argument variant for a deep-user check. True requests one page load through the shared
 * ACompareLoadCenter instance with the stored activity. False does nothing and schedules no ad
 * preload.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

class PreLoadDramaAStepSix(private val activity: Activity) : Function1<Boolean, Unit> {
    override fun invoke(isDeepUser: Boolean) {
        if (isDeepUser) {
            // the decoded values below are not used further
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity
            )
        }
    }
}
