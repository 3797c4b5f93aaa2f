/*
 * Process-wide forwarder for WebBridge calls. A lazily created singleton holds a delegate obtained
 * from a WebConfig.Provider and passes each call through to it. Until setProvider supplies a
 * delegate, void methods do nothing and methods that return a value return null. clearCache is the
 * exception: it ignores the delegate and calls AssetCache's preload.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebInterceptorImpl implements WebBridge {

    /**
     * volatile so the unlocked first check in getInstance sees either null or a fully constructed
     * instance.
     */
    private volatile static WebInterceptorImpl sInstance;

    public static WebInterceptorImpl getInstance() {
        // Takes the lock only while the instance is still null; the second check stops two threads
        // from both creating one.
        if (null == sInstance) {
            synchronized (WebInterceptorImpl.class) {
                if (null == sInstance) {
                    sInstance = new WebInterceptorImpl();
                }
            }
        }
        return sInstance;
    }

    private WebBridge mDelegate;

    @Override
    public void sendEvent(String name, Map<String, String> params, String event) {
        if (null == mDelegate) return;
        mDelegate.sendEvent(name, params, event);
    }

    @Override
    public InputStream openStream(String url) {
        if (null == mDelegate) return null;
        return mDelegate.openStream(url);
    }

    @Override
    public void loadUrl(WebView view, String url) {
        if (null == mDelegate) return;
        mDelegate.loadUrl(view, url);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        return mDelegate != null ? mDelegate.interceptRequest(url) : null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (null == mDelegate) return;
        mDelegate.setEnabled(enabled);
    }

    @Override
    public File getCacheDir() {
        return mDelegate != null ? mDelegate.getCacheDir() : null;
    }

    /**
     * A null provider leaves the current delegate in place. A non-null one replaces it with
     * whatever getWebBridge returns, and a null result puts the forwarder back in its do-nothing
     * state.
     */
    public void setProvider(WebConfig.Provider provider) {
        if (null != provider) {
            this.mDelegate = provider.getWebBridge();
        }
    }

    @Override
    public void clearCache() {
        // Does not use the delegate, so it works even before setProvider has been called.
        AssetCache.getInstance().preload();
    }

    @Override
    public void storeValue(String key, String value) {
        if (null == mDelegate) return;
        mDelegate.storeValue(key, value);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse handleRequest(WebResourceRequest request) {
        return mDelegate != null ? mDelegate.handleRequest(request) : null;
    }

    @Override
    public void reload() {
        if (null == mDelegate) return;
        mDelegate.reload();
    }

    @Override
    public void loadWithHeaders(WebView view, String url, Map<String, String> headers) {
        if (null == mDelegate) return;
        mDelegate.loadWithHeaders(view, url, headers);
    }
}
