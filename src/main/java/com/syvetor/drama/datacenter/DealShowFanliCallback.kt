/*
 * Turns fetched balance info into display text through the data center's resolveLocalized and the
 * given conversion string, then hands the text to the caller.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: Function1<String, Unit>,
    private val center: DataCenter
) : Function1<UserProfileData.BalanceInfo, Unit> {

    override fun invoke(p1: UserProfileData.BalanceInfo) {
        // An empty conversion string skips resolution, and the caller gets the decoder's result
        // for empty byte arrays instead.
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli.invoke(
                center.resolveLocalized(
                    p1,
                    convertFanli
                )
            )
        } else {
            dealShowFanli.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
