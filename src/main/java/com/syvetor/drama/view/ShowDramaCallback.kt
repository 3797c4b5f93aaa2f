/*
 * Reacts to the events of one ad shown from NewUserTipView. Every event except onAdShowed first
 * clears the view's click guard. On load, the best page is shown for the held request and the
 * request is removed as pending. On close, on load failure and on show failure, the view moves on
 * to watching. On showing, a toast is displayed.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdEventListener2
import unnamed.CodeMessage
import unnamed.StringDecoder

internal class ShowDramaCallback(
    private val view: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) : AdEventListener2() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.resetClickGuard(view)
        ACompareLoadCenter.getInstance().showBestPage(request)
        ACompareLoadCenter.getInstance().removePending(request)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetClickGuard(view)
        view.goToWatch()
    }

    override fun onAdFailed(s: String?) {
        super.onAdFailed(s)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
        NewUserTipView.resetClickGuard(view)
        view.goToWatch()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        NewUserTipView.showToastStatic(view)
    }

    /**
     * A show failure ends the same way as a load failure, so the user still moves on to watching.
     */
    override fun onAdShowFailed(error: CodeMessage?) {
        super.onAdShowFailed(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorMessage = StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(error?.getMessage()).toString()
        NewUserTipView.resetClickGuard(view)
        view.goToWatch()
    }
}
