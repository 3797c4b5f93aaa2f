/*
 * Passes the boolean it receives unchanged to the optional callback, and does nothing when the
 * callback is null.
 */
package com.syvetor.drama.main

//新人
class NewUserTipInnerCallback(private val callback: ((yes: Boolean) -> Unit)?) :
    Function1<Boolean, Unit> {

    override fun invoke(isNew: Boolean) {
        if (isNew) {
            callback?.invoke(true)
        } else {
            callback?.invoke(false)
        }
    }
}
