/*
 * Forwards an ad-closed string, which may be null, to the given function only while the
 * presenter's view exists.
 */
package com.syvetor.drama.play

internal class RedEnvelopeAdClosedCallback(
    private val presenter: DramaPlayPresenter, private val watchRedEnvelopeAdFunction: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        if (presenter.view != null) {
            watchRedEnvelopeAdFunction.invoke(p1)
        }
    }
}
