/*
 * Finds the item_bg_cl view inside the item view, typed as ConstraintLayout.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

/**
 * item背景
 */
class DramaInnerBuyFragmentBInnerBuyGoodsHolderItemBgCl(@JvmField val itemView: View) :
    Lambda<ConstraintLayout?>(0), () -> ConstraintLayout? {
    /**
     * The result is null when the id is missing, and a non-ConstraintLayout view with that id
     * makes the cast fail.
     */
    override fun invoke(): ConstraintLayout? = itemView.findViewById<ConstraintLayout>(
        R.id.item_bg_cl)
}
