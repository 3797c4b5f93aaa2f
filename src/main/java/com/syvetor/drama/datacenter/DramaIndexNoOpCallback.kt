/*
 * Accepts the Boolean notification and does nothing, for callers that need a callback object.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgFunction

internal object DramaIndexNoOpCallback : OneArgFunction<Boolean, Unit> {
    override fun invoke(justRequested: Boolean) {
    }
}
