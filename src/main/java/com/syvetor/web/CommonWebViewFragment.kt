/*
 * Builds a QuanWebView as its view and loads the address taken from its arguments. It passes pause
 * and resume on to the inner WebView, uses the page history for Back, and destroys the web view
 * along with the fragment's view.
 */
package com.syvetor.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.web.view.QuanWebView

/** A fragment showing the web page whose address it is given. */
class CommonWebViewFragment : LayoutBaseFragment() {
    lateinit var mQuanWebView: QuanWebView

    /**
     * No layout resource is used, because onCreateView builds the view itself.
     */
    override fun layoutResID() = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mQuanWebView = QuanWebView(inflater.context)
        return mQuanWebView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        // Takes the first String value in key order, whatever its key; with several String
        // arguments the key order decides which is loaded.
        val url = args.keySet().firstNotNullOfOrNull { args.get(it) as? String }
        // Without a Boolean argument, openByApp defaults to true.
        val openByApp = args.keySet().firstNotNullOfOrNull { args.get(it) as? Boolean } ?: true
        mQuanWebView.loadWebUrl(url, openByApp)
    }

    override fun onResume() {
        super.onResume()
        mQuanWebView.getInnerWebView().onResume()
    }

    override fun onPause() {
        super.onPause()
        mQuanWebView.getInnerWebView().onPause()
    }

    override fun onBackPressed(): Boolean {
        val webView = mQuanWebView.getInnerWebView()
        // Returning false lets the host handle Back when the page has no history.
        if (!webView.canGoBack()) return false
        webView.goBack()
        return true
    }

    override fun onDestroyView() {
        mQuanWebView.destroy()
        super.onDestroyView()
    }
}
