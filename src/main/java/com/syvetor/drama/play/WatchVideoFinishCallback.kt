/*
 * When invoked, calls the owner's optional onFinish callback and then passes the array and
 * addBalance to showRadarRedPacketStatic.
 */
package com.syvetor.drama.play

class WatchVideoFinishCallback(
    val owner: RadarRedPacketsView,
    val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(intArray: IntArray?) {
        owner.onFinish?.invoke()
        owner.showRadarRedPacketStatic(intArray, addBalance)
    }
}
