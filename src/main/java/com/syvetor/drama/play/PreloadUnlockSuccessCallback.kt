/*
 * After an unlock, a true result preloads the CPOnSPage page under AppStrings.primaryLabel for the
 * activity. It then may load a second page through ACompareLoadCenter, depending on the red pocket
 * amount. A false result does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppStrings
import unnamed.OneArgFunction
import unnamed.StringDecoder

class PreloadUnlockSuccessCallback(private val activity: Activity) : OneArgFunction<Boolean, Unit> {
    override fun invoke(success: Boolean) {
            if (success) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings.primaryLabel
                // This preload always runs first for a true result, whatever the type checks below
                // give.
                CPOnSPage.preload(activity, AppStrings.primaryLabel)
                val redPocketAmount = DataCenter.instance.redPocketAmount
                // The extra load runs only when the DataCenter red pocket amount passes none of
                // the six UserUtil type checks; a match on any one of them skips it.
                if (!UserUtil.isUserType9(redPocketAmount)
                    && !UserUtil.isUserType13(redPocketAmount)
                    && !UserUtil.isUserType11(redPocketAmount)
                    && !UserUtil.isUserType12(redPocketAmount)
                    && !UserUtil.isUserType10(redPocketAmount)
                    && !UserUtil.isUserType14(redPocketAmount)){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    ACompareLoadCenter.getLazyInstance()
                        .loadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                }
            }
    }
}
