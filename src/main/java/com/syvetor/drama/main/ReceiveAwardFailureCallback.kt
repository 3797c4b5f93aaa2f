/*
 * Reports an award failure to the main view as a failed receipt, unless quiet is set.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardFailureCallback(quiet: Boolean, mPresenter: DramaMainPresenter) :
    (String) -> Unit {
    private val quiet: Boolean = quiet
    private val mPresenter: DramaMainPresenter = mPresenter
    override fun invoke(msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            // With a null mainView, nothing is reported.
            mPresenter.mainView?.receiveAward(false, null)
        }
    }
}
