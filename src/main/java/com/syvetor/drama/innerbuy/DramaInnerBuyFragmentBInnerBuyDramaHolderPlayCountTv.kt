/*
 * Finds the play_count_tv TextView inside a given item view when invoked.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

/**
 * 播次量
 */
class DramaInnerBuyFragmentBInnerBuyDramaHolderPlayCountTv(@JvmField val itemView: View) :
    Lambda<TextView?>(0), () -> TextView? {
    /**
     * The search runs again on each call, and the result is null when play_count_tv is absent.
     */
    override fun invoke(): TextView? = itemView.findViewById<TextView>(
        R.id.play_count_tv)
}
