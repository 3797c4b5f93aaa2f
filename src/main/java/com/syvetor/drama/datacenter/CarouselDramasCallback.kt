/*
 * Ignores the flag and forwards the member info's carouselDramas list to the wrapped callback, or
 * null when DataCenter has no member info.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgFunction
import unnamed.UserProfileData

internal class CarouselDramasCallback(
    private val callback: OneArgFunction<List<UserProfileData.ConfigInfo.RecommendDrama>?, Unit>,
    private val center: DataCenter
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(justRequested: Boolean) {
        callback.invoke(center.getMemberInfo()?.carouselDramas)
    }
}
