/*
 * A RecyclerView subclass that overrides the nested-scrolling dispatch calls and touch
 * interception, passing each call to RecyclerView's own implementation and returning its result
 * unchanged. Scrolling, flinging and interception therefore behave as in RecyclerView. Along the
 * way, several overrides build strings from their arguments and results. A nested scroll still
 * follows the usual order: startNestedScroll, then dispatchNestedPreScroll and
 * dispatchNestedScroll for each move, then the fling dispatches.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtils
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // 顶部留出的最小高度
    private var minTop: Int = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_84)


    /**
     * Returns whether the nested-scrolling parent consumed the fling, as RecyclerView reports it.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * Returning true here means the parent consumed the fling before this view handles it.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * The type argument tells touch scrolls apart from the non-touch scrolls that follow a fling.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        val consumedLog = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dx + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dy + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + type
        // The consumed array is nullable, so it is read only after this check, to avoid a null
        // access when indexing positions 0 and 1.
        if (null != consumed) {
            val consumedLogE = StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + consumed[0] + StringDecoder.decode(byteArrayOf(),
                byteArrayOf()) + consumed[1]
        }
        // The parent writes the distance it takes into consumed, and the result is true when it
        // consumed any part of dx or dy.
        val res = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val resLog = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + res
        return res
    }

    /**
     * This overload takes no type argument and is the touch-only form of the call below.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        val consumedLog = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dyUnconsumed
        val ret = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
        val retLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
        return ret
    }

    override fun isNestedScrollingEnabled(): Boolean {
        val ret = super.isNestedScrollingEnabled()
        val retLog = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + ret
        return ret
    }

    /**
     * Super runs first, so the value built for each action is RecyclerView's own interception
     * decision.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val ret = super.onInterceptTouchEvent(ev)
        // ev is nullable, so a null event gives a null action and matches no branch. ACTION_CANCEL
        // and other actions fall through as well, and ret is still returned.
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val actionDownLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    ret
            }
            MotionEvent.ACTION_MOVE -> {
                val actionMoveLog = StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()) + ret
            }
            MotionEvent.ACTION_UP -> {
                val actionUpLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    ret
            }
        }
        return ret
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val enableLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)

    }

    /**
     * Returns true only when a cooperating nested-scrolling parent was found for the given axes
     * and input type.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val ret = super.startNestedScroll(axes, type)
        val retLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            type + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret

        return ret
    }

    /**
     * Reports the leftover distance after this view scrolled, so a parent can take the unconsumed
     * dx and dy.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        val consumedLog = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dxConsumed + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dyConsumed + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dxUnconsumed + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + dyUnconsumed + StringDecoder.decode(byteArrayOf(),
            byteArrayOf()) + type
        val ret = super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
        val retLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
        return ret
    }
}
