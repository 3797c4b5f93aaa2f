/*
 * Shows the guide check when UserUtil.isUserType8 accepts the received integer, and the new-user
 * tip otherwise.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

internal class NewUserRedPocketCallback(
	private val fragment: DramaMainFragment
) : (Int) -> Unit {
	override fun invoke(magicNumber: Int) {
		if (UserUtil.isUserType8(magicNumber)) {
			fragment.checkShowGuide()
		} else {
			fragment.showNewUserTip(true)
		}
	}
}
