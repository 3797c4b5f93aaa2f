/*
 * Records a stat event, replaces the new-user red pocket loading view with the dialog, starts ad
 * loading through startAdLoadFrom with its third argument set to true, then has ACompareLoadCenter
 * load two pages against the given activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaStatTracker
import unnamed.LaunchSource
import unnamed.StringDecoder

/**
 * 主流程 - 红包兜底任务
 */
class MainFlowRedPocketFallbackTask(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        DramaStatTracker.trackSimpleEvent()
        // Each view call is skipped when getMainView() returns null, but the ad loading and page
        // loads below still run.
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
