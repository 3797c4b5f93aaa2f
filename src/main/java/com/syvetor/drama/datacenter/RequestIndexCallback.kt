/*
 * Implements the one-argument function over an Int with an empty body.
 */
package com.syvetor.drama.datacenter

private object RequestIndexCallback : unnamed.OneArgFunction<Int, Unit> {
    override fun invoke(index: Int) {
    }
}
