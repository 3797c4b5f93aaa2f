/*
 * Turns ad load events into one callback. On load it passes the adLoader given at construction,
 * and on failure it passes null, each time after the base class has handled the event.
 */
package com.syvetor.drama.play

import unnamed.AdEventListener2
import unnamed.AdLoader
import unnamed.OneArgFunction

class ReportCallbackAdapter(private val callback: OneArgFunction<AdLoader?, Unit>,
                             private val adLoader: AdLoader
) : AdEventListener2() {
    override fun onLoaded() {
        super.onLoaded()
        callback.invoke(adLoader)
    }

    override fun onFailed(errMsg: String?) {
        super.onFailed(errMsg)
        callback.invoke(null)
    }
}
