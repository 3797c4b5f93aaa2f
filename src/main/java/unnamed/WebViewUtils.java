/*
 * Static helpers around Android WebView handle one-time setup, teardown, JavaScript evaluation,
 * JSON POSTs, filling placeholders in script templates and passing URLs to other apps. A
 * class-wide list of weak references records the WebViews registered by initWebView or addWebView.
 * This lets setBlockNetworkImage switch image blocking on every live view at once without keeping
 * any view alive. The class lock guards that list, and any walk over it prunes entries whose view
 * has been collected. Most errors are swallowed or printed. checkJsCondition reports through a
 * callback (asynchronously when the script really runs), and postEvent reports through the default
 * EventBus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 浏览器公共帮助类
 */

public class WebViewUtils {
    /**
     * Registry of tracked WebViews, created lazily by addWebView and read or changed only while
     * holding the WebViewUtils class lock. It stays null until the first view is added.
     */
    private static ArrayList<WeakReference<WebView>> viewRefs;

    /**
     * Applies the same image-blocking flag to every tracked view that is still alive and drops the
     * dead entries in the same pass. It does nothing if no view was ever registered.
     */
    public static void setBlockNetworkImage(final boolean isBlockNetworkImage) {
        long startTime = System.currentTimeMillis();
        synchronized (WebViewUtils.class) {
            if (viewRefs != null) {
                // Stale entries are gathered here and removed after the loop, because removing
                // them inside the for-each would throw ConcurrentModificationException.
                ArrayList<WeakReference<WebView>> invalid = new ArrayList<>();
                for (WeakReference<WebView> ref : viewRefs) {
                    if (ref == null) {
                        invalid.add(ref); // 过期的弱引用需要处理
                    } else {
                        // The referent becomes null once the WebView has been garbage collected,
                        // which can happen at any time between registration and this call.
                        WebView webView = ref.get();
                        if (webView == null) {
                            invalid.add(ref); // 过期的弱引用需要处理
                        } else {
                            // Views registered after this loop finishes keep their own settings
                            // until the next call.
                            WebSettings webSettings = webView.getSettings();
                            if (webSettings != null) {
                                webSettings.setBlockNetworkImage(isBlockNetworkImage);
                            }
                        }
                    }
                }

                // 处理过期的弱引用元素，避免后续遍历的开销
                viewRefs.removeAll(invalid);
            }
        }
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps the payload in an envelope object, serialises it and sends it as the body of a POST
     * navigation in the given view.
     */
    public static void postJson(WebView webView, String url, JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject post = new JSONObject();
        try {
            // The envelope gets two decoded keys fixed to 0 and a third key holding the caller's
            // JSON. If a put throws, the stack trace is printed and whatever was added so far is
            // still sent.
            post.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            post.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            post.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getBytes() with no argument uses the platform default charset, which is UTF-8 on
        // Android.
        byte[] postData = post.toString().getBytes();
        webView.postUrl(url, postData);

        // The same URL and body bytes are handed to the analytics SDK's helper after the view has
        // started loading.
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only on API levels below 17 does this remove the three JavaScript interfaces named by
     * decoded strings. On newer levels and for a null view it does nothing.
     */
    public static void removeJsInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null && Build.VERSION.SDK_INT < 17) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Tears a WebView down in order: detach it from its parent, clear its children, then destroy
     * it. The view must not be used afterwards. Its weak entry in viewRefs is not removed here and
     * is pruned only once the view is collected.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                // Below API 15 this detaching step is skipped and the view is destroyed while
                // still attached. The parent is cast to ViewGroup without a check.
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Inserts the non-null arguments into the template just after the first decoded marker and
     * returns the template unchanged when it is null or blank, when objects is null, or when the
     * marker is absent.
     */
    public static String formatString(String templateString, Object... objects) {
        long startTime = System.currentTimeMillis();
        String out = templateString;
        do {
            if (templateString == null || TextUtils.isEmpty(templateString.trim())) {
                break;
            }
            if (objects == null) {
                break;
            }
            // 在首个标记之后依次插入非空参数
            int n = templateString.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (n != -1) {
                int length = 0;
                StringBuffer sb = new StringBuffer();
                sb.append(templateString.substring(0, n + 1));
                for (Object obj : objects) {
                    // Null arguments are skipped completely, so they neither take a slot nor add a
                    // separator.
                    if (obj == null) {
                        continue;
                    }
                    if (obj instanceof String) {
                        // A String argument is wrapped between two decoded strings. Any other type
                        // goes in through its toString().
                        obj = StringDecoder.decode(new byte[]{}, new byte[]{}) + obj + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // length counts only the arguments actually written, so the decoded separator
                    // goes between them and never before the first. With arguments (null, 5, 7), 5
                    // is written bare and 7 follows a separator.
                    if (length == 0) {
                        sb.append(obj);
                    } else {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(obj);
                    }
                    length++;
                }
                sb.append(templateString.substring(n + 1, templateString.length()));
                out = sb.toString();
            }
        } while(false);
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out;
    }

    /**
     * Runs the script through the bridge view's own evaluateJavascript. It skips a null view and a
     * null or blank script, and it prints any exception instead of rethrowing.
     */
    public static void evaluateJs(DWebView webView, String javaString) {
        long startTime = System.currentTimeMillis();
        try {
            if (webView != null && javaString != null && !TextUtils.isEmpty(javaString.trim())) {
                webView.evaluateJavascript(javaString);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Configures a view for the app's pages and registers it for later bulk updates. If the view
     * or context is null, or the view returns no settings, it returns before changing anything
     * further.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean versionDebug) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // The database directory below is derived from the application context rather than the
        // caller's context.
        Context ct = context.getApplicationContext();

        // Android4.4以上才支持该开发者选项
        if (Build.VERSION.SDK_INT >= 19) {
            // This flag is static and affects every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(versionDebug);
        }

        // Replaces any chrome client set earlier on this view with a default one.
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);           //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);      //缩放至屏幕的大小
        webSettings.setSupportZoom(true);               //支持缩放，默认为true。是下面那个的前提
        webSettings.setBuiltInZoomControls(true);       //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);      //隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);           //设置支持文件访问能力
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        // LOAD_DEFAULT uses cached resources when they are valid according to their HTTP headers
        // and fetches from the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private directory if needed and returns it. Its name comes from a
        // decoded string.
        webSettings.setDatabasePath(ct.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setTextZoom(100);                   //设置此WebView中使用的文字缩放百分比
        webSettings.setAllowUniversalAccessFromFileURLs(false);  //不允许file://中的JavaScript访问任意来源的内容

        /* 跟踪所有的WebView，便于统一处理 */
        addWebView(webView);

        // Https页面可加载Http图片等被动内容，不加载Http脚本和框架
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_COMPATIBILITY_MODE exists only from Lollipop, hence the version guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 注销JS接口
        removeJsInterfaces(webView);
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Asks the page whether a script expression holds and passes the answer to callback. A null or
     * empty script gives false. Below API 19, or if building or evaluating the script throws, the
     * answer is true. Otherwise the answer comes later from the page.
     */
    public static void checkJsCondition(WebView webView, String javaString, ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(javaString)) {
            if (callback != null) {
                callback.onReceiveValue(false);
            }
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        // Android4.4以下版本javascript不支持该方法，默认返回true
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // replaceAll treats both decoded patterns as regular expressions, and each match
                // is deleted from the caller's script.
                String js = javaString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                // The cleaned script is inserted twice into a decoded format template, so the
                // template must have two matching specifiers, or String.format throws and the
                // result becomes true.
                String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), js, js);
                // The result reaches the inner callback later on the UI thread, so the outer
                // method returns before callback is invoked.
                webView.evaluateJavascript(format, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        long callbackStartTime = System.currentTimeMillis();
                        if (callback != null) {
                            // Only a result exactly equal to the decoded string counts as true.
                            // Anything else, including null, gives false.
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                        }
                        {
                            long callbackEndTime = System.currentTimeMillis();
                            if(callbackEndTime - callbackStartTime > 1714356973180L) {
                                System.out.println(callbackEndTime - callbackStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
            } catch (Exception exception) {
                // 避免执行异常
                if (callback != null) {
                    // This branch also catches a NullPointerException from a null webView.
                    callback.onReceiveValue(true);
                }
            }
        } else {
            if (callback != null) {
                // Without evaluateJavascript the condition cannot be checked, so the caller gets
                // true.
                callback.onReceiveValue(true);
            }
        }
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts code and message as a StatusException on the default EventBus. A null message is
     * dropped silently, and subscribers receive the event according to their own thread mode.
     */
    public static void postEvent(final int code, final String message) {
        long startTime = System.currentTimeMillis();
        if (message == null) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        StatusException exception = new StatusException(code, message);
        EventBus.getDefault().post(exception);
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers a view under the class lock and ignores null. A view that is already present,
     * compared by identity, is not added again, so each live view has at most one entry.
     */
    public static void addWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        synchronized (WebViewUtils.class) {
            if (viewRefs == null) {
                // Lazy creation happens inside the lock, so two first calls cannot each create a
                // separate list.
                viewRefs = new ArrayList<>();
            }

            // 过期的弱引用需要处理
            ArrayList<WeakReference<WebView>> invalid = new ArrayList<>();
            // This single pass both finds duplicates and collects dead entries.
            for (WeakReference<WebView> ref : viewRefs) {
                if (ref == null) {
                    invalid.add(ref);
                } else if (ref.get() == null) {
                    invalid.add(ref);
                } else if (ref.get() == webView) {
                    // 如果已经存在，就不再添加了
                    {
                        long endTime = System.currentTimeMillis();
                        if(endTime - startTime > 1714356973180L) {
                            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // An early return for a duplicate leaves the dead entries found so far in the
                    // list until the next full pass.
                    return;
                }
            }

            // 处理过期的弱引用元素，避免后续遍历的开销
            viewRefs.removeAll(invalid);
            viewRefs.add(new WeakReference<>(webView));
        }
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Decides whether a URL should leave the WebView. It returns false for the two decoded
     * prefixes so the caller loads them itself, and true otherwise.
     */
    public static boolean openExternalUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return false;
        }

        // A URL that is not special is sent to another app through an Intent. A special one is
        // reported as handled without any launch.
        if (!isSpecialScheme(url)) {
            try {
                // The action comes from a decoded string. A failed start, such as no activity able
                // to handle the URI, is swallowed, and true is still returned.
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        }
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    /**
     * Single-argument form of formatString. The argument goes in just after the first decoded
     * marker, and a String argument is wrapped the same way. A null or blank format, a null
     * argument or a missing marker leaves the format unchanged.
     */
    public static String fillPlaceholder(String format, Object args) {
        long startTime = System.currentTimeMillis();
        String out = format;
        do {
            if (format == null || TextUtils.isEmpty(format.trim())) {
                break;
            }
            if (args == null) {
                break;
            }
            // 在首个标记之后插入参数
            int n = format.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (n != -1) {
                Object result = args;
                if (result instanceof String) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // For a marker at index 2 in the format, characters 0 to 2 come first, then the
                // argument, then everything from index 3 onward.
                out = format.substring(0, n + 1) + result + format.substring(n + 1, format.length());
            }
        } while(false);
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return out;
    }

    /**
     * Treats null as special, along with any URL starting with one of four decoded prefixes.
     * Prefixes are checked in order and the first match returns true.
     */
    private static boolean isSpecialScheme(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1714356973180L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return true;
        }
        // The fourth prefix alone decides the result for URLs that matched none of the first
        // three.
        boolean returnBool = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973180L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return returnBool;
    }
}
