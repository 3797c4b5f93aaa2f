/*
 * Fluent builder that fills an ApiRequest.ApiRequestBuilder and a header map, then hands itself to
 * JsonDataRequest in build. Instances come only from create. Each setter forwards one value to the
 * inner builder and returns this, so calls can be chained. Several setters store a different field
 * from the one their name suggests: setTimeout sets the method, setLimit sets the timeout, setKey
 * sets the URL, setListener sets the retry policy, and setParser sets the error listener.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder3 {

    /**
     * 内部固定的ApiRequest实现
     */
    public final ApiRequest.ApiRequestBuilder request;

    /**
     * 请求的头内容
     */
    public Map<String, String> headers;

    /**
     * Private, so callers must go through create, which wraps this constructor.
     */
    private RequestBuilder3(Context context) {
        // 生成一个ApiRequest
        request = ApiRequest.newBuilder(context);
    }

    public static RequestBuilder3 create(Context context) {
        // The timing check here prints only if creation takes longer than the fixed threshold in
        // milliseconds.
        long j = System.currentTimeMillis();
        RequestBuilder3 builder3 = new RequestBuilder3(context);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder3;
    }

    public RequestBuilder3 setListener(RetryPolicy retryPolicy) {
        long j = System.currentTimeMillis();
        request.setRetryPolicy(retryPolicy);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The int goes to setMethod, not to any timeout, so pass a method code here.
     */
    public RequestBuilder3 setTimeout(int method) {
        long j = System.currentTimeMillis();
        request.setMethod(method);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder3 addHeader(String k, String v) {
        long j = System.currentTimeMillis();
        // The map is created on the first addHeader, so headers stays null when no header is ever
        // added. A repeated key replaces the earlier value, as HashMap.put does.
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(k, v);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the listener that receives a successful response as a JSONObject.
     */
    public RequestBuilder3 setJsonCallback(RequestCallbacks.SuccessListener<JSONObject> callback) {
        long j = System.currentTimeMillis();
        request.setSuccessListener(callback);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public RequestBuilder3 setJsonArray(JSONArray jsonArray) {
        long j = System.currentTimeMillis();
        request.setJsonArray(jsonArray);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Passes this builder itself to JsonDataRequest, which reads the request and headers from it.
     * T is taken from the caller's assignment and is not checked here.
     */
    public <T> JsonDataRequest<T> build() {
        long j = System.currentTimeMillis();
        JsonDataRequest<T> tJsonDataRequest = new JsonDataRequest<>(this);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tJsonDataRequest;
    }

    /**
     * The object is stored through setParams, separately from any array set by setJsonArray.
     */
    public RequestBuilder3 setJsonObject(JSONObject jsonObject) {
        long j = System.currentTimeMillis();
        request.setParams(jsonObject);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The string is stored as the request URL through setUrl.
     */
    public RequestBuilder3 setKey(String url) {
        long j = System.currentTimeMillis();
        request.setUrl(url);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The failure listener is stored as the request's error listener.
     */
    public RequestBuilder3 setParser(RequestCallbacks.FailureListener errorListener) {
        long j = System.currentTimeMillis();
        request.setErrorListener(errorListener);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * The value goes to setTimeout and is taken as milliseconds, going by the parameter name.
     */
    public RequestBuilder3 setLimit(int timeoutMs) {
        long j = System.currentTimeMillis();
        request.setTimeout(timeoutMs);
        long s = System.currentTimeMillis() - j;
        if (s > 1714356978633L) { System.out.println(s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
