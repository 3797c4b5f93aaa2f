/*
 * A Boolean notification handler whose invoke has no effect, usable wherever a callback is
 * required.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgFunction

internal object MemberWorksNoOpCallback : OneArgFunction<Boolean, Unit> {
    override fun invoke(justRequested: Boolean) {
    }
}
