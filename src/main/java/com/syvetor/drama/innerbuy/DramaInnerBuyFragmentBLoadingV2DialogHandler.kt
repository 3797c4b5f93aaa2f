/*
 * Supplies main-Looper Handlers through a single shared INSTANCE of this factory.
 */
package com.syvetor.drama.innerbuy

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

/**
 * 主线程 Handler
 */
class DramaInnerBuyFragmentBLoadingV2DialogHandler : Lambda<Handler>(0), () -> Handler {
    /**
     * Every invoke builds a fresh Handler, and its posted messages run on the main thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val INSTANCE = DramaInnerBuyFragmentBLoadingV2DialogHandler()
    }
}
