/*
 * Callback that shows the presenter's float window for every input except a true flag paired with
 * code 2.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class FloatWindowCallback(private val presenter: DramaMainPresenter) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1 && p2 == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // The safe call skips showing when the presenter holds no main view.
            presenter.mainView?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

    }
}
