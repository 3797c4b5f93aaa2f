/*
 * Handles the result of a double-it request: it forwards the amount, refreshes the balance for
 * non-null amounts, then reports success.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

class ClickDoubleResultCallback(
    private val view: DoubleItRedEnvelopeView,
    private val ivRedPocketPosition: IntArray?
) : (String?) -> Unit {
    override fun invoke(amount: String?) {
        // Listeners see the raw amount first, even when it is null.
        view.onResultCallback?.invoke(amount)
        if (amount != null) {
            DataCenter.instance.fetchBalanceInfo(
                ClickDoubleBalanceCallback(
                    view,
                    amount,
                    ivRedPocketPosition
                )
            )
        }
        // This runs right after the fetch is requested and does not wait for its callback, whether
        // or not the amount was null.
        view.onSuccessCallback?.invoke()
    }
}
