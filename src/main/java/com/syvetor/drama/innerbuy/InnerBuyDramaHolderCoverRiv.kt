/*
 * Finds the cover_riv RoundImageView inside the captured item view, searching again on each invoke
 * and returning null when no child has that id.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

class InnerBuyDramaHolderCoverRiv(private val targetItemView: View) :
    Function0<RoundImageView?> {
    override fun invoke(): RoundImageView? {
        return targetItemView.findViewById(R.id.cover_riv)
    }
}
