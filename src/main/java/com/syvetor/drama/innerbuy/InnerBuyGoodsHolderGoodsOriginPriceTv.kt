/*
 * Looks up the goods_origin_price_tv TextView in the captured item view on every invoke; null if
 * no view has that id.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class InnerBuyGoodsHolderGoodsOriginPriceTv(private val targetItemView: View) : Function0<TextView?> {
    override fun invoke(): TextView? {
        return targetItemView.findViewById(R.id.goods_origin_price_tv)
    }
}
