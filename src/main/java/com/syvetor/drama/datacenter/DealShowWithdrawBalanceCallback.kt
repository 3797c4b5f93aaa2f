/*
 * Passes fetched balance info and the conversion string to the data center's computeSignature, and
 * hands the resulting string to the callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

class DealShowWithdrawBalanceCallback(
    private val convertBalance: String,
    private val callback: Function1<String, Unit>,
    private val center: DataCenter
) :
    Function1<UserProfileData.BalanceInfo, Unit> {
    override fun invoke(p1: UserProfileData.BalanceInfo) {
        // An empty conversion string skips the call, and the callback gets the decoder's result
        // for empty byte arrays instead.
        if (!TextUtils.isEmpty(convertBalance)) {
            callback.invoke(center.computeSignature(p1, convertBalance))
        } else {
            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
