/*
 * Each call returns a new Handler on the main looper, so posted work runs on the UI thread.
 */
package com.syvetor.drama.play.csj

import android.os.Handler
import android.os.Looper

import unnamed.ZeroArgFunction

internal object VideoStatusHandlerFactory : ZeroArgFunction<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
