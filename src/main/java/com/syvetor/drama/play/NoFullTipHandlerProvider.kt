/*
 * Each call returns a new Handler on the main looper, so any work posted to it runs on the UI
 * thread.
 */
package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

object NoFullTipHandlerProvider : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
