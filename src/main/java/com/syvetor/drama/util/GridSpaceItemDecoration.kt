/*
 * Computes grid item offsets so every column gets the same total horizontal inset, with
 * columnSpacing between neighbours and startEdge/endEdge outside; every row after the first gets
 * rowSpacing above it.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces a grid: [rowSpacing] between rows, [columnSpacing] between columns, [startEdge] and [endEdge] outside them. */
open class GridSpaceItemDecoration(
    private val spanCount: Int, private val rowSpacing: Int, private val columnSpacing: Int,
    private val startEdge: Int, private val endEdge: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Assumes one span per item and a positive spanCount; a spanCount of 0 makes the remainder
        // throw ArithmeticException.
        val column = position % spanCount
        // For example, with 2 spans, edges 10 and 20, and spacing 12, each = (30+12)/2 = 21.
        // Column 0 gets left 10 and right 11; column 1 gets left 10+(12-21) = 1 and right 20, so
        // the gap is 11+1 = 12.
        val each = (startEdge + endEdge + columnSpacing * (spanCount - 1)) / spanCount
        outRect.left = startEdge + column * (columnSpacing - each)
        outRect.right = each - outRect.left
        outRect.top = if (position >= spanCount) rowSpacing else 0
    }
}
