/*
 * Static helpers for Android WebViews: they configure settings and clients, route special URLs to
 * system activities, post JSON bodies, inject JavaScript events, normalize URLs and tear views
 * down. A class-level list of weak references, filled by registerWebView (which initWebView also
 * calls), lets setAllBlockNetworkImage reach every registered DWebView. Both of those methods lock
 * on the class object and drop cleared or null references as they walk the list. The page-event
 * senders and setJsFlag all go through runJavascriptUrl, which chooses evaluateJavascript or
 * loadUrl by API level. normalizeUrl depends on matchesUrlPattern and falls back to
 * encodeQueryValue.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {
    /**
     * Returned by encodeQueryValue when URLEncoder rejects the charset name.
     */
    public final static String fallbackValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns true when the caller should treat the URL as handled. The URL must be non-null,
     * because startsWith runs before any check.
     */
    public static boolean handleCustomUrl(Context context, String url) {
        boolean hasPrefix = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean canParseAsLink = false;
        // With neither fixed prefix, the result is always true: either at once for isNonHttpUrl
        // matches, or after trying to start an activity for the parsed URI with any launch failure
        // swallowed.
        if (!hasPrefix && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (isNonHttpUrl(url)) {
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ex) {
            }
            return true;
        }
        // With a prefix, an activity is launched only for URLs ending in the fixed suffix, and
        // true comes back only if startActivity did not throw; every other prefixed URL returns
        // false.
        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
                canParseAsLink = true;
            } catch (Exception ex) {
            }
        }
        return canParseAsLink;
    }

    /**
     * Null counts as a match; otherwise true when the URL starts with any of four fixed prefixes.
     */
    private static boolean isNonHttpUrl(String url) {
        if(url == null){
            return true;
        }
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return true;
        }
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return true;
        }
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies the flag to each registered view that is still reachable. If registerWebView has
     * never run, the list is still null and nothing happens.
     */
    public static void setAllBlockNetworkImage(boolean block) {
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> markRefs = new ArrayList<>();
            for (WeakReference<DWebView> ele : webViewRefs) {
                if (ele == null) {
                    markRefs.add(ele);
                    continue;
                }
                DWebView webView = ele.get();
                if (webView == null) {
                    markRefs.add(ele);
                    continue;
                }
                android.webkit.WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(block);
                }
            }
            // Stale entries are gathered during the loop and removed afterwards, since removing
            // from an ArrayList inside a for-each would throw ConcurrentModificationException.
            webViewRefs.removeAll(markRefs);
        }
    }

    /**
     * Created lazily and only read or written while holding the WebViewUtils2.class lock. Weak
     * references let registered views be garbage-collected without being unregistered.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    // Keeps a weak reference to each web view so image blocking can be toggled for all of them.
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> markRefs = new ArrayList<>();
            for (WeakReference<DWebView> ele : webViewRefs) {
                if (ele == null) {
                    markRefs.add(ele);
                    continue;
                }
                DWebView dWeb = ele.get();
                if (dWeb == null) {
                    markRefs.add(ele);
                    continue;
                }
                // Returning on a duplicate skips the pruning below, so stale entries seen before
                // the match stay until a later call.
                if (dWeb == webView) {
                    return;
                }
            }
            webViewRefs.removeAll(markRefs);
            webViewRefs.add(new WeakReference<DWebView>(webView));
        }
    }

    /**
     * Wraps params in an envelope with two fixed keys set to 0 and a third key holding params. If
     * a put throws, the stack trace is printed and the partly filled object is still posted.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject params) {
        JSONObject post = new JSONObject();
        try {
            post.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            post.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            post.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        byte[] postData = post.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        // Reports the same URL and body to the analytics helper after the real post.
        SensorsDataAutoTrackHelper.postUrl2(webView,url,postData);
    }

    /**
     * Does nothing for a null view or a null, empty or whitespace-only script. Any exception from
     * evaluation is caught and printed.
     */
    public static void evaluateJavascriptSafely(BaseWebView webView, String js) {
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This and the next two senders each pass their own fixed script to runJavascriptUrl; webView
     * must be non-null.
     */
    public static void sendPageReadyEvent(DWebView webView) {
        runJavascriptUrl(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void sendPageVisibleEvent(DWebView webView) {
        runJavascriptUrl(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void sendPageHiddenEvent(DWebView webView) {
        runJavascriptUrl(webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * On API 19 and above, a fixed prefix is prepended and the script is run with a null callback,
     * so its result is discarded. Older versions load the prefixed string as a URL and report that
     * load to the analytics helper.
     */
    private static void runJavascriptUrl(DWebView webView, String jsCode) {
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsCode, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsCode;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView,url);
        }
    }


    /**
     * True when the URL contains either of two fixed markers; null gives false.
     */
    public static boolean containsUrlMarker(String url) {
        if (url == null) {
            return false;
        }
        return url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Chooses one of two fixed scripts from the flag and runs it through runJavascriptUrl.
     */
    public static void setJsFlag(DWebView webView, boolean isOpenByApp) {
        runJavascriptUrl(webView, isOpenByApp
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A URL that starts with the fixed prefix first gets another fixed string prepended. If the
     * result then matches the pattern it is returned unchanged; otherwise the whole string is
     * URL-encoded and prefixed by encodeQueryValue.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if (matchesUrlPattern(url)) {
            return url;
        }
        String encoded = encodeQueryValue(url);
        return encoded;
    }


    public static boolean matchesUrlPattern(String url) {
        // The pattern is compiled on every call. Both the pattern and the input are trimmed, and
        // matches() requires the whole trimmed URL to match. A null url throws
        // NullPointerException at trim.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        Matcher matcher = pattern.matcher(url.trim());
        return matcher.matches();
    }

    /**
     * The view is detached from its parent and its children are removed before destroy(), because
     * the WebView must not be used after destroy(). The parent is cast to ViewGroup.
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= 15) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }
        webView.removeAllViews();
        webView.destroy();
    }

    /**
     * Returns whether a back step was taken, so a caller can fall back to its own back handling on
     * false.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Callbacks that the WebViewClient installed by setupWebView forwards to.
     */
    public interface PageLoadListener {
        void onPageFinished2(WebView view, String url);

        boolean shouldOverrideUrl(WebView view, String url);
    }

    /**
     * Unlike initWebView, this disables file access, the database and geolocation, turns off
     * over-scroll and installs a forwarding WebViewClient. It does not register the view for image
     * blocking or enable analytics tracking. If getSettings returns null, only the chrome client
     * has been set.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView webView, boolean debug, PageLoadListener pageLoadListener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER) ;
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);


        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeLegacyJsInterfaces(webView);

        DeviceInfo2.setCachedValue(webSettings.getUserAgentString());
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener sees the finished page before the default handling runs.
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener decides first, and true stops the load; otherwise the default
                // decision applies.
                if (pageLoadListener != null && pageLoadListener.shouldOverrideUrl(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    /**
     * Below API 17, three named JavaScript interfaces are removed; from API 17 on, the view is
     * left untouched.
     */
    public static void removeLegacyJsInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The result is a fixed prefix followed by the value URL-encoded with a fixed charset name. If
     * that name is unsupported, fallbackValue is returned instead.
     */
    public static String encodeQueryValue(@NonNull String value) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return fallbackValue;
        }
    }

    /**
     * Unlike setupWebView, this enables file access, a database stored under an app directory, and
     * geolocation. It also registers the view so setAllBlockNetworkImage reaches it and turns on
     * analytics tracking. It leaves the existing WebViewClient and over-scroll mode unchanged.
     */
    @TargetApi(19)
    public static void initWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the named directory if it is missing; mode 0 is Context.MODE_PRIVATE.
        String dir = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);

        // Registration happens only here, so views set up through setupWebView are unaffected by
        // setAllBlockNetworkImage unless registered separately.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeLegacyJsInterfaces(webView);

        Analytics.enableWebViewTracking(webView);

        DeviceInfo2.setCachedValue(webSettings.getUserAgentString());

        webSettings.setMediaPlaybackRequiresUserGesture(false);


    }

}
