/*
 * Hands an earn-progress query result to the presenter's view as either a progress or a radar
 * red-packet bean.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressResult

internal class QueryEarnProgressRedEnvelopeCallback(private val presenter: DramaPlayPresenter) :
    Function1<EarnProgressResult?, Unit> {
    override fun invoke(result: EarnProgressResult?) {
        result?.let {
            val progressRedpack = it.progressRedpack
            val radarRedpack = it.radarRedpack
            // The progress bean wins when both are present; a null result or two null beans change
            // nothing.
            if (progressRedpack != null) {
                presenter.getView()?.applyProgressRedpackBean(progressRedpack)
            } else if (radarRedpack != null) {
                presenter.getView()?.applyRadarRedpackBean(radarRedpack)
            }
        }
    }
}
