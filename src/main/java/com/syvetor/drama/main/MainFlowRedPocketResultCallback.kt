/*
 * Handles a Boolean outcome for the red pocket info request. Both outcomes dismiss the loading
 * view and load the same two ACompareLoadCenter pages for the activity. True starts ad loading
 * through startAdLoad, while false also shows the red pocket dialog and starts it through
 * startAdLoadFrom with true.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.LaunchSource
import unnamed.StringDecoder

/**
 * 主流程 - 红包信息结果回调
 */
class MainFlowRedPocketResultCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(param1: Boolean) {
        if (param1) {
            // The loading view is cleared on either outcome, so neither branch leaves it showing.
            presenter.getMainView()?.dismissNewUserRedPocketLoadingView()
            // Unlike the false branch, no third argument is passed and no dialog is shown here.
            presenter.startAdLoad(activity, LaunchSource.getSource())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            // This branch runs the same steps as MainFlowRedPocketFallbackTask, apart from its
            // stat event.
            presenter.getMainView()?.dismissNewUserRedPocketLoadingView()
            presenter.getMainView()?.showNewUserRedPocketDialog(true)
            presenter.startAdLoadFrom(activity, LaunchSource.getSource(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
