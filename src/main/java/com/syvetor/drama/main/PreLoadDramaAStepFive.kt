/*
 * Decides, from a boolean result, when to preload the tab-switch ad. On true it first starts a
 * page load and opens CPOnSPage. Both paths put TabSwitchUtil.preLoadTabSwitchAd behind
 * MainThreadPoster.postDelayed, so the preload runs after this callback returns.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.AppStrings2
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class PreLoadDramaAStepFive(private val activity: Activity) : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            // the decoded values below are not used further
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.tertiaryLabel

            // The page load is requested before CPOnSPage.openPage, using the activity given at
            // construction.
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity
            )
            CPOnSPage.openPage(
                activity,
                AppStrings2.tertiaryLabel
            )

            // The true path waits 30 * 1000L = 30 000 ms before the ad preload, and the false path
            // below waits only 3 000 ms. The int argument does not affect either delay.
            MainThreadPoster.postDelayed({
                showTabSwitchAd(activity)
            }, 30 * 1000L)
        } else {
            MainThreadPoster.postDelayed({
                showTabSwitchAd(activity)
            }, 3 * 1000L)
        }

    }

    private fun showTabSwitchAd(activity: Activity) {
        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
    }
}
