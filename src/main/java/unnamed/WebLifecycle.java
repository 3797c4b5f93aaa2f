/*
 * Implementations get the DWebView and a touch-area listener on create, and the view on destroy.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 网页 JS 接口的生命周期
 */
public interface WebLifecycle {

    void onCreate(DWebView webView, TouchAreaListener touchAreaListener);

    void onDestroy(DWebView webView);
}
