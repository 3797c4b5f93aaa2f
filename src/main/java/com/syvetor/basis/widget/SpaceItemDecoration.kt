/*
 * Sets RecyclerView item offsets: with a grid layout manager of several spans it splits the
 * horizontal spacing evenly across columns, and otherwise it treats the list as one column and
 * adds only vertical spacing.
 */
package com.syvetor.basis.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Spaces list items: [space] between items, [edge] at the left and right of a grid's outer columns, [top] above the first row. */
class SpaceItemDecoration @JvmOverloads constructor(
    private val space: Int, private val edge: Int = 0, private val top: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (spanCount > 1) {
            // The column index is right only when every item takes exactly one span.
            val column = position % spanCount
            // Every item gets the same total horizontal inset. For example, with edge 16, space 8
            // and 3 spans, each = (32+16)/3 = 16, so the columns get left/right 16/0, 8/8 and
            // 0/16. Integer division can drop up to spanCount-1 pixels.
            val each = (edge * 2 + space * (spanCount - 1)) / spanCount
            outRect.left = edge + column * (space - each)
            outRect.right = each - outRect.left
            if (position < spanCount) outRect.top = top
            outRect.bottom = space
        } else {
            if (position == 0) outRect.top = top
            outRect.bottom = space
        }
    }
}
