/*
 * Forwards memberGoodsConfigs from DataCenter's member info to the wrapped callback. The callback
 * receives null when either the member info or the list is missing.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgFunction
import unnamed.UserProfileData

internal class MemberGoodsConfigsCallback(
    private val callback: OneArgFunction<List<UserProfileData.MemberInfo.MemberGoods>?, Unit>,
    private val center: DataCenter
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(justRequested: Boolean) {
        callback.invoke(
            center.getMemberInfo()
                ?.memberGoodsConfigs
        )
    }
}
