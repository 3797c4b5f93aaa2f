/*
 * Ignores the Boolean it receives and posts DataCenter's remainingCount and statusCode to the
 * callback, both read when the post runs.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster

class UserMovieTicketCallback(
    private val callback: (Int, Int) -> Unit,
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(ignored: Boolean) {
        MainThreadPoster.post {
            callback.invoke(center.remainingCount, center.statusCode)
        }
    }
}
