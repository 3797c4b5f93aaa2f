/*
 * Notifies the view's dismiss listener first, then hands the position and bonus to the shared
 * success handling in StartWatchVideo1.
 */
package com.syvetor.drama.play

class StartWatchVideoDismissCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String?
) : (IntArray?) -> Unit {
    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.onDismissCallback?.invoke()
        StartWatchVideo1.invokeDoubleItSuccessRedEnvelopeViewDone(view, ivRedPocketPosition, addBalance)
    }
}
