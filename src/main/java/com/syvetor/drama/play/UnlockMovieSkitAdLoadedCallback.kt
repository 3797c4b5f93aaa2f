/*
 * Chooses how the ad display manager presents an unlock-skit ad once it has loaded, from the
 * received code and the red pocket amount in DataCenter. Code 5 tests that amount with
 * UserUtil.isUserType2001, code 4 tests it with presenter.checkUserType, and any other code goes
 * straight to showWithTip. Every branch passes the view's activity, which is null when the
 * presenter has no view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdDisplayManager
import unnamed.StringDecoder

internal class UnlockMovieSkitAdLoadedCallback(
    private val adDisplayManager: AdDisplayManager, private val presenter: DramaPlayPresenter
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 5) {
            val redPocketAmount = DataCenter.getInstance().redPocketAmount
            if (UserUtil.isUserType2001(redPocketAmount)) {
                adDisplayManager.showWithTip(
                    presenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                // This is the only path that uses showDialogTip; every other path uses
                // showWithTip.
                adDisplayManager.showDialogTip(
                    presenter.view?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else if (p1 == 4) {
            val redPocketAmount = DataCenter.getInstance().redPocketAmount
            // Both outcomes of this check call showWithTip with a newly decoded tip text.
            if (presenter.checkUserType(redPocketAmount)) {
                adDisplayManager.showWithTip(
                    presenter.view?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adDisplayManager.showWithTip(
                    presenter.view?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else {
            adDisplayManager.showWithTip(
                presenter.view?.getActivity(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
