/*
 * Reports a module-show event once per holder, and only when its list item is fully on screen.
 * onBind, onResume and onScrollStop all post the same check to the item view. The check first asks
 * the LinearLayoutManager whether the item's position is in the visible range, then asks whether
 * the item view has no clipped height. recyclerView, moduleName and moduleOrder must be set from
 * outside; without a recyclerView the check always fails.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * item 可对外提供模块信息
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var dramaItem: DramaItem? = null

    // 模块名
    var moduleName: String? = null
    // 模块位置
    var moduleOrder: Int = 0

    // 外部传入
    var recyclerView: RecyclerView? = null

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Starts true and is cleared after the first fully visible check, so later calls report
     * nothing; this class never sets it back.
     */
    private var callOnBindTrackModuleShow = true

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 滚动停止
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Posting defers the check until after pending layout, so the measured height and visible
        // rect match the bound content.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null) {
                if (checkViewFullVisible()) {
                    if (checkViewFullVisible()) {
                        DramaTrackReporter.trackModuleEntry(dramaItem!!, moduleName, moduleOrder)
                    }
                    // Only a fully visible item clears the flag; a partly visible one is retried
                    // on the next resume or scroll stop.
                    callOnBindTrackModuleShow = false
                }
            }
        }
    }

    /**
     * 检查item是否全屏可见
     * @return true 可见 false 不可见
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        //实例化一个矩形，调用getLocalVisibleRect()方法传入rect,判断当前View是否在屏幕上可见
        val visible = itemView.getLocalVisibleRect(rect)
        if (!visible) {

            return false
        }

        //调用getMeasuredHeight()方法获取view的高度
        val measuredHeight = itemView.measuredHeight

        //判断该view被遮住高度是否为0
        return measuredHeight > 0 && rect.bottom >= measuredHeight
    }

    /**
     * 根据位置判断item是否处于RecyclerView的显示区域内
     * @return true 可见 false 不可见
     */
    fun checkViewInListVisible(): Boolean {
        recyclerView ?: return false
        val llManager = recyclerView?.layoutManager
        if (llManager is LinearLayoutManager) {
            val firstVisibleItemPosition = llManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = llManager.findLastVisibleItemPosition()
            val currentPosition = layoutPosition
            // -1 is RecyclerView.NO_POSITION, meaning the holder has no laid-out position.
            if (currentPosition == -1) {
                return false
            }
            if (lastVisibleItemPosition > currentPosition) {
                return true
            }

            // 处于第一个与最后一个可见位置之间，才认为item显示
            return currentPosition >= firstVisibleItemPosition && currentPosition <= lastVisibleItemPosition
        }
        // GridLayoutManager extends LinearLayoutManager and is handled above; any other manager,
        // or none, counts as not visible.
        return false
    }


    /**
     * The property already generates a JVM setter with this name, so the explicit setters need
     * other JVM names to avoid a clash.
     */
    @JvmName("moduleNameOf")
    fun setModuleName(value: String?) {
        moduleName = value
    }

    @JvmName("moduleOrderOf")
    fun setModuleOrder(value: Int) {
        moduleOrder = value
    }

    @JvmName("recyclerViewOf")
    fun setRecyclerView(value: RecyclerView?) {
        recyclerView = value
    }
}
