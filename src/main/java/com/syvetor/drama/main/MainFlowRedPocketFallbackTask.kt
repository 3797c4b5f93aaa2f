package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaStatTracker
import unnamed.LaunchSource
import unnamed.StringCipher

/**
 * 主流程 - 红包兜底任务
 */
class MainFlowRedPocketFallbackTask(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        DramaStatTracker.trackSimpleEvent()
        presenter.getMainView()?.dismissNewUserRedPocketLoadingView()
        presenter.getMainView()?.showNewUserRedPocketDialog(true)
        presenter.startAdLoadFrom(activity, LaunchSource.getSource(), true)
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        StringCipher.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.getInstance().loadPage(StringCipher.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.getInstance().loadPage(StringCipher.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
