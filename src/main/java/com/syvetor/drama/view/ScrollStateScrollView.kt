/*
 * Scroll start is taken from the first scroll change, and stop is found by debounce: every change
 * re-arms a delayed check, so onScrollStop fires once scrolling has been quiet for STOP_DELAY_MS.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A scroll view that tells its listener when scrolling starts and when it has stopped. */
class ScrollStateScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    interface OnScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: OnScrollStateListener? = null
    /**
     * True from the first change until the stop check runs, so onScrollStart fires once per burst
     * of scrolling.
     */
    private var scrolling = false
    private val stopCheck = Runnable {
        scrolling = false
        listener?.onScrollStop()
    }

    fun setOnScrollStateListener(listener: OnScrollStateListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        // Dropping the pending check before posting keeps only one in the queue: changes at 0, 40
        // and 90 ms give a single stop at 190 ms.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    private companion object {
        const val STOP_DELAY_MS = 100L
    }
}
