/*
 * Adapts a no-argument end action into an (IntArray?) callback and ignores the array.
 */
package com.syvetor.drama.play

class EndAniCallback(
    val endAni: () -> Unit
) : (IntArray?) -> Unit {
    override fun invoke(intArray: IntArray?) {
        endAni()
    }
}
