package com.syvetor.drama.innerbuy

import kotlin.jvm.internal.Lambda

/**
 * Passes the expire time to the play stay dialog, if it is shown.
 */
class DramaInnerBuyFragmentBSetUpGoodsRecyclerViewOnBindViewHolder3(@JvmField val fragment: DramaInnerBuyFragmentB) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(expireTime: String) {
        val dialog: DramaInnerPlayStayDialog? = fragment.dramaInnerPlayStayDialog
        if (dialog != null) {
            dialog.setExpireTime(expireTime)
        }
    }
}
