/*
 * Finds the item_bg_cl ConstraintLayout inside the captured item view, repeating the search on
 * every invoke and returning null when no view has that id.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvetor.drama.R

class InnerBuyGoodsHolderItemBgCl(private val targetItemView: View) :
    Function0<ConstraintLayout?> {
    override fun invoke(): ConstraintLayout? {
        return targetItemView.findViewById(R.id.item_bg_cl)
    }
}
