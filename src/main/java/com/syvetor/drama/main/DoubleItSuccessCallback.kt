/*
 * Consumes a balance result by showing the red envelope view with two amounts, then uses the main
 * thread to show the new-user tip one second later and hide the view after three seconds.
 */
package com.syvetor.drama.main

import unnamed.DecimalUtils
import unnamed.MainThreadPoster
import unnamed.ProgressRedpackBean
import unnamed.UserProfileData

internal class DoubleItSuccessCallback(
	private val fragment: DramaMainFragment,
	private val redPackBean: ProgressRedpackBean,
	private val ivRedPocketPosition: IntArray
) : (UserProfileData.BalanceInfo) -> Unit {

	private fun showTipAfterDelay(fragment: DramaMainFragment) {
		fragment.showNewUserTip(true)
	}

	private fun hideDoubleItView(fragment: DramaMainFragment) {
		fragment.doubleItRedEnvelopeView?.visibility = android.view.View.INVISIBLE
	}

	override fun invoke(balanceInfo: UserProfileData.BalanceInfo) {
		fragment.doubleItRedEnvelopeView?.visibility = android.view.View.VISIBLE
		// The first amount is showBalance minus the packet price, subtracted with
		// DecimalUtils.subtractBig on their string forms; for example "5.30" and 0.3 give a value
		// of 5.
		fragment.doubleItRedEnvelopeView?.showAward(
			DecimalUtils.subtractBig(balanceInfo.showBalance, redPackBean.price.toString()).toString(),
			redPackBean.price.toString(),
			ivRedPocketPosition,
			1.0f
		)
		// Both delays count from this call, so the tip appears about two seconds before the view
		// is hidden.
		MainThreadPoster.postDelayed({ showTipAfterDelay(fragment) }, 1000L)
		MainThreadPoster.postDelayed({ hideDoubleItView(fragment) }, 3000L)
	}
}
