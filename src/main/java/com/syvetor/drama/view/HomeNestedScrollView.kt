/*
 * A vertical ScrollView that acts as nested-scrolling parent for a scrollable child inside the
 * drama_total_list_ll container, which sits below a header and holds a TabLayout. When the finger
 * moves up, onNestedPreScroll scrolls this view first and hands the rest to the child. Once this
 * view can scroll no further, the tab is marked as pinned and gets a background. Downward distance
 * that the child cannot use, because it is already at its top, is applied back to this view in
 * onNestedScroll, which also unpins the tab. onMeasure keeps the container as tall as this view,
 * and onInterceptTouchEvent only takes mainly vertical drags that start above the container.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import unnamed.DimenUtils
import unnamed.StringDecoder
import kotlin.math.abs
import kotlin.math.max

class HomeNestedScrollView @JvmOverloads constructor(context: Context,attributeSet: AttributeSet? = null,defStyleAttr:Int = 0): ScrollView(context,attributeSet,defStyleAttr),NestedScrollingParent3 {

    private var mDownY = 0
    private var mDownX = 0
    /**
     * Set once the first MOVE of a gesture has been judged, so the direction test runs once per
     * gesture; DOWN and UP clear it.
     */
    private var isInSameEvent = false
    private var dramaTotalListLl : View ? = null
    private var dramaTabLayout : TabLayout ? = null
    /**
     * Reused buffer for getLocationInWindow; index 1 holds the window y.
     */
    private val tabOutLocation = IntArray(2)
    private var mTopMargin = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)
    /**
     * Cached state so the tab background is only changed when the pinned state flips.
     */
    private var isTabOnTheTop = false
    private var dramaTabLayoutHeight = 0

    private var scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mScrollingParentHelper : NestedScrollingParentHelper ?= null
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Created on first use; onNestedScrollAccepted and onStopNestedScroll pass their calls to this
     * helper.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null){
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    /**
     *  Tab 可以向内滚动的距离
     */
    private fun getTabCanScrollY(): Int {
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * 列表顶部到窗口顶部的距离
     */
    private fun getTabTopToWindow(): Int {
        // Returns 0 while the container has not been found.
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }
    /**
     * 是否滑到顶部了
     */
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }
    /**
     * 自身滚动dy，返回自身消耗的距离并累加到consumed中
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val scrollY = scrollY
        // scrollBy clamps to the scroll range, so the before/after difference is the real
        // movement: scrollY 500, max 520, dy 40 moves only 20.
        scrollBy(0, dy)
        val selfConsumed = this.scrollY - scrollY // 自己消耗的距离
        consumed?.let {
            // Adds to consumed[1] rather than replacing it, so distance already recorded by other
            // parents is kept.
            it[1] += selfConsumed
        }
        return selfConsumed
    }

    private fun setTabOnTheTop(onTheTop: Boolean){
        if (isTabOnTheTop != onTheTop){
            isTabOnTheTop = onTheTop
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop){
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            }else{
                dramaTabLayout?.background = null
            }
        }


    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * dy < 0 表示向下滚动
     */
    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    /**
     * Direction 1 means the content can still move up under an upward finger.
     */
    private fun viewCanScrollUp(v: View): Boolean {
        return v.canScrollVertically(1)
    }

    private fun viewCanScrollDown(v: View): Boolean {
        return v.canScrollVertically(-1)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both views are looked up here, after inflation; until then they stay null.
        dramaTotalListLl = findViewById<View>(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isIntercept = false
        ev?.let {
            val currentX = it.x.toInt()
            val currentY = it.y.toInt()
            when(it.actionMasked){
                MotionEvent.ACTION_DOWN ->{
                    mDownX = currentX
                    mDownY = currentY
                    isInSameEvent = false
                    // Lets ScrollView record the down position, but its result is ignored, so DOWN
                    // is never intercepted.
                    super.onInterceptTouchEvent(ev)
                }


                MotionEvent.ACTION_MOVE ->{
                    if(!isInSameEvent){
                        //是否Y轴滚动
                        val deltaY = currentY - mDownY
                        val deltaX = currentX - mDownX
                        // Vertical only if y moved more than x: dx 5, dy 30 counts as vertical.
                        if(abs(deltaY) > abs(deltaX)){
                            dramaTotalListLl?.let {status->
                                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status.top
                                // scrollY + y turns the touch into content coordinates: scrollY
                                // 100, y 150 gives 250, above a container top of 400, so the touch
                                // is on the header and this view takes it.
                                if(scrollY + currentY < status.top){
                                    //当前滚动距离 + 触摸点的y坐标 < 列表的顶部位置时，由ScrollView拦截
                                    isIntercept = true
                                }
                            }

                        }
                        // Set even for horizontal moves, so later MOVEs of the same gesture return
                        // false.
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP ->{
                    isInSameEvent = false
                }
            }
        }

        return isIntercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val layoutParams = it.layoutParams
            // Only writes when the height differs, since assigning layoutParams requests another
            // layout pass.
            if(layoutParams.height != measuredHeight){
                layoutParams.height = measuredHeight
                it.layoutParams = layoutParams
                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every nested scroll regardless of axis or touch type.
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {


        if (dramaTotalListLl == null) return

        // 上滑时先由自身滚动，自身无法再滚动时Tab已到顶部
        if (isScrollUp(dy) && onNestedScrollInternal(dy, consumed) <= 0) {
            setTabOnTheTop(true)
        }

    }

    /**
     * The older overload does nothing; the overload with consumed carries the logic.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {

        // Leftover downward distance while the child is at its top scrolls this view back to
        // reveal the header, so the tab is unpinned.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)){
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * Flings are never consumed here, so they stay with the child.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child,target,axes,type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target,type)
    }

}
