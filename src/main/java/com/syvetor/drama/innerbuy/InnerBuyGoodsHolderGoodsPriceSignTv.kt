/*
 * Finds the goods_price_sign_tv TextView inside the captured item view, searching anew on each
 * call; null when absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyGoodsHolderGoodsPriceSignTv(private val targetItemView: View) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return targetItemView.findViewById(R.id.goods_price_sign_tv)
    }
}
