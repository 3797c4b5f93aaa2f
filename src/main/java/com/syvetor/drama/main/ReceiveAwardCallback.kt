/*
 * Routes an award result to one of the fragment's displays, picked by the UserUtil type checks the
 * received integer passes. Each of the three listed groups shows its own success view or dialog
 * when success is true and falls back to the new-user tip when it is false. An integer that passes
 * no check ignores success entirely.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AdResult
import unnamed.StringDecoder

internal class ReceiveAwardCallback(
	private val success: Boolean,
	private val fragment: DramaMainFragment,
	private val receiveAwardBean: AdResult
) : (Int) -> Unit {
	override fun invoke(magicNumber: Int) {
		// Branches are tested top to bottom and the first match wins, so an integer passing checks
		// from two groups gets the earlier group's display.
		when {
			UserUtil.isUserType1001(magicNumber) ||
			UserUtil.isUserType1002(magicNumber) ||
			UserUtil.isUserType1105(magicNumber) ||
			UserUtil.isUserType1003(magicNumber) ||
			UserUtil.isUserType1005(magicNumber) -> {
				if (success) {
					fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
				} else {
					fragment.showNewUserTip(true)
				}
			}
			UserUtil.isUserType5(magicNumber) ||
			UserUtil.isUserType6(magicNumber) ||
			UserUtil.isUserType8(magicNumber) -> {
				if (success) {
					fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
				} else {
					fragment.showNewUserTip(true)
				}
			}
			UserUtil.isUserType1101(magicNumber) ||
			UserUtil.isUserType1102(magicNumber) ||
			UserUtil.isUserType1103(magicNumber) ||
			UserUtil.isUserType1104(magicNumber) -> {
				if (success) {
					fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
				} else {
					fragment.showNewUserTip(true)
				}
			}
			else -> {
				StringDecoder.decode(byteArrayOf(), byteArrayOf())
				StringDecoder.decode(byteArrayOf(), byteArrayOf())
				// pageChangeForFloatWindow runs first, then the strong-net dialog is shown with
				// false, unlike the isUserType5/6/8 branch, which passes true.
				fragment.pageChangeForFloatWindow()
				fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
			}
		}
	}
}
