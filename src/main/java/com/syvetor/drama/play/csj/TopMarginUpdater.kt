/*
 * Sets the top margin of the arrow view and the top episode view. The margin is dp62 when full
 * screen with direction 2, otherwise dp16; for example, full screen with direction 1 gives dp16.
 * Each update is posted to that view's queue.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout
import unnamed.StringDecoder

internal class TopMarginUpdater(private val fragment: CSJDramaPlayFragment) : (Boolean, Int) -> Unit {
    override fun invoke(isFullScreen: Boolean, direction: Int) {
        val margin = if (isFullScreen && direction == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        fragment.ivArrow?.let { view ->
            view.post {
                // A null layoutParams throws NullPointerException, and a parent other than
                // FrameLayout makes the cast fail.
                val lp = view.layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (lp as FrameLayout.LayoutParams).topMargin = margin
                // requestLayout is needed because editing the params in place does not re-layout
                // the view.
                view.requestLayout()
            }
        }

        fragment.topDramaEpisode?.let { view ->
            view.post {
                val lp = view.layoutParams
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (lp as FrameLayout.LayoutParams).topMargin = margin
                view.requestLayout()
            }
        }
    }
}
