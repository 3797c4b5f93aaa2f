/*
 * Lazily created singleton that forwards WebView-related calls to a WebBridge taken from a
 * WebConfig.Provider. Until bindDelegate gets a non-null provider, every forwarding method does
 * nothing, and those with return values return null, so callers must handle null. clearCache is
 * the exception: it clears AssetCache whether or not a delegate is bound.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebClientRouter extends WebInterceptorImpl {

  /**
   * Set only by bindDelegate, which stores whatever getWebBridge returns, including null.
   */
  private WebBridge delegate;

  private static volatile WebClientRouter instance;

  /**
   * Double-checked locking on the volatile field, so at most one instance is created.
   */
  public static WebClientRouter getInstance2() {
    if (instance == null) {
      synchronized (WebClientRouter.class) {
        if (instance == null) {
          instance = new WebClientRouter();
        }
      }
    }
    return instance;
  }

  public void bindDelegate(WebConfig.Provider provider) {
    // A null provider leaves the current delegate in place rather than clearing it.
    if (provider != null) {
      delegate = provider.getWebBridge();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (delegate == null) {
      return;
    }
    delegate.setEnabled(enabled);
  }

  @Override
  public File getCacheDir() {
    if (delegate == null) {
      return null;
    }
    return delegate.getCacheDir();
  }

  @Override
  public void clearCache() {
    // Unlike the other overrides, this does not go through the delegate.
    AssetCache.getInstance().clear();
  }

  @Override
  public void storeValue(String url, String encoding) {
    if (delegate == null) {
      return;
    }
    delegate.storeValue(url, encoding);
  }

  /**
   * WebResourceRequest exists only from API level 21, hence the annotation.
   */
  @TargetApi(21)
  @Override
  public WebResourceResponse handleRequest(WebResourceRequest loadUrl) {
    if (delegate == null) {
      return null;
    }
    return delegate.handleRequest(loadUrl);
  }

  @Override
  public void reload() {
    if (delegate == null) {
      return;
    }
    delegate.reload();
  }

  @Override
  public void loadWithHeaders(WebView onPrepareWebView, String path, Map<String, String> headers) {
    if (delegate == null) {
      return;
    }
    delegate.loadWithHeaders(onPrepareWebView, path, headers);
  }

  @Override
  public void sendEvent(String eventName, Map<String, String> astLog, String traceId) {
    if (delegate == null) {
      return;
    }
    delegate.sendEvent(eventName, astLog, traceId);
  }

  @Override
  public InputStream openStream(String ast) {
    if (delegate == null) {
      return null;
    }
    return delegate.openStream(ast);
  }

  @Override
  public void loadUrl(WebView webView, String firstLoadUrl) {
    if (delegate == null) {
      return;
    }
    delegate.loadUrl(webView, firstLoadUrl);
  }

  @Override
  public WebResourceResponse interceptRequest(String url) {
    if (delegate == null) {
      return null;
    }
    return delegate.interceptRequest(url);
  }
}
