package com.syvetor.drama.play

import android.os.Handler
import android.os.Looper

/**
 * Creates a new main-looper Handler on each call, so posted work runs on the UI thread.
 */
object DramaPlayLoadingNoAdHandler : (() -> Handler?) {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
