/*
 * Chooses one start-up path for the main screen from a cached new-user flag and a user type. The
 * paths are: enter the main page directly, run the new-user red pocket flow with an ad and a
 * timer, ask through a callback whether the user is new, or hide the new-user tip. The class acts
 * as a two-argument function and keeps the presenter and activity that it passes into the
 * presenter's calls. The branches are checked in order and each one returns, so only one path runs
 * per call.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.DramaMainView
import unnamed.StringDecoder

class StartMainFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    public override fun invoke(cachedIsNewUser: Boolean, cachedUserType: Int) {
        val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cachedUserType
        if (cachedIsNewUser && UserUtil.isUserType1(cachedUserType)) {
            // 清除新用户标记后直接进入主页
            UserUtil.setCachedNewUserGuide(false)
            presenter.enterMain()
            return
        }
        if (cachedIsNewUser && (UserUtil.isUserType5(cachedUserType) ||
                UserUtil.isUserType6(cachedUserType) || UserUtil.isUserType8(cachedUserType))
        ) {
            // 主服务就绪后显示新用户红包加载页并加载新用户广告
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The block runs only once the main service is ready. The start time is recorded
            // before the ad request, and the timeout timer starts after the request within the
            // same block.
            ComponentManager.get().getMainService().runWhenReady(Runnable({
                val mainView: DramaMainView? = presenter.mainView
                mainView?.showNewUserRedPocketLoadingView()
                presenter.startTimeMillis = System.currentTimeMillis()
                presenter.loadAndShowNewUserAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    presenter.newUserAdLoadCallback(activity),
                    presenter.newUserAdFailCallback()
                )
                presenter.startNewUserTimer(presenter.newUserTimeoutCallback(activity))
            }
            ))
            return
        }
        // This branch ignores the cached new-user flag, so type 7 reaches it whether or not that
        // flag is set.
        if (UserUtil.isUserType7(cachedUserType)) {
            // 类型7：通过回调判断是否为新用户
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.isNewUser(presenter.newUserGuideCallback())
            return
        }
        // 其余情况：不显示新用户提示
        presenter.mainView?.showNewUserTip(false)
    }
}
