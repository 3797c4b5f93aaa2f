/*
 * Accepts a tag string and does nothing with it.
 */
package com.syvetor.drama.play

internal object ReceiveAwardNewUserLogger : Function1<String, Unit> {
    override fun invoke(tag: String) {
    }
}
