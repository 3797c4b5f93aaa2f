/*
 * Ignores the string result and tells the play callback, if set, that the balance changed for
 * currentEpisode.
 */
package com.syvetor.drama.play.csj

internal class StringCompletionCallback(
    private val fragment: CSJDramaPlayFragment,
    private val currentEpisode: Int
) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.dramaPlayCallBack?.onBalanceChanged(currentEpisode)
    }
}
