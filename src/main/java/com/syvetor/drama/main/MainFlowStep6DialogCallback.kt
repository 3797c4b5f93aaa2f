/*
 * Tip callback for Step6: shows the new-user red pocket dialog, then posts a delayed presenter
 * check of that dialog.
 */
package com.syvetor.drama.main

import unnamed.MainThreadPoster
import unnamed.ZeroArgFunction

/**
 * 显示红包弹窗，并延迟检查红包弹窗的回调.
 */
internal class MainFlowStep6DialogCallback(
    private val presenter: DramaMainPresenter,
) : ZeroArgFunction<Unit> {
    override fun invoke() {
        presenter.mainView?.showNewUserRedPocketDialog(true)
        // 延迟200毫秒执行
        MainThreadPoster.postDelayed({
            presenter.checkRedPocketDialog()
        }, 200)
    }
}
