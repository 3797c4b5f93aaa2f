/*
 * On notification, passes DataCenter's lottery-and-level withdraw version to the wrapped callback
 * and does not read the justRequested flag.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgFunction

internal class LotteryWithdrawVersionCallback(
    private val callback: OneArgFunction<Int, Unit>,
    private val center: DataCenter
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(justRequested: Boolean) {
        callback.invoke(center.getLotteryAndLevelWithdrawVersion())
    }
}
