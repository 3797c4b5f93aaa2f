/*
 * Notifies the view's hint listener first, then hands the position and bonus to the shared success
 * handling in StartWatchVideo1.
 */
package com.syvetor.drama.play

class StartWatchVideoHintCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String?
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.onHintCallback?.invoke()
        StartWatchVideo1.invokeDoubleItSuccessRedEnvelopeViewDone(view, ivRedPocketPosition, addBalance)
    }
}
