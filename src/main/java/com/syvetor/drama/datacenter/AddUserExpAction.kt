/*
 * Adds a fixed experience amount to the current total, then asks the data center for the current
 * level's range to decide whether to level up.
 */
package com.syvetor.drama.datacenter

class AddUserExpAction(private val addExp: Long, private val center: DataCenter) : Function2<Long, Int, Unit> {
    override fun invoke(exp: Long, level: Int) {
        val totalExp = exp + addExp
        center.getExpRangeForLevel(level, AddUserExpCallback(center, totalExp, level))
    }
}
