/*
 * A vertical ScrollView that acts as the nested-scrolling parent of the list inside
 * drama_total_list_ll. In onMeasure it sizes that container to this view's own height. A vertical
 * move is intercepted here only when the touch point lies above the container in content
 * coordinates; otherwise the inner list scrolls and reports back through the nested-scroll
 * callbacks. Upward scrolls are taken by this view first in onNestedPreScroll until it can scroll
 * no further, which marks the tab row as on top; downward leftovers the child cannot use scroll
 * this view back and clear that mark.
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

/**
 * 首页顶部可滑动的ScrollView，支持内部剧集列表嵌套滚动处理 高级方式
 */
class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Touch position from ACTION_DOWN, compared against each ACTION_MOVE to find the drag
     * direction.
     */
    private var mDownX = 0
    private var mDownY = 0
    //仍在同一个固定事件流
    private var isInSameEvent = false;
    //tab 与屏幕上方捕捉的距离
    private var mTopMargin = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)
    /**
     * Looked up by id in onFinishInflate and null until then or if the layout lacks them;
     * onNestedPreScroll returns early while dramaTotalListLl is null.
     */
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null
    //记录tab的高度
    private var dramaTabLayoutHeight: Int = 0
    //用来标识tab 是否正处于顶部位置
    private var isTabOnTheTop = false

    /**
     * Reused buffer for getLocationInWindow, where index 1 holds the window y of the container's
     * top.
     */
    private val tabOutLocation = IntArray(2)
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    //判定滑动事件用到的最小滑动参数
    private var scaledTouchSlop = -1

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Creates the helper on first access, so every later call shares the one instance tracking
     * accepted axes.
     */
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    /**
     * Returning false leaves the fling entirely to the child.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {

    }

    /**
     * Accepts every nested scroll whatever its axes or type, so pre-scroll and scroll callbacks
     * arrive for all descendants.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        return true
    }

    /**
     * 当前 tab 能够滚动的距离
     */
    private fun getTabCanScrollY(): Int {
        // With the container top at 300 px in the window and mTopMargin at 264 px this gives 36;
        // once the top is at or above the margin it clamps to 0.
        val y = getTabTopToWindow() - mTopMargin
        return Math.max(y, 0)
    }


    /**
     * Tab 距离当前屏幕顶部距离
     */
    private fun getTabTopToWindow(): Int {
        // Returns 0 when the container is missing.
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            val tabTopY = tabOutLocation[1]
            return tabTopY
        }
        return 0
    }


    /**
     * Tab 当前是否已经滚出了顶部范围
     */
    private fun isTabScrolledTop(): Boolean {
        // False when the container is missing; otherwise true once its window top has reached or
        // passed mTopMargin.
        return dramaTotalListLl?.run {
            getTabTopToWindow() <= mTopMargin
        } ?: false
    }

    /**
     * scrollBy clamps to the scroll range, so the real consumption is the change in scrollY: at
     * scrollY 100 with a maximum of 150, dy 80 moves to 150, consumedY is 50, and the child is
     * left 30.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val scrollY = scrollY
        scrollBy(0, dy)
        val consumedY = getScrollY() - scrollY
        consumed?.let {
            //累加本控件实际消费的 y
            it[1] += consumedY
        }
        return consumedY
    }


    /**
     * 设置 Tab 当前是否置顶了
     */
    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Acts only on a change of state, so repeated calls with the same value leave the
        // background alone.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (isTabOnTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }

    /**
     * Direction -1 asks whether the view can still scroll toward its top, which is what a downward
     * drag (negative dy) needs.
     */
    private fun viewCanScrollDown(view: View) = view.canScrollVertically(-1)
    private fun viewCanScrollUp(view: View) = view.canScrollVertically(1)
    private fun isScrollDown(dy: Int) = dy < 0
    private fun isScrollUp(dy: Int) = dy > 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            val x = ev.x.toInt()
            val y = ev.y.toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = x
                    mDownY = y
                    // Each new gesture clears the flag so interception is decided afresh.
                    isInSameEvent = false
                    //每次DOWN的时候调用super.onInterceptTouchEvent将滚动状态归位
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once the first MOVE of a gesture has been judged, later moves are not
                    // intercepted here.
                    if (isInSameEvent) {
                        return false
                    }
                    val deltaY = y - mDownY
                    val deltaX = x - mDownX
                    var bRet = false
                    // 判断是否属于上下滑动
                    if (Math.abs(deltaY) > Math.abs(deltaX)) {
                        dramaTotalListLl?.run {
                            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    this@HomeNestedScrollViewB.scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top
                            //触摸点位于列表上方时，由本级控件拦截进行滑动
                            bRet = this@HomeNestedScrollViewB.scrollY + y < top
                        }
                    }
                    isInSameEvent = true
                    return bRet
                }
            }

        }
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        dramaTotalListLl?.let { totalListLl ->
            val lp = totalListLl.layoutParams
            // Setting layoutParams requests a new layout, so the comparison keeps this from
            // repeating on every measure pass.
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                totalListLl.layoutParams = lp
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            // Read after super.onMeasure so it reflects the tab layout's size from this pass.
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        if (dramaTotalListLl == null) {
            return
        }
        // Only upward scrolls (dy > 0) are taken before the child; downward scrolls go to the
        // child first.
        if (isScrollUp(dy)) {
            //向上滚，当前tab还没滚动到顶部，先滚动列表
            val consumedY = onNestedScrollInternal(dy, consumed)
            // consumedY is 0 when this view was already at its maximum scroll.
            if (consumedY <= 0) {
                //本身已经滚到顶部，则父控件也不再消费
                setTabOnTheTop(true)
            }
        }

    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // A negative leftover while the target cannot scroll further toward its top means the
        // child's content is at its start, so this view scrolls back down instead.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        // The helper records the accepted axes for the nested scroll in progress.
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Clears the axes the helper recorded when the nested scroll ends.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

}
