/*
 * Builds a vertical page: a title bar 48 dp tall above a body that stacks a pull-to-refresh web
 * view and a centred spinner, the body taking all height left. The web client drives the page
 * state: a page start clears the failure flag and may show the spinner, a main-frame error sets
 * the flag and reports a failure, and a page finish hides the spinner, ends the refresh, shows the
 * page title and reports success only if no main-frame error came since the start. The JS
 * interface is registered and started in init, and destroy stops it, detaches the web view and
 * destroys it, so destroy must be the last call.
 */
package com.syvetor.web.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvetor.drama.web.DramaWebInterface
import com.syvetor.web.SimpleWebCallback
import unnamed.ResultCallback
import unnamed.TouchAreaListener
import unnamed.WebViewUtils2

/**
 * A page of the app's web content: a title bar, a pull-to-refresh JS-bridge web view with the app's JS interface,
 * and a loading spinner.
 */
class QuanWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val titleBar = TextView(context).apply { gravity = Gravity.CENTER }
    private val refreshLayout = SwipeRefreshLayout(context)
    private val webView = BaseWebView(context)
    private val loading = ProgressBar(context)
    private val jsInterface = DramaWebInterface()
    private var webCallback: SimpleWebCallback? = null
    /**
     * Read at each page start, so turning it off keeps the spinner hidden for later loads, and
     * setShowLoading also hides one already showing.
     */
    private var showLoading = true
    /**
     * Set by a main-frame error and cleared at the next page start; onPageFinished reads it to
     * skip the success call after a failed load.
     */
    private var loadFailed = false

    init {
        orientation = VERTICAL
        // The height in pixels comes from 48 dp times the screen density: at a density of 2.75
        // this is 132.
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, (48 * resources.displayMetrics.density).toInt()))
        val body = FrameLayout(context)
        refreshLayout.addView(webView)
        body.addView(refreshLayout)
        body.addView(loading, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // A height of 0 with weight 1 gives the body all the height the title bar leaves.
        addView(body, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        loading.visibility = View.GONE
        refreshLayout.setOnRefreshListener { webView.reload() }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadFailed = false
                if (showLoading) loading.visibility = View.VISIBLE
            }

            // Runs after a failed load too, so the spinner and refresh indicator end either way
            // and the title bar shows whatever title the view has.
            override fun onPageFinished(view: WebView, url: String?) {
                loading.visibility = View.GONE
                refreshLayout.isRefreshing = false
                titleBar.text = view.title
                if (!loadFailed) webCallback?.notifySuccess(url ?: "", view, view.title ?: "")
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors of sub-resources such as images are ignored; only the page itself counts
                // as a failed load.
                if (request.isForMainFrame) {
                    loadFailed = true
                    webCallback?.notifyFailed(request.url.toString(), view)
                }
            }
        }
        // The interface starts with no touch listener; the two-argument setWebCallback starts it
        // again with one.
        webView.addJavascriptObject(jsInterface, null)
        jsInterface.onCreate(webView, null)
    }

    fun setWebCallback(callback: SimpleWebCallback?) {
        webCallback = callback
    }

    fun setWebCallback(callback: SimpleWebCallback?, touchAreaListener: TouchAreaListener?) {
        webCallback = callback
        jsInterface.onCreate(webView, touchAreaListener)
    }

    fun setCallback(callback: SimpleWebCallback?) = setWebCallback(callback)

    fun enablePullToRefresh(enable: Boolean) {
        refreshLayout.isEnabled = enable
    }

    fun setShowLoading(show: Boolean) {
        showLoading = show
        // Hiding takes effect now, while showing again waits for the next page start.
        if (!show) loading.visibility = View.GONE
    }

    fun setShowTitleBar(show: Boolean) {
        titleBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun loadWebUrl(url: String?, openByApp: Boolean) {
        // A null or empty URL is dropped with no callback at all, whereas loadUrl passes its URL
        // straight on without the JS flag.
        if (url.isNullOrEmpty()) return
        WebViewUtils2.setJsFlag(webView, openByApp)
        webView.loadUrl(url)
    }

    /**
     * True from a main-frame error until the next page start, and false before any load.
     */
    fun isLoadFailed() = loadFailed

    fun loadUrl(url: String) = webView.loadUrl(url)

    fun onPause() = webView.onPause()

    fun onResume() = webView.onResume()

    fun getInnerWebView(): BaseWebView = webView

    /** Goes back in the page's history if it can; tells [callback] whether it did. */
    fun handleBackPressed(callback: ResultCallback<Boolean>?) {
        val back = webView.canGoBack()
        if (back) webView.goBack()
        callback?.onResult(back)
    }

    /**
     * The interface is stopped and the web view removed from its parent before it is destroyed;
     * the page cannot load again afterwards.
     */
    fun destroy() {
        jsInterface.onDestroy(webView)
        (webView.parent as? android.view.ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}
