/*
 * Inverts the Boolean it receives, so the wrapped callback gets true exactly when isYip is false,
 * and false otherwise.
 */
package com.syvetor.drama.datacenter

import unnamed.OneArgFunction

internal class WeakNoYipCallback(
    private val callback: OneArgFunction<Boolean, Unit>
) : OneArgFunction<Boolean, Unit> {
    override fun invoke(isYip: Boolean) {
        if (isYip) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
