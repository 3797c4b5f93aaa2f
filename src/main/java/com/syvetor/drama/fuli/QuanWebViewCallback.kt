package com.syvetor.drama.fuli

import android.webkit.WebView
import com.syvetor.web.SimpleWebCallback

/** Tells the welfare page's waiters once its web page has loaded. */
class QuanWebViewCallback : SimpleWebCallback() {
    override fun loadSuccess(url: String, webView: WebView, title: String) {
        DramaFuliFragment.notifyFragmentLoadFinish()
    }
}
