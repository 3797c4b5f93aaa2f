/*
 * Wraps an action as an animator listener so it runs each time the animation ends.
 */
package com.syvetor.drama.main

internal class AnimatorEndAction(
	private val onEnd: () -> Unit
) : android.animation.AnimatorListenerAdapter() {

	override fun onAnimationEnd(animation: android.animation.Animator?) {
		onEnd()
	}
}
