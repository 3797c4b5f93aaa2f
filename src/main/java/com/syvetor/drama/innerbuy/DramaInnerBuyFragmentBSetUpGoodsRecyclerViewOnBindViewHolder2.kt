package com.syvetor.drama.innerbuy

import kotlin.jvm.internal.Lambda

/**
 * Passes the expire time to the stay dialog, if it is shown.
 */
class DramaInnerBuyFragmentBSetUpGoodsRecyclerViewOnBindViewHolder2(@JvmField val fragment: DramaInnerBuyFragmentB) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(expireTime: String) {
        val dialog: DramaInnerBuyStayDialog? = fragment.stayDialog
        if (dialog != null) {
            dialog.setExpireTime(expireTime)
        }
    }
}
