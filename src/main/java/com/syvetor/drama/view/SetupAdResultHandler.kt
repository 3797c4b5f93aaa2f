/*
 * Routes a boolean outcome: true makes NewUserTipView retry the drama, and false moves the view on
 * to watching.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Lambda
import unnamed.OneArgFunction

internal class SetupAdResultHandler(
    private val view: NewUserTipView
) : Lambda<Any?>(1), OneArgFunction<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        invoke(p1 as Boolean)
        return Unit
    }

    fun invoke(z: Boolean) {
        if (z) {
            NewUserTipView.retryDrama(view)
        } else {
            view.goToWatch()
        }
    }
}
