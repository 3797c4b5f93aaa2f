/*
 * Callback for the factory's first config request; it ignores the boolean result.
 */
package com.syvetor.drama.datacenter

object DataCenterInitCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
