/*
 * When invoked, calls the owner's optional close callback and then passes the array and addBalance
 * to showRadarRedPacketStatic.
 */
package com.syvetor.drama.play

class WatchVideoCloseCallback(
    val owner: RadarRedPacketsView,
    val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(intArray: IntArray?) {
        owner.onCloseCallbackFn?.invoke()
        owner.showRadarRedPacketStatic(intArray, addBalance)
    }
}
