/*
 * Builds a DataCenter and starts its index config request right away, passing Long.MIN_VALUE and a
 * callback that does nothing.
 */
package com.syvetor.drama.datacenter

object DataCenterFactory : Function0<DataCenter> {
    override fun invoke(): DataCenter {
        return DataCenter().apply {
            this.requestIndexNeedConfig(Long.MIN_VALUE, DataCenterInitCallback)
        }
    }
}
