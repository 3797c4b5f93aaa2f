/*
 * Turns an integer result into a Boolean that is true only when it equals 4.
 */
package com.syvetor.drama.main

class FloatWindowCheckCallback(callback: (Boolean) -> Unit) :
    (Int) -> Unit {
    private val callback: (Boolean) -> Unit = callback
    override fun invoke(i: Int) {
        val b = i == 4
        callback.invoke(b)
    }
}
