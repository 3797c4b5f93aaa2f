/*
 * Hosts a QuanWebView inside a frame layout and filters touches by rectangles that the loaded page
 * reports. On creation the layout is inflated and the web view is set up without pull-to-refresh,
 * loading indicator or title bar. The start page is then loaded, and the page callback stores the
 * touch areas and the back-press flag. Each ACTION_DOWN recomputes touchAllowed, and the later
 * events of that gesture follow the result.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout

import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView

import unnamed.DebugFlags
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.TouchAreaCallback
import unnamed.dp

class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    var webView: QuanWebView? = null
    /**
     * Starts false, so every touch is refused until the page reports areas; it keeps its last
     * value while the areas are null.
     */
    private var touchAllowed = false
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    var backPressEnabled = false

    // Touches are let through only when they land inside one of the areas reported by the page.
    private fun updateTouchAllowed(rawX: Float, rawY: Float) {
        disableTouchAreas?.let { areas ->
            touchAllowed = false

            for (area in areas) {
                val left: Float = area.x.dp
                val right = left + area.w.dp
                val top: Float = area.y.dp
                val bottom = top + area.h.dp

                val logMsg = "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + 
                        left + "-" + right + 
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + 
                        top + "-" + bottom

                // Edges are excluded: a touch exactly on an area's left or top bound fails the
                // check.
                if (rawX > left && rawX < right && rawY > top && rawY < bottom) {
                    val matchMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            left + "-" + right +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            top + "-" + bottom
                    touchAllowed = true
                    // The first matching area decides; the remaining areas are not checked.
                    break
                }
            }
        }
    }

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)

        val quanWebView = findViewById<QuanWebView>(R.id.quan_web_view).apply {
            enablePullToRefresh(false)
            setWebCallback(
                null,
                object : TouchAreaCallback() {
                    override fun onDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
                        disableTouchAreas = areas
                    }

                    override fun enableOnBackPressed(enable: Boolean) {
                        backPressEnabled = enable
                    }
                }
            )
            setShowLoading(false)
            setShowTitleBar(false)
            loadStartPage(this)
            webView = this
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val rawX = ev.rawX
        val rawY = ev.rawY

        // Only a down event re-evaluates, so the moves and the up of one gesture keep the decision
        // made at its start.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            updateTouchAllowed(rawX, rawY)
        }

        return if (touchAllowed) {
            super.dispatchTouchEvent(ev)
        } else {
            // Returning false declines the event, so it is not passed on to the child web view.
            false
        }
    }

    fun setOnBackPressCallback(callback: ResultCallback<Boolean>) {
        webView?.handleBackPressed(callback)
    }

    fun getWebView(): WebView? {
        return webView?.getInnerWebView()
    }

    /**
     * Reloads only when the web view reports a failed load; a page that loaded is left as it is.
     */
    fun reloadStartPage() {
        webView?.let { quanWebView ->
            if (quanWebView.isLoadFailed()) {
                loadStartPage(quanWebView)
            }
        }
    }

    private fun loadStartPage(webView: QuanWebView?) {
        // The login route from DramaRouterPath is used unless debug mode yields a non-empty URL
        // from DramaDebug.
        var debugUrl = ""

        if (DebugFlags.isDebugEnabled()) {
            debugUrl = DramaDebug.setupFloatWinDebug()
        }

        if (debugUrl.isNotEmpty()) {
            webView?.loadWebUrl(debugUrl, true)
        } else {
            webView?.loadWebUrl(DramaRouterPath.getLoginPath(), true)
        }
    }
}
