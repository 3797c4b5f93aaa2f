/*
 * Reacts to a shown unlock-skit ad by reporting the unlock result through the presenter when the
 * received code and the red pocket amount from DataCenter qualify. Codes 5, 4 and 1 each test that
 * amount their own way: UserUtil 2001, presenter.checkUserType, or four UserUtil types. A
 * qualifying path with a view attached posts one unlock-result callback to the main thread at
 * once, shows a toast, and posts a second callback after 3000 ms. Any other code, or an amount
 * that fails its check, does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.ToastHelper

internal class UnlockMovieSkitAdShowedCallback(
    private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 5) {
            val redPocketAmount = DataCenter.getInstance().redPocketAmount
            if (UserUtil.isUserType2001(redPocketAmount)) {
                // With no view attached, the path ends here without posting a callback, showing a
                // toast or scheduling a delayed post.
                if (presenter.view != null) {
                    // createUnlockResultCallback is called once for the immediate post and again
                    // for the delayed post.
                    val callback = presenter.createUnlockResultCallback()
                    MainThreadPoster.post(Runnable {
                        callback.invoke()
                    })

                    ToastHelper.showToast(presenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    // 3 秒后再次回调解锁结果
                    val thisHandler = presenter.createUnlockResultCallback()
                    // The view is checked only before posting, so this delayed callback runs after
                    // 3000 ms even if the view is gone by then.
                    MainThreadPoster.postDelayed({
                        thisHandler.invoke()
                    }, 3000)
                }
            }
        } else if (p1 == 4) {
            val redPocketAmount = DataCenter.getInstance().redPocketAmount
            if (presenter.checkUserType(redPocketAmount)) {
                if (presenter.view != null) {
                    val callback = presenter.createUnlockResultCallback()
                    MainThreadPoster.post(Runnable {
                        callback.invoke()
                    })

                    ToastHelper.showToast(presenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    // 3 秒后再次回调解锁结果
                    val thisHandler = presenter.createUnlockResultCallback()
                    MainThreadPoster.postDelayed({
                        thisHandler.invoke()
                    }, 3000)
                }
                return
            }
        }

        if (p1 == 1) {
            val redPocketAmount = DataCenter.getInstance().redPocketAmount
            // Unlike the on-pause user type check, this list has no isUserType1005, so only four
            // types qualify.
            if (UserUtil.isUserType1102(redPocketAmount)
                || UserUtil.isUserType1103(redPocketAmount)
                || UserUtil.isUserType1106(redPocketAmount)
                || UserUtil.isUserType1104(redPocketAmount)
            ) {
                if (presenter.view != null) {
                    val callback = presenter.createUnlockResultCallback()
                    MainThreadPoster.post(Runnable {
                        callback.invoke()
                    })
                    ToastHelper.showToast(presenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    // 3 秒后再次回调解锁结果
                    val thisHandler = presenter.createUnlockResultCallback()
                    MainThreadPoster.postDelayed({
                        thisHandler.invoke()
                    }, 3000)
                }
            }
        }
    }
}
