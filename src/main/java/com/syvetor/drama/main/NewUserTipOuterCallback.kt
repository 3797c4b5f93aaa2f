/*
 * Answers false at once when pageEnergyType is 2. Otherwise it asks UserUtil.isNewUser and relays
 * the answer through NewUserTipInnerCallback. The boolean argument is never read.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class NewUserTipOuterCallback(private val callback: ((yes: Boolean) -> Unit)?) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, pageEnergyType: Int) {
        if (pageEnergyType == 2) {
            callback?.invoke(false)
        } else {
            UserUtil.isNewUser(NewUserTipInnerCallback(callback))
        }
    }
}
