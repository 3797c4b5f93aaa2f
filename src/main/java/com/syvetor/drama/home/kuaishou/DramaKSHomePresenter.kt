/*
 * Passes balance results from DataCenter to a DramaKSHomeView held in a nullable field. destroy
 * clears that field, so results arriving later are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter : BasePresenter {
    var view: DramaKSHomeView? = null

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {
        this.view = null
    }

    fun loadBalanceInfo() {
        DataCenter.instance.fetchBalanceInfo {
            view?.balanceInfoCallback(it)
        }

    }

    @JvmName("viewOf")
    fun setView(value: DramaKSHomeView?) {
        view = value
    }
}
