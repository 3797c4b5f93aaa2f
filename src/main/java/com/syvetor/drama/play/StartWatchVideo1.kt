package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.StatusHolder

/** The double-it red envelope's end once its video was watched: the new balance shows and the page is told. */
object StartWatchVideo1 {
    fun invokeDoubleItSuccessRedEnvelopeViewDone(view: DoubleItRedEnvelopeView, ivRedPocketPosition: IntArray?, addBalance: String?) {
        EventBus.getDefault().post(StatusHolder(1))
        if (addBalance != null) {
            DataCenter.instance().fetchBalanceInfo(DoubleItSuccessRedEnvelopeViewDoneCallback(view, addBalance, ivRedPocketPosition))
        }
        view.onSuccessCallback?.invoke()
    }
}
