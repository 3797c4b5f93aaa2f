/*
 * Records a popup click for the held drama item only when called with true, passing two
 * StringDecoder results as the leading arguments.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.StringDecoder

internal class StrongNetFirstDramaCallback(
	private val firstDrama: DramaItem
) : (Boolean) -> Unit {
	override fun invoke(success: Boolean) {
		if (success) {
			DramaStatTracker.trackPopupClick(
				StringDecoder.decode(byteArrayOf(), byteArrayOf()),
				StringDecoder.decode(
					byteArrayOf(),
					byteArrayOf()
				),
				firstDrama
			)
		}
	}
}
