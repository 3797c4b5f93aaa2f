/*
 * Forwards the adLoader on load and null on failure, like ReportCallbackAdapter. A failure also
 * posts presenter.refresh() to the main thread.
 */
package com.syvetor.drama.play

import unnamed.AdEventListener2
import unnamed.AdLoader
import unnamed.MainThreadPoster
import unnamed.OneArgFunction

class UnlockResultCallback(private val callback: OneArgFunction<AdLoader?, Unit>,
                            private val presenter: DramaPlayPresenter,
                            private val adLoader: AdLoader
) : AdEventListener2() {
    override fun onLoaded() {
        super.onLoaded()
        callback.invoke(adLoader)
    }

    private fun refreshAfterUnlock(presenter: DramaPlayPresenter) {
        presenter.refresh()
    }

    override fun onFailed(errMsg: String?) {
        super.onFailed(errMsg)
        callback.invoke(null)
        // The refresh is queued, so it runs after the callback has already received null.
        MainThreadPoster.post(Runnable {
            refreshAfterUnlock(presenter)
        })
    }
}
