/*
 * Fetches drama details by key through the data center and forwards the result to whichever view
 * is still attached.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailResultListener

class InnerDramaPlayPresenter(var view: DramaDetailResultListener?) : BasePresenter {

    fun requestDramaDetail(dramaKey: String) {
        DataCenter.getInstance().requestDramaDetailByKey(dramaKey) {
            view?.requestDramaDetailResult(it)
        }
    }

    override fun resume() {

    }

    override fun pause() {

    }

    /**
     * Once the view is cleared, results that arrive later are dropped by the null-safe call.
     */
    override fun destroy() {
        view = null
    }

}
