/*
 * Sets one shared top margin on the arrow and on the top episode view, choosing dp62 only when
 * isTop is true and orientation is 2, otherwise dp16.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout

import unnamed.BiCallback

class TopMarginAdjuster(private val fragment: InnerDramaPlayFragment) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(isTop: Boolean, orientation: Int) {
        val value = if (isTop && orientation == 2) fragment.dp62 else fragment.dp16
        fragment.ivArrow?.let {
            // Posting defers the edit to the view's message queue, so the margin is applied after
            // any layout pass already running.
            it.post {
                val arrowParams = it.layoutParams as FrameLayout.LayoutParams
                arrowParams.topMargin = value
                it.requestLayout()
            }
        }
        fragment.topDramaEpisode?.let {
            it.post {
                val dramaParams = it.layoutParams as FrameLayout.LayoutParams
                dramaParams.topMargin = value
                it.requestLayout()
            }
        }
    }
}
