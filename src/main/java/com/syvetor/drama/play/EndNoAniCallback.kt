/*
 * Adapts a no-argument end action into an (IntArray?) callback and ignores the array.
 */
package com.syvetor.drama.play

class EndNoAniCallback(
    val endNoAni: () -> Unit
) : (IntArray?) -> Unit {
    override fun invoke(intArray: IntArray?) {
        endNoAni()
    }
}
