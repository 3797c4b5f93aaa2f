package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.LaunchSource
import unnamed.StringCipher

/**
 * 主流程 - 红包信息结果回调
 */
class MainFlowRedPocketResultCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(param1: Boolean) {
        if (param1) {
            presenter.getMainView()?.dismissNewUserRedPocketLoadingView()
            presenter.startAdLoad(activity, LaunchSource.getSource())
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            StringCipher.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.getInstance().loadPage(StringCipher.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.getInstance().loadPage(StringCipher.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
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
}
