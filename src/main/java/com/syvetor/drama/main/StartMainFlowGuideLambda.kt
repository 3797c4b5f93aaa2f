/*
 * When the result is a success, users for whom isUserType1106 holds for the stored test value are
 * sent to CPOnSPage and then go through a new-user check. All other users let the presenter
 * continue the main flow. On failure nothing happens, and retryTime is never read.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.AppStrings2
import unnamed.StringDecoder

class StartMainFlowGuideLambda(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : Function2<Boolean, Int, Unit> {

    override fun invoke(isSuccess: Boolean, retryTime: Int) {
        if (isSuccess) {
            if (UserUtil.isUserType1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStrings2.tertiaryLabel
                // The page is opened before isNewUser runs, and StartMainFlowPlayLambda receives
                // that check's Boolean result.
                CPOnSPage.start(activity, AppStrings2.tertiaryLabel)
                UserUtil.isNewUser(
                    StartMainFlowPlayLambda(activity)
                )
            } else {
                presenter.continueMainFlow()
            }
        }
    }
}
