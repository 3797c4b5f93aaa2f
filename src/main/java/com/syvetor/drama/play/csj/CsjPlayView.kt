/*
 * Decides which taps and swipes this frame takes from its child views during a gesture.
 * ACTION_DOWN records the start point and clears the intercept flag. Each ACTION_MOVE compares the
 * step since the previous event with the touch slop and updates that flag. ACTION_UP measures the
 * whole gesture from the down point and picks one outcome: a click, letting a long vertical swipe
 * through, or intercepting.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import unnamed.StringDecoder

class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * downX/downY hold the gesture's start point, used only on ACTION_UP; lastX/lastY hold the
     * previous event's point, used for per-step deltas on ACTION_MOVE.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var touchSlop = 0
    /**
     * Set false on ACTION_DOWN and rewritten on every ACTION_MOVE, so ACTION_UP sees only the
     * verdict of the last move step.
     */
    private var shouldIntercept = false
    private var maxVerticalDistance = ScreenUtils.getScreenHeight() / 4
    /**
     * Runs on a tap; when it is null a tap is still consumed, because ACTION_UP returns true
     * either way.
     */
    var clickCallback: Runnable? = null

    init {
        val configuration = ViewConfiguration.get(getContext())
        // Scaled to the display density, so a movement counts as a drag only past the same
        // physical distance on any screen.
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared so a verdict from the previous gesture cannot decide this one.
                shouldIntercept = false
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val currX = ev.x
                val currY = ev.y
                // Deltas are taken from the previous event, not the start, so each move step is
                // judged on its own.
                val dX = currX - lastX
                val dY = currY - lastY
                // Horizontal movement is halved before comparison, so a 30 px sideways step counts
                // as 15; sideways motion needs twice the travel to register.
                val absDx = abs(dX) * 0.5f
                val absDy = abs(dY) * 1.0f
                // texts built from the measured values; the results are not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDy
                // Updated after the deltas are computed, so the next step measures from this
                // point.
                lastX = ev.x
                lastY = ev.y
                // With a slop of 8, a step of dX 30 and dY 10 gives 15 and 10; 10 < 3 * 15, so the
                // flag becomes true.
                if (absDx > touchSlop || absDy > touchSlop) {
                    if (absDy > 5 * absDx){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        shouldIntercept = false
                    }else if (absDy < 3*absDx){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        shouldIntercept = true
                    } else if (absDy<absDx) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        shouldIntercept = true
                    } else {//absDy>absDx,isUpDown
                        // Mostly vertical step: with a slop of 8, absDx 10 and absDy 40 miss the
                        // first three tests, and 10 lies between 8 and 12, so the flag is false.
                        if (absDx < touchSlop) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            shouldIntercept = false
                        } else if (absDx>1.5*touchSlop){
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            shouldIntercept = true
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            shouldIntercept = false
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Steps within the slop on both axes set the flag true.
                    shouldIntercept = true
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val currX = ev.x
                val currY = ev.y
                // Unlike ACTION_MOVE, this measures the whole gesture from the down point.
                val dX = currX - downX
                val dY = currY - downY
                val absDx = abs(dX) * 0.5f
                val absDy = abs(dY) * 1.0f
                // texts built from the measured values; the results are not used further
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dX
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDx
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dY
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + absDy
                // Both scaled distances within the slop count as a tap; returning true takes the
                // release away from the children.
                if (absDx <= touchSlop && absDy <= touchSlop) {
                    clickCallback?.run()
                    return true
                } else {
                    if (absDy > absDx) {//isUpDown
                        // For a view 2000 px high the limit is 500, so a longer vertical swipe is
                        // never intercepted.
                        if (absDy > maxVerticalDistance) {//up
                            return false
                        } else if (shouldIntercept) {//left or right
                            return true
                        }
                    } else {//left or right
                        return true
                    }
                }
            }
        }
        // ACTION_DOWN and ACTION_MOVE always end here, so interception can only begin on
        // ACTION_UP.
        return false
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Replaces the screen-based starting value with a quarter of this view's laid-out height.
        maxVerticalDistance = height / 4
    }
}
