/*
 * Sends true to the wrapped callback exactly when DataCenter currently returns member info,
 * whatever the justRequested flag says.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgFunction

internal class IsMemberUserCallback(
    private val callback: OneArgFunction<Boolean, Unit>,
    private val center: DataCenter
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(justRequested: Boolean) {
        callback.invoke(center.getMemberInfo() != null)
    }
}
