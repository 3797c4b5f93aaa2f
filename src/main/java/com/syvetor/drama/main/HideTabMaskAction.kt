/*
 * Hides the held view with GONE, so it also gives up its layout space.
 */
package com.syvetor.drama.main

internal class HideTabMaskAction(
	private val view: android.view.View
) : () -> Unit {
	override fun invoke() {
		view.visibility = android.view.View.GONE
	}
}
