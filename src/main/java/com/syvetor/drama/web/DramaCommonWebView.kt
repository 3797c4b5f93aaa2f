/*
 * Holds one FloatWindow2 as the shared OverlayView, created lazily on first use by getFloatWindow,
 * reload or refresh. Both reload calls act on that same window.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.OverlayView

class DramaCommonWebView {
    companion object {
        private val floatWindowLazy: OverlayView by lazy {
            FloatWindow2()
        }

        fun getFloatWindow(): OverlayView {
            return floatWindowLazy
        }

        fun getInstance(): Companion = this

        // Reloads the start page of the float window's web view
        fun reload() = (floatWindowLazy as FloatWindow2).reloadWebView()

        fun refresh() = reload()
    }
}
