/*
 * Draws a filled divider after each visible item of a list. Item offsets reserve the divider's
 * thickness, and onDraw paints the divider into that gap beneath the items, inset at both ends by
 * the given amounts.
 */
package com.syvetor.basis.base.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A divider line of the given height and colour between the items of a list, inset from both ends. */
class RecycleViewDivider(
    context: Context, private val orientation: Int, private val dividerHeight: Int,
    private val startInset: Int, private val endInset: Int, color: Int
) : RecyclerView.ItemDecoration() {
    /**
     * A full-length divider with no inset at either end.
     */
    constructor(context: Context, orientation: Int, dividerHeight: Int, color: Int) : this(context, orientation, dividerHeight, 0, 0, color)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item, the last one included, gets a gap of dividerHeight below it in a vertical
        // list, or to its right otherwise.
        if (orientation == LinearLayoutManager.VERTICAL) outRect.set(0, 0, 0, dividerHeight) else outRect.set(0, 0, dividerHeight, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts at the child's bottom edge plus its bottom margin and spans the
                // parent's content width less the insets. For example, width 1080 with no padding
                // and insets 32 and 16 gives x from 32 to 1064.
                val top = child.bottom + params.bottomMargin
                c.drawRect((parent.paddingLeft + startInset).toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight - endInset).toFloat(), (top + dividerHeight).toFloat(), paint)
            } else {
                // The same along the other axis: the bar starts right of the child and its margin
                // and spans the content height less the insets.
                val left = child.right + params.rightMargin
                c.drawRect(left.toFloat(), (parent.paddingTop + startInset).toFloat(),
                    (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom - endInset).toFloat(), paint)
            }
        }
    }
}
