/*
 * Keeps a WebView and its JsBridge through weak references, plus a strong Context, so the holder
 * does not keep the view or bridge alive. The getters return null once a referent has been
 * collected or after release. release clears both references, drops the context and sets
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by release; nothing in this class clears it again.
     */
    public boolean destroyed = false;
    /**
     * Held strongly until release sets it to null.
     */
    public Context context;
    public WeakReference<WebView> webViewRef;
    public WeakReference<JsBridge> bridgeRef;

    public WebViewHolder(Context context, WebView webView, JsBridge jsBridge) {
        this.context = context;
        this.webViewRef = new WeakReference<WebView>(webView);
        this.bridgeRef = new WeakReference<JsBridge>(jsBridge);
    }

    /**
     * Returns null after release or once the bridge has been garbage collected, so callers must
     * check the result.
     */
    public JsBridge getBridge() {
        long start = System.currentTimeMillis();
        WeakReference<JsBridge> weakReference = this.bridgeRef;
        JsBridge jsBridge = weakReference != null ? weakReference.get() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsBridge;
    }

    public WebView getWebView() {
        long start = System.currentTimeMillis();
        WeakReference<WebView> weakReference = this.webViewRef;
        WebView webView = weakReference != null ? weakReference.get() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return webView;
    }

    /**
     * Clearing the weak references does not affect the WebView or bridge themselves, which stay
     * alive while other code holds them. A second call finds both fields null and only sets
     * destroyed and context again.
     */
    public void release() {
        long start = System.currentTimeMillis();
        this.destroyed = true;
        WeakReference<WebView> webViewReference = this.webViewRef;
        if (webViewReference != null) {
            webViewReference.clear();
            this.webViewRef = null;
        }
        WeakReference<JsBridge> bridgeReference = this.bridgeRef;
        if (bridgeReference != null) {
            bridgeReference.clear();
            this.bridgeRef = null;
        }
        this.context = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
