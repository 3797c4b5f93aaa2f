/*
 * A no-argument callback object whose only action is to cancel the toast through ToastHelper.
 */
package com.syvetor.drama.play

import unnamed.ToastHelper
import unnamed.ZeroArgFunction

object CancelToastCallback : ZeroArgFunction<Unit> {
    override fun invoke() {
        ToastHelper.cancel()
    }
}
