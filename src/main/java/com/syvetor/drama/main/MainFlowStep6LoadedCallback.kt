/*
 * Handles the Step6 ad load result. Both branches close the first loading view, start an ad load
 * from the activity with the same label, and ask the compare load center for two pages; they
 * differ only on failure.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AppStrings2
import unnamed.OneArgFunction
import unnamed.StringDecoder

/**
 * 加载结果的回调：关闭加载弹窗，结果为假时显示红包弹窗，然后开始加载页面.
 */
internal class MainFlowStep6LoadedCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // On success the red pocket dialog is not shown here, and startAdLoadFrom gets no third
        // argument, so its default applies.
        if (success) {
            presenter.mainView?.dismissNewUserRedPocketLoadingView()
            presenter.startAdLoadFrom(activity, AppStrings2.tertiaryLabel)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The two loadPage calls run in order after the ad load start, each with the same
            // activity.
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity,
            )
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity,
            )
        } else {
            // On failure the steps match the Step6 finish callback: close the view, show the red
            // pocket dialog, and pass true to startAdLoadFrom.
            presenter.mainView?.dismissNewUserRedPocketLoadingView()
            presenter.mainView?.showNewUserRedPocketDialog(true)
            presenter.startAdLoadFrom(activity, AppStrings2.tertiaryLabel, true)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity,
            )
            ACompareLoadCenter.instance.loadPage(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity,
            )
        }
    }
}
