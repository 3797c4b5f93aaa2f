// Stand-in for DSBridge's DWebView (wendu.dsbridge, not served): a WebView whose page calls the
// @JavascriptInterface methods of Java objects added under a namespace, through one JavaScript interface:
// _dsbridge.call("namespace.method", '{"data": ..., "_dscbstub": "callbackName"}'). A method that takes a
// CompletionHandler answers later by calling callbackName({"code":0,"data":value}) in the page.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DWebView extends WebView {
    private static final String BRIDGE_NAME = "_dsbridge";
    private static final String TAG = "DWebView";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    private void answer(String callback, String value, boolean last) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", 0);
            result.put("data", value);
        } catch (JSONException ignored) {
        }
        String script = callback + "(" + result + ")";
        evaluateJavascript(last ? script + ";delete window." + callback : script);
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject error = new JSONObject();
            try {
                error.put("code", -1);
                JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
                final String callback = args.optString("_dscbstub", null);
                // Here the presence of _dscbstub alone decides whether a two-argument method
                // ending in CompletionHandler is sought, and any single parameter type is
                // accepted. DSBridge instead looks the method up by its signature: a parameter of
                // type Object, optionally followed by a CompletionHandler.
                Method method = target == null ? null : find(target, name, callback != null);
                if (method == null) {
                    Log.w(TAG, "no bridge method " + methodName);
                    return error.toString();
                }
                Class<?> argType = method.getParameterTypes()[0];
                Object data = argType == JSONObject.class ? args.optJSONObject("data") : args.opt("data");
                Object ret;
                if (callback != null) {
                    ret = method.invoke(target, data, new CompletionHandler() {
                        @Override
                        public void complete(String value) {
                            answer(callback, value, true);
                        }

                        @Override
                        public void setProgressData(String value) {
                            answer(callback, value, false);
                        }
                    });
                } else {
                    ret = method.invoke(target, data);
                }
                JSONObject result = new JSONObject();
                result.put("code", 0);
                result.put("data", ret == null ? "" : ret);
                return result.toString();
            } catch (Exception e) {
                Log.e(TAG, "bridge call " + methodName + " failed", e);
                return error.toString();
            }
        }

        private Method find(Object target, String name, boolean async) {
            for (Method method : target.getClass().getMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)
                        && types.length == (async ? 2 : 1)
                        && (!async || types[1] == CompletionHandler.class)) {
                    return method;
                }
            }
            return null;
        }
    }
}
