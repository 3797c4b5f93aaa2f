/*
 * Ignores both location arrays and hands UserUtil.checkEnabled a StrongNetFirstDramaCallback built
 * for the held drama.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem

internal class StrongNetRedPacketCallback(
	private val firstDrama: DramaItem
) : (IntArray?, IntArray?) -> Unit {
	override fun invoke(location1: IntArray?, location2: IntArray?) {
		UserUtil.checkEnabled(StrongNetFirstDramaCallback(firstDrama))
	}
}
