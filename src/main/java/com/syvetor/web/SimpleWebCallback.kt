package com.syvetor.web

import android.webkit.WebView

/** Told when a web page has loaded or failed to load; override what is needed. */
open class SimpleWebCallback {
    protected open fun loadSuccess(url: String, webView: WebView, title: String) {}

    protected open fun loadFailed(url: String, webView: WebView) {}

    fun notifySuccess(url: String, webView: WebView, title: String) = loadSuccess(url, webView, title)

    fun notifyFailed(url: String, webView: WebView) = loadFailed(url, webView)
}
