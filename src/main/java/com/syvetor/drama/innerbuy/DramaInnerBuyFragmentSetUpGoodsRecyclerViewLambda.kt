/*
 * Forwards an expire-time string to the fragment's stay dialog, doing nothing while stayDialog is
 * null.
 */
package com.syvetor.drama.innerbuy

class DramaInnerBuyFragmentSetUpGoodsRecyclerViewLambda(private val fragment: DramaInnerBuyFragment) :
    Function1<String, Unit> {
    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }
}
