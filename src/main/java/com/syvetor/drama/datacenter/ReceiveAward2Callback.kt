/*
 * Stores resultId on the CashResult first and then posts to the main looper. The optional success
 * callback therefore receives the object with its id already set.
 */
package com.syvetor.drama.datacenter

import unnamed.CashResult
import unnamed.MainThreadPoster
import unnamed.OneArgFunction

internal class ReceiveAward2Callback(
    private val receiveAwardBean: CashResult,
    private val successCallback: OneArgFunction<CashResult, Unit?>?
) : OneArgFunction<String, Unit> {
    override fun invoke(resultId: String) {
        receiveAwardBean.resultId = resultId
        MainThreadPoster.postOnMainLooper {
            successCallback?.invoke(receiveAwardBean)
        }
    }
}
