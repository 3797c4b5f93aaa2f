/*
 * Finds the cover_riv view inside the item view, typed as RoundImageView.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

/**
 * 封面
 */
class DramaInnerBuyFragmentBInnerBuyDramaHolderCoverRiv(@JvmField val itemView: View) :
    Lambda<RoundImageView?>(0), () -> RoundImageView? {
    /**
     * The result is null when the id is missing, and a view with that id of another type makes the
     * cast fail.
     */
    override fun invoke(): RoundImageView? = itemView.findViewById<RoundImageView>(
        R.id.cover_riv)
}
