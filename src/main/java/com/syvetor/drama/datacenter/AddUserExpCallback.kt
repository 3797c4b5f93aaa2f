/*
 * Receives the current level's experience range and stores the new total, with the level raised by
 * one only when a level-up is due.
 */
package com.syvetor.drama.datacenter

class AddUserExpCallback(private val center: DataCenter, private val totalExp: Long, private val curLevel: Int) :
    Function1<Pair<Long, Long>?, Unit> {
    override fun invoke(p1: Pair<Long, Long>?) {
        // A null range never levels up; e.g. range (100, 200) with total 200 moves level 3 to 4,
        // while total 199 keeps level 3.
        val isLevelUp = p1 != null && totalExp >= p1.second
        center.updateState(totalExp, if (isLevelUp) curLevel + 1 else curLevel)
    }
}
