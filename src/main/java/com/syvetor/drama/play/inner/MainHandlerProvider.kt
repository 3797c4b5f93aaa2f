/*
 * Supplies a Handler bound to the main looper, building a new Handler on every call.
 */
package com.syvetor.drama.play.inner

import android.os.Handler
import android.os.Looper

/**
 * 主线程Handler提供者
 * @Package com.syvetor.drama.play.inner
 * @Description: 提供主线程的Handler实例
 */
object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
