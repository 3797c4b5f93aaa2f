/*
 * Ignores justRequested and passes DataCenter's cached user experience and cached level, in that
 * order, to the two-argument callback.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.OneArgFunction

internal class UserExpAndLevelCallback(
    private val callback: BiCallback<in Long, in Int, Unit>,
    private val center: DataCenter
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(justRequested: Boolean) {
        callback.invoke(center.getCachedUserExp(), center.getCachedUserLevel())
    }
}
