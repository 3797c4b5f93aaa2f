/*
 * Shows the new-user red pocket dialog, then asks the presenter to check that dialog again 200 ms
 * later through MainThreadPoster.
 */
package com.syvetor.drama.main

import unnamed.MainThreadPoster

/**
 * 主流程 - 延迟弹红包任务
 */
class MainFlowRedPocketDelayTask(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.getMainView()?.showNewUserRedPocketDialog(true)
        MainThreadPoster.postDelayed({
            presenter.checkRedPocketDialog()
        }, 200L)
    }
}
