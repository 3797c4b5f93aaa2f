/*
 * Runs on pause to decide whether to open CPOnSPage with the quaternary label, based on an integer
 * preload position. Positions 1, 4 and 5 each ask DataCenter for the withdraw guide asynchronously
 * and test the value it delivers against a different user-type rule. The page starts only when
 * that rule matches. Any other position returns at once without a request.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppStrings2
import unnamed.StringDecoder

/**
 * Callable as a plain (Int) -> Unit, so it can be passed wherever such a callback is expected.
 */
internal class PreloadAOnPauseHandler(
    private val activity: Activity,
    private val presenter: DramaPlayPresenter
) : Function1<Int, Unit> {
    override fun invoke(preloadAPosition: Int) {
        // The branches are nested negations, so only 1, 4 and 5 reach a request; for example, 3
        // falls through to the return.
        if (preloadAPosition != 1) {
            if (preloadAPosition != 4) {
                if (preloadAPosition != 5) {
                    return
                }
                // Position 5 starts the page only when the delivered value passes isUserType2001.
                DataCenter.getInstance().getWithdrawGuide {
                    if (UserUtil.isUserType2001(it)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.getQuaternaryLabel()
                        CPOnSPage.start(activity, AppStrings2.getQuaternaryLabel())
                    }
                }
            } else {
                // Position 4 uses the presenter's own user-type match rule instead of UserUtil.
                DataCenter.getInstance().getWithdrawGuide {
                    if (presenter.isMatchedUserType(it)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.getQuaternaryLabel()
                        CPOnSPage.start(activity, AppStrings2.getQuaternaryLabel())
                    }
                }
            }
        } else {
            // Position 1 matches if any one of five user types holds.
            DataCenter.getInstance().getWithdrawGuide {
                if (UserUtil.isUserType1005(it)
                    || UserUtil.isUserType1102(it)
                    || UserUtil.isUserType1103(it)
                    || UserUtil.isUserType1106(it)
                    || UserUtil.isUserType1104(it)
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.getQuaternaryLabel()
                    CPOnSPage.start(activity, AppStrings2.getQuaternaryLabel())
                }
            }
        }
    }
}
