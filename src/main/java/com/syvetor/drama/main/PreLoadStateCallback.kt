/*
 * Decides what to preload once a boolean flag and an integer code arrive. Codes that
 * DurationLoader allows start its flow when the flag is true. Otherwise, a listed group of
 * UserUtil types loads a page and shows CPOnSPage before scheduling a tab-switch ad preload. Codes
 * passing isUserType7 only schedule that preload. Each delayed path ends in ActivityStringHandler,
 * then TabSwitchUtil.preLoadTabSwitchAd.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.ActivityStringHandler
import unnamed.AppStrings2
import unnamed.DurationLoader
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class PreLoadStateCallback(private val activity: Activity) :
    Function2<Boolean, Int, Unit> {

    override fun invoke(p1: Boolean, p2: Int) {
        // The DurationLoader check takes priority: an allowed code never reaches the user-type
        // branches, and with a false flag it does nothing.
        if (DurationLoader.getInstance().isAllowed(p2)) {
            if (p1) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DurationLoader.getInstance()
                    .start(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
            }
        } else {
            // Codes matching none of these checks fall through with no action.
            when {
                UserUtil.isUserType5(p2) || UserUtil.isUserType9(p2)
                        || UserUtil.isUserType1105(p2) || UserUtil.isUserType12(p2)
                        || UserUtil.isUserType13(p2) || UserUtil.isUserType14(p2)
                        || UserUtil.isUserType6(p2) || UserUtil.isUserType8(p2)
                -> {
                    if (p1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ACompareLoadCenter.getLazyInstance()
                            .loadPage(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                activity
                            )
                        CPOnSPage.showPage(
                            activity,
                            AppStrings2.tertiaryLabel
                        )
                        // With the flag true, the ad preload waits 30000 ms after the page load
                        // and CPOnSPage display are requested; with it false, the wait is 3000 ms.
                        MainThreadPoster.postDelayed({
                            preloadTabSwitchAdAfterLoad(activity)
                        }, 30000
                        )
                    } else {
                        MainThreadPoster.postDelayed({
                            preloadTabSwitchAdAfterDelay(activity)
                        }, 3000
                        )
                    }
                }
                // Because a when takes its first match, a code matching both this and the group
                // above takes the earlier branch.
                UserUtil.isUserType7(p2) -> {
                    MainThreadPoster.postDelayed({
                        preloadTabSwitchAdAfterRetry(activity)
                    }, 3000)

                }
            }
        }

    }

    /**
     * The three helpers have identical bodies: they handle a decoded string on the activity, then
     * ask TabSwitchUtil to preload its ad.
     */
    private fun preloadTabSwitchAdAfterRetry(activity: Activity) {
        ActivityStringHandler.handle(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
    }

    private fun preloadTabSwitchAdAfterLoad(activity: Activity) {
        ActivityStringHandler.handle(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
    }

    private fun preloadTabSwitchAdAfterDelay(activity: Activity) {
        ActivityStringHandler.handle(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
    }
}
