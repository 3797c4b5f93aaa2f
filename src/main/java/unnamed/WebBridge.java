/*
 * Declares a bridge between a WebView and the app: event reporting, loading URLs with or without
 * extra headers, intercepting resource requests, a clearable cache directory, key-value storage,
 * enabling and reloading.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebBridge {

    void sendEvent(String eventName, Map<String, String> params, String extra);
    InputStream openStream(String url);
    void loadUrl(WebView webView,String url);
    /**
     * There are two interception entry points, by URL string here and by WebResourceRequest in
     * handleRequest, matching the two shouldInterceptRequest forms of WebViewClient.
     */
    WebResourceResponse interceptRequest(String url);
    void setEnabled(boolean enabled);
    File getCacheDir();
    void clearCache();
    void storeValue(String key, String value);
    WebResourceResponse handleRequest(WebResourceRequest request);
    void reload();
    void loadWithHeaders(WebView webView, String url, Map<String, String> headers);
}
