/*
 * Claims the award with the flag true, but only for integers that UserUtil.isUserType1004 accepts;
 * other values return early.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class BtnClickCallback(
	private val fragment: DramaMainFragment
) : (Int) -> Unit {
	override fun invoke(magicNumber: Int) {
		if (!UserUtil.isUserType1004(magicNumber)) return
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
		StringDecoder.decode(byteArrayOf(), byteArrayOf())
		fragment.presenter.receiveAward(true)
	}
}
