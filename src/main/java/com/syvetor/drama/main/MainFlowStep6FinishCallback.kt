/*
 * Passed to the new-user timer in Step6. When invoked it logs a simple stat event, closes the
 * first loading view, shows the red pocket dialog and starts an ad load from the activity with
 * true as its third argument. It then asks the compare load center to load two pages for the
 * activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AppStrings2
import unnamed.DramaStatTracker
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

/**
 * 定时器结束的回调：关闭加载弹窗，显示红包弹窗，然后开始加载页面.
 */
internal class MainFlowStep6FinishCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity,
) : ZeroArgFunction<Unit> {
    override fun invoke() {
        DramaStatTracker.trackSimpleEvent()
        presenter.mainView?.dismissNewUserRedPocketLoadingView() // 关闭加载提示弹窗
        // 显示红包弹窗
        presenter.mainView?.showNewUserRedPocketDialog(true)
        // Passing true here matches the failed-load branch of the Step6 result callback, which
        // takes the same path.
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
