/*
 * Runs after a deep-user check with the activity and withdrawGuideTest fixed at construction. For
 * deep users it opens CPOnSPage with AppStrings2.tertiaryLabel and then requests one page load.
 * Separately from that check, it schedules a tab-switch ad preload when withdrawGuideTest passes
 * one of the UserUtil type checks.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AppStrings2
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class PreLoadDramaAStepOne(private val activity: Activity, private val withdrawGuideTest: Int) :
    Function1<Boolean, Unit> {
    override fun invoke(isDeepUser: Boolean) {
        if (isDeepUser) {
            // the decoded values below are not used further
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.tertiaryLabel
            // The page is opened before the load request below.
            CPOnSPage.openPage(
                activity,
                AppStrings2.tertiaryLabel
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity
            )
        }
        // This check runs on every call, deep user or not. Any one of the four isUserType checks
        // passing schedules the preload, and any other withdrawGuideTest value schedules nothing.
        if (UserUtil.isUserType1102(withdrawGuideTest) || UserUtil.isUserType1103(withdrawGuideTest) || UserUtil.isUserType1106(
                withdrawGuideTest
            ) || UserUtil.isUserType1104(withdrawGuideTest)
        ) {
            // The preload runs 30 000 ms later through MainThreadPoster.
            MainThreadPoster.postDelayed({
                showTabSwitchAd(activity)
            }, 30 * 1000L)
        }

    }

    private fun showTabSwitchAd(activity: Activity) {
        TabSwitchUtil.instance.preLoadTabSwitchAd(activity)
    }
}
