/*
 * A callback that takes no arguments and has no effect when it is invoked.
 */
package com.syvetor.drama.play

object TestCallback : () -> Unit {
    override fun invoke() {
    }
}
