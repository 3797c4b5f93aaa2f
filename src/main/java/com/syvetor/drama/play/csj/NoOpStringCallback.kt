/*
 * Accepts a string result and discards it.
 */
package com.syvetor.drama.play.csj

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(result: String) = Unit
}
